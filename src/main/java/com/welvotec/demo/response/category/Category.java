/*
 * One category: its id, name, image and a selected flag.
 */
package com.welvotec.demo.response.category;

public class Category {
    public String categoryId;
    public String categoryName;
    public String categoryImage;
    public boolean selected;
}
