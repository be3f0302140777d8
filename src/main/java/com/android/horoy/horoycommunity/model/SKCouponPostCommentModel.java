/*
 * Pairs an image name with its path for a comment post; the single constructor fills both fields.
 */
package com.android.horoy.horoycommunity.model;

public class SKCouponPostCommentModel {
    public String imgName = "";
    public String natrualPath = "";

    public SKCouponPostCommentModel(String imgName, String natrualPath) {
        this.imgName = imgName;
        this.natrualPath = natrualPath;
    }
}
