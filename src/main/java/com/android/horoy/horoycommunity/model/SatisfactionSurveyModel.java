/*
 * One satisfaction survey item, exposing only its content text through a getter.
 */
package com.android.horoy.horoycommunity.model;

/**
 * 满意度调查的评分项
 */
public class SatisfactionSurveyModel {
    private String content;

    public String getContent() {
        return content;
    }
}
