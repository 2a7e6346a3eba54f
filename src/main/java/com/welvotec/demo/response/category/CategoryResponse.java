/*
 * A category list response: a status flag and the categories.
 */
package com.welvotec.demo.response.category;

import java.util.List;

public class CategoryResponse {
    public boolean status;
    public List<Category> data;
}
