/*
 * Groups the request pieces for creating a flash-sale order: the contact details and one ordered
 * item.
 */
package com.android.horoy.horoycommunity.model;

public class SecKillCreateOrderModel {
    public static class ContactInfo {
        public String contactName;
        public String contactMobile;

        public ContactInfo(String contactName, String contactMobile) {
            this.contactName = contactName;
            this.contactMobile = contactMobile;
        }
    }

    public static class Collection {
        public String objectId;
        /**
         * The constructor does not take objectType, so every Collection built here carries "1"
         * unless the field is reassigned.
         */
        public String objectType = "1";
        public int num;
        public String spuId;
        public String actObjectId;

        /**
         * Arguments come as num, spuId, objectId, actObjectId, which differs from the field order,
         * so swapping the two id strings still compiles.
         */
        public Collection(int num, String spuId, String objectId, String actObjectId) {
            this.num = num;
            this.spuId = spuId;
            this.objectId = objectId;
            this.actObjectId = actObjectId;
        }
    }
}
