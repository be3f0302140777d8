/*
 * A carousel banner with an image url and a click target; id is public, while the other two fields
 * are read through getters.
 */
package com.android.horoy.horoycommunity.model;

import java.io.Serializable;

/**
 * 首页轮播图
 */
public class BannerModel implements Serializable {
    public String id;
    private String imgUrl;
    // 点击跳转地址
    private String href;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getHref() {
        return href;
    }
}
