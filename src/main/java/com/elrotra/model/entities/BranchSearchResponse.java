/*
 * Holds a list of branch suggestions, each a nested static entity with a branch id, area name,
 * access flag, store id and store name. None of these fields has @SerializedName, so Gson matches
 * JSON keys to the Java field names, subject to any naming policy set on the Gson instance.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;

import java.util.List;

public class BranchSearchResponse {

    public List<BranchSuggestionListEntity> getBranchSuggestionList() {

        return branchSuggestionList;
    }

    public void setBranchSuggestionList(List<BranchSuggestionListEntity> branchSuggestionList) {

        this.branchSuggestionList = branchSuggestionList;
    }

    /**
     * A null from the getter means the key was absent from the JSON, while an empty list means the
     * key came back with no entries.
     */
    @Expose
    private List<BranchSuggestionListEntity> branchSuggestionList;

    /**
     * Static nested, so Gson can build it without an outer BranchSearchResponse instance.
     */
    public static class BranchSuggestionListEntity {

        public boolean isCanAccess() {

            return canAccess;
        }

        public String getBranchAreaName() {

            return branchAreaName;
        }

        public int getBranchId() {

            return branchId;
        }

        public int getStoreId() {

            return storeId;
        }

        public String getStoreName() {

            return storeName;
        }

        public void setBranchAreaName(String branchAreaName) {

            this.branchAreaName = branchAreaName;
        }

        public void setBranchId(int branchId) {

            this.branchId = branchId;
        }

        public void setCanAccess(boolean canAccess) {

            this.canAccess = canAccess;
        }

        public void setStoreId(int storeId) {

            this.storeId = storeId;
        }

        public void setStoreName(String storeName) {

            this.storeName = storeName;
        }

        @Expose
        private int branchId;

        @Expose
        private String branchAreaName;

        @Expose
        private boolean canAccess;

        @Expose
        private int storeId;

        @Expose
        private String storeName;
    }
}
