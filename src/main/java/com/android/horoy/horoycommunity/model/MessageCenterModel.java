/*
 * Holds the message center list. In each entry, cmd and cmdIdentifer together identify what the
 * message refers to, and the public fields hold the read state, time and target address.
 */
package com.android.horoy.horoycommunity.model;

import java.util.List;

/**
 * 消息中心列表
 */
public class MessageCenterModel {
    public List<MessageCenter> list;

    public static class MessageCenter {
        public int id;
        // 消息类型
        public String cmd;
        private String cmdName;
        // 类型对应的业务Id
        private String cmdIdentifer;
        private String content;
        // 0未读
        public int isRead;
        /**
         * Creation time is kept as a long, unlike the string dates in the other models here.
         */
        public long createDate;
        // 点击跳转地址
        public String url;

        public String getCmd() {
            return cmd;
        }

        public String getCmdName() {
            return cmdName;
        }

        public String getCmdIdentifer() {
            return cmdIdentifer;
        }

        public String getContent() {
            return content;
        }

        public int getIsRead() {
            return isRead;
        }
    }
}
