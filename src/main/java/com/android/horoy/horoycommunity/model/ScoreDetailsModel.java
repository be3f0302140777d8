/*
 * Holds one survey item's content and score for submission. It has only the constructor and no
 * getters.
 */
package com.android.horoy.horoycommunity.model;

/**
 * 提交满意度调查时一项的评分
 */
public class ScoreDetailsModel {
    private String content;
    private double score;

    public ScoreDetailsModel(String content, double score) {
        this.content = content;
        this.score = score;
    }
}
