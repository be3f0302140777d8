/*
 * Categories of items for a pass: a list of CategoryList, each holding a category name and its
 * item names.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 放行物品分类
 */
public class CategoryListResult extends BaseResultModel {
    private List<CategoryList> result;

    public List<CategoryList> getResult() {
        return result;
    }

    public static class CategoryList {
        private String category;
        /**
         * Declared as ArrayList rather than List, so the getter hands out the concrete type that
         * Bundle.putStringArrayList accepts.
         */
        private ArrayList<String> items;

        public String getCategory() {
            return category;
        }

        public ArrayList<String> getItems() {
            return items;
        }
    }
}
