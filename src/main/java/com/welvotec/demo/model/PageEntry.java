/*
 * Mutable holder of one image path and its selection count, which starts at 0.
 */
package com.welvotec.demo.model;

/**
 * One device image: its path in text, and hits, the number of times it is selected.
 */
public class PageEntry {
    public String text;
    public int hits;

    public String getText() {
        return text;
    }
}
