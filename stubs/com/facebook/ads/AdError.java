// Stand-in for Facebook Audience Network's AdError: never created, since nothing loads.
package com.facebook.ads;

public class AdError {
}
