/*
 * A list of announcements kept under "results". Each entry carries a title, the text with its HTML
 * removed, a publish date as a string and a url.
 */
package com.android.horoy.horoycommunity.model;

import java.util.List;

/**
 * 公告列表
 */
public class AnnouncementCenterModel {
    private List<AnnouncementCenter> results;

    public List<AnnouncementCenter> getResults() {
        return results;
    }

    /**
     * Static, so entries can be built without an outer instance; all of its fields can only be
     * read.
     */
    public static class AnnouncementCenter {
        private String title;
        private String textContentNoHtml;
        private String publishDate;
        private String annoUrl;

        public String getTitle() {
            return title;
        }

        public String getTextContentNoHtml() {
            return textContentNoHtml;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public String getAnnoUrl() {
            return annoUrl;
        }
    }
}
