package com.android.horoy.horoycommunity.model;

import java.io.Serializable;

/**
 * 支付时可用积分抵扣的信息
 */
public class PayDialogScoreInfoModel implements Serializable {
    // 可用积分
    public int score;
    // 最多可用积分
    public int scoreLimit;
    // 默认填入的积分
    public int scoreDefa;
    // 积分单位名称
    public String desc;
    // 积分换算金额的公式
    public String expression;
}
