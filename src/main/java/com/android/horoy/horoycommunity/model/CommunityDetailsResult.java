/*
 * Carries the detail of one topic inside the shared result wrapper. CommunityDetails holds the
 * poster, body, images, attachments and the current user's like and favorite state, and its two
 * boolean helpers turn the status codes into flags.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

/**
 * 话题详情
 */
public class CommunityDetailsResult extends BaseResultModel {
    /**
     * Nothing in this class assigns the payload, so it stays null unless it is set reflectively.
     */
    private CommunityDetails result;

    public CommunityDetails getResult() {
        return result;
    }

    /**
     * Serializable, so the whole detail can be passed on in serialized form; several fields are
     * public and can also be read or changed without their getters.
     */
    public static class CommunityDetails implements Serializable {
        public String topicId;
        private String userId;
        private String userName;
        private String headImgUrl;
        private boolean officialUser;
        private String createDate;
        /**
         * Comment count arrives as a string, unlike pageViews and belaudCount, which are ints.
         */
        private String commentCount;
        private int pageViews;
        private String content;
        // 多张图片以逗号分隔
        public String imgUrl;
        // 图文详情页地址
        public String contentUrl;
        // 附件
        public List<TopicDetailFileModel> attrInfo;
        // 01已点赞 00未点赞
        public String isBelaud;
        public int belaudCount;
        // 01已收藏 00未收藏
        public String isFavorite;

        public String getTopicId() {
            return topicId;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public boolean isOfficialUser() {
            return officialUser;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public int getPageViews() {
            return pageViews;
        }

        public String getContent() {
            return content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIsBelaud() {
            return isBelaud;
        }

        public int getBelaudCount() {
            return belaudCount;
        }

        public String getIsFavorite() {
            return isFavorite;
        }

        /**
         * True only for exactly "01"; "00", null or any other code gives false, and calling equals
         * on the literal keeps a null isBelaud from throwing.
         */
        public boolean isPraised() {
            return "01".equals(isBelaud);
        }

        /**
         * Applies the same rule as isPraised to isFavorite.
         */
        public boolean isCollected() {
            return "01".equals(isFavorite);
        }
    }
}
