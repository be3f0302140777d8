/*
 * Satisfaction averages: an overall average plus a list of averages per item, with every score
 * kept as a String.
 */
package com.android.horoy.horoycommunity.model;

import java.io.Serializable;
import java.util.List;

/**
 * 满意度平均分
 */
public class ScoreInfoModel implements Serializable {
    private String totalAvgScore;
    private List<ScoreInfo> scoreAvgDetail;

    public String getTotalAvgScore() {
        return totalAvgScore;
    }

    public List<ScoreInfo> getScoreAvgDetail() {
        return scoreAvgDetail;
    }

    /**
     * Average for one item, Serializable like its outer class so the whole model can be
     * serialized.
     */
    public static class ScoreInfo implements Serializable {
        private String content;
        private String score;

        public String getContent() {
            return content;
        }

        public String getScore() {
            return score;
        }
    }
}
