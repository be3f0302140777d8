/*
 * A topic comment used as a row of a multi-type list, where getItemType reports itemType to the
 * adapter. The constructor sets only itemType and title, which makes a group header row (itemType
 * 1) with no comment data. Comment rows carry the author, content, date, like state and counts,
 * with their replies in ghomeTopicComments. Fields are public, so code can change the like state
 * and counts in place.
 */
package com.android.horoy.horoycommunity.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 话题评论；itemType 1 为列表中的分组标题
 */
public class CommentQueryModel implements Serializable, MultiItemEntity {
    public int itemType;
    public String title;
    public String topicId;
    public String commentId;
    public String fromUserId;
    public String fromUserName;
    public String fromUserImg;
    public boolean officialUser;
    public String content;
    public String createDate;
    // 1已点赞
    public int likeStatus;
    public int likesCount;
    public int commentCount;
    /**
     * Replies to this comment; null on header rows, because the constructor leaves it unset.
     */
    public List<CommentQuery> ghomeTopicComments;

    /**
     * Used for header rows; every other field keeps its default of 0, false or null.
     */
    public CommentQueryModel(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public String getFromUserImg() {
        return fromUserImg;
    }

    public boolean isOfficialUser() {
        return officialUser;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public int getLikesCount() {
        return likesCount;
    }

    /**
     * 评论的回复
     */
    public static class CommentQuery implements Serializable {
        public String fromUserId;
        public String fromUserName;
        public String fromUserImg;
        public boolean officialUser;
        public String toUserId;
        public String toUserName;
        public String content;
        /**
         * Replies keep their time as a long, while the parent comment's createDate is a string.
         */
        public long createCommentDate;

        public String getFromUserId() {
            return fromUserId;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public String getToUserId() {
            return toUserId;
        }

        public boolean isOfficialUser() {
            return officialUser;
        }
    }
}
