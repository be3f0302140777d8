/*
 * Holds the home page response. result is a HomePage grouping project entries, banner strings,
 * news cards, notices, banner models and topic items, each a list that may be null. A public
 * projectCode field sits beside it, defaulting to empty. result is public and also has accessors,
 * so both styles reach the same field.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

/**
 * 首页返回信息
 */
public class HomeResult extends BaseResultModel {

    /**
     * Pins the version id that Java serialization compares when reading a stored instance;
     * changing it makes older serialized copies fail to load.
     */
    private static final long serialVersionUID = 882124178173260431L;

    public HomePage result;

    public String projectCode = "";

    public HomePage getResult() {
        return result;
    }

    public void setResult(HomePage result) {
        this.result = result;
    }

    /**
     * Serializable inner class: serializing it also writes its enclosing HomeResult, and building
     * one with new needs that outer instance.
     */
    public class HomePage implements Serializable {
        /**
         * Private unlike the other lists, so it is reached only through getTopicInfos and
         * setTopicInfos.
         */
        private List<CommunityBaseModel> topicInfos;

        public List<HomeProject> project;

        public List<String> banner;
        public List<HomeNews> news;
        public List<NotifyProject> notify;
        public List<BannerModel> banners;

        public List<HomeProject> getProject() {
            return project;
        }

        public void setProject(List<HomeProject> project) {
            this.project = project;
        }

        public List<String> getBanner() {
            return banner;
        }

        public void setBanner(List<String> banner) {
            this.banner = banner;
        }

        public List<NotifyProject> getNotify() {
            return notify;
        }

        public void setNotify(List<NotifyProject> notify) {
            this.notify = notify;
        }

        public List<HomeNews> getNews() {
            return news;
        }

        public void setNews(List<HomeNews> news) {
            this.news = news;
        }

        public List<CommunityBaseModel> getTopicInfos() {
            return topicInfos;
        }

        public void setTopicInfos(List<CommunityBaseModel> topicInfos) {
            this.topicInfos = topicInfos;
        }

        public List<BannerModel> getBanners() {
            return banners;
        }

        public void setBanners(List<BannerModel> banners) {
            this.banners = banners;
        }
    }

}
