/*
 * Logged-in user's profile: id, name, mobile, status, nickname, avatar, sex, certificate data,
 * default house and project list. Some fields are public, and others are private with getters.
 * Setters exist for name, status, nickname, avatar, sex and the certificate fields, so the profile
 * can be updated in place.
 */
package com.android.horoy.horoycommunity.model;

import java.io.Serializable;
import java.util.List;

/**
 * 登录用户的资料
 */
public class UserInfoModel implements Serializable {
    /**
     * userId, userName, mobile, status and mainHouseCode are public fields, so code can read or
     * write them without accessors. mainHouseCode has no getter at all.
     */
    public int userId;
    public String userName;
    public String mobile;
    // 02未认证
    public String status;
    private String nickName;
    private String headImgUrl;
    // m男 f女
    private String sex;
    private String certificateType;
    private String certificateId;
    // 默认房屋
    public String mainHouseCode;
    // 登录时返回的项目列表
    private List<HomeProject> project;

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getCertificateId() {
        return certificateId;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    public List<HomeProject> getProject() {
        return project;
    }
}
