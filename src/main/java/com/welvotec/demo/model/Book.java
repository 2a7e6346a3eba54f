/*
 * Groups image paths under one folder name, keeping each path both as a String and as a PageEntry
 * in two lists that addPage fills together.
 */
package com.welvotec.demo.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One device folder of images: its name, and its image paths both as text and as PageEntry rows.
 */
public class Book {
    private final String source;
    private final List<String> pageTexts = new ArrayList<>();
    private final List<PageEntry> pages = new ArrayList<>();

    public Book(String source) {
        this.source = source;
    }

    public void addPage(String path) {
        PageEntry entry = new PageEntry();
        entry.text = path;
        // Both lists grow in step, so index i names the same image in each; the getters hand out
        // the lists themselves, so changing one of them breaks that.
        pageTexts.add(path);
        pages.add(entry);
    }

    /** The folder name. */
    public String getSource() {
        return source;
    }

    /** The cover: the folder's first image path. */
    public String getTitle() {
        // Throws IndexOutOfBoundsException if no page was added.
        return pageTexts.get(0);
    }

    public List<String> getPageTexts() {
        return pageTexts;
    }

    public List<PageEntry> getPages() {
        return pages;
    }
}
