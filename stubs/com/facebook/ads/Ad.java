// Stand-in for Facebook Audience Network's Ad: the ad handed to listeners (never, since nothing loads).
package com.facebook.ads;

public interface Ad {
}
