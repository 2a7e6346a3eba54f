/*
 * Declares an empty class with no fields or methods.
 */
package com.welvotec.demo.lyrics;

public class LyricsPlaceholder {
}
