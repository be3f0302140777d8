/*
 * Carries the list of CommentQueryModel entries from a comment query. The class is marked
 * Serializable, and the list is returned exactly as stored, possibly null.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

/**
 * 获取评价列表
 */
public class CommentQueryResult extends BaseResultModel implements Serializable {

    private List<CommentQueryModel> result;

    public List<CommentQueryModel> getResult() {
        return result;
    }

    public void setResult(List<CommentQueryModel> result) {
        this.result = result;
    }
}
