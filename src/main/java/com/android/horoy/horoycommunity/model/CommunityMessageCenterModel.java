/*
 * Holds one list of topic messages. Each entry links a message to its topic and comment, and two
 * helpers turn the deletion codes into flags.
 */
package com.android.horoy.horoycommunity.model;

import java.util.List;

/**
 * 话题消息（回复、点赞、收藏）
 */
public class CommunityMessageCenterModel {
    private List<CommunityMessageCenter> results;

    public List<CommunityMessageCenter> getResults() {
        return results;
    }

    public static class CommunityMessageCenter {
        public String topicMsgId;
        public String isRead;
        public String topicId;
        public String topicType;
        public String topicContent;
        // 00原帖已删除
        public String status;
        // 00评论已删除
        public String commentStatus;
        public String commentId;
        public String commentDate;
        public String content;
        public String userId;
        public String userName;
        public String userHeadImg;
        public boolean officialUser;
        // 点赞或收藏的用户
        private List<LikeCollectionModel> belauds;

        public String getTopicId() {
            return topicId;
        }

        /**
         * True only when status is exactly "00"; null or any other code counts as not deleted.
         */
        public boolean isDeleted() {
            return "00".equals(status);
        }

        /**
         * Applies the same test to commentStatus, so a deleted comment and a deleted original
         * topic are tracked separately.
         */
        public boolean isOtherDeleted() {
            return "00".equals(commentStatus);
        }

        public boolean isOfficialUser() {
            return officialUser;
        }

        public List<LikeCollectionModel> getBelauds() {
            return belauds;
        }
    }
}
