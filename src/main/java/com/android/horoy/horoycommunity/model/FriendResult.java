/*
 * Carries another user's profile (nickname, avatar address and official flag) inside the shared
 * result wrapper.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

/**
 * 其他用户的资料
 */
public class FriendResult extends BaseResultModel {
    private Friend result;

    public Friend getResult() {
        return result;
    }

    public static class Friend {
        private String nickName;
        private String headImgUrl;
        /**
         * Primitive boolean, so an absent value reads as false and the user is treated as
         * non-official.
         */
        private boolean officialUser;

        public String getNickName() {
            return nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public boolean isOfficialUser() {
            return officialUser;
        }
    }
}
