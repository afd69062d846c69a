/*
 * Static helpers: one nests a flat category list into a tree by parent id, the other builds a Gson
 * limited to @Expose fields.
 */
package com.elrotra.model.entities;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public class DummyCategoriesAndProducts {

    /**
     * Scans the whole list for items whose getProductCategoryId equals parent_id and recurses on
     * each match's getId, attaching the result with addSubItems; with A(id 1, parent 0) and B(id
     * 2, parent 1), a call with 0 returns [A] with B under A, and an empty list gives an empty
     * result.
     */
    public static List<ProductCatForCategory> buildCategoryTree(int parent_id, List<ProductCatForCategory> categories){
        List<ProductCatForCategory> treeNodes = new ArrayList<>();
        for(ProductCatForCategory vm: categories){
            if(vm.getProductCategoryId() == parent_id ){
                vm.addSubItems(buildCategoryTree(vm.getId(), categories));
                treeNodes.add(vm);
            }
        }
        return treeNodes;
    }

    public static Gson getGsonWithExpose() {
        GsonBuilder builder = new GsonBuilder();
        builder.excludeFieldsWithoutExposeAnnotation();
        return builder.create();
    }

}
