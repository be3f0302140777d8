/*
 * Shows one goods release application, identified by the "PassId" intent extra, and lets the
 * viewer act on it. initView finds the views and requests the details. The response fills the
 * goods and image lists that initData hands to their adapters, so the reply must arrive after
 * initData has built them. The details decide the buttons: the applicant gets a cancel button
 * while status is "01", and anyone else gets the pass/reject row while checkStatus is "0" and
 * status is not "03". A second request then fills in the first audit entry, and any successful
 * action closes the screen.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.adapter.ReleaseDetailsAdapter;
import com.android.horoy.horoycommunity.adapter.ReleaseDetailsImageAdapter;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.model.AuditStatusResult;
import com.android.horoy.horoycommunity.model.ReleaseDetailsResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.android.horoy.horoycommunity.view.CommunityGridView;
import com.android.horoy.horoycommunity.view.SelfAdaptionListView;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.activity.LookBigImageMaxActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.http.HandleHttpErrorUtil;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.TimeUtils;
import com.velriria.horoysdk.util.To;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 放行申请详情
 */
@Layout(R.layout.activity_apply_release_detail)
@Title("查看详情")
public class ApplyReleaseDetailsActivity extends BaseActivity implements View.OnClickListener {
    private SelfAdaptionListView releaseList;
    private TextView addView;
    private TextView timeView;
    private TextView addressView;
    private Button cancelButton;

    private TextView typeView;
    private TextView remarksView;
    private TextView auditTimeView;
    private LinearLayout adoptLayout;

    private CommunityGridView imageGrid;
    private ReleaseDetailsImageAdapter imageAdapter;

    private ReleaseDetailsAdapter detailsAdapter;
    /**
     * Kept from the details response for the ownership and status checks.
     */
    private ReleaseDetailsResult.ReleaseDetailsModel details;

    /**
     * Filled by splitting the comma-separated passImage; the grid adapter and the full-size viewer
     * both read this list.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private List<ReleaseDetailsResult.ReleaseDetails> goodsList = new ArrayList<>();

    private String passId;

    @Override
    public void initView() {
        // Without an id nothing can be loaded, so the screen closes before any view is set up.
        passId = getIntent().getStringExtra("PassId");
        if (StringUtils.isEmpty(passId)) {
            To.showError("放行Id数据未传入");
            finish();
            return;
        }
        imageGrid = (CommunityGridView) findViewById(R.id.apply_release_image_gv);
        releaseList = (SelfAdaptionListView) findViewById(R.id.apply_release_list);
        addView = (TextView) findViewById(R.id.apply_release_add);
        timeView = (TextView) findViewById(R.id.apply_release_time);
        typeView = (TextView) findViewById(R.id.release_details_type);
        remarksView = (TextView) findViewById(R.id.release_details_remarks);
        auditTimeView = (TextView) findViewById(R.id.release_details_time);
        adoptLayout = (LinearLayout) findViewById(R.id.adopt_lyout);

        findViewById(R.id.apply_not_through).setOnClickListener(this);
        findViewById(R.id.apply_adopt).setOnClickListener(this);

        findViewById(R.id.apply_release_rl).setVisibility(View.VISIBLE);
        addressView = (TextView) findViewById(R.id.apply_address);
        TextView title = (TextView) findViewById(R.id.operating);
        title.setTextColor(getResources().getColor(R.color.white));
        // Removes the date field's drawables; this screen sets the date text but attaches no
        // picker to it.
        timeView.setCompoundDrawables(null, null, null, null);
        addView.setVisibility(View.GONE);
        cancelButton = (Button) findViewById(R.id.apply_button);
        cancelButton.setOnClickListener(this);
        cancelButton.setText("取消申请");
        loadDetails();
    }

    @Override
    public void initData() {
        imageAdapter = new ReleaseDetailsImageAdapter(this, imageUrls);
        imageGrid.setAdapter(imageAdapter);
        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the full-size viewer on the whole image list, starting at the tapped
                // position.
                LookBigImageMaxActivity.launch(ApplyReleaseDetailsActivity.this, imageUrls, position);
            }
        });
        detailsAdapter = new ReleaseDetailsAdapter(this, goodsList);
        releaseList.setAdapter(detailsAdapter);
    }

    public void cancelRelease() {
        HttpApi.cancelArticleRelease(this, passId, new ToErrorCallback<BaseResultModel>() {
            @Override
            public void onSuccess(@NonNull BaseResultModel result) {
                To.showSuccess("取消成功!");
                finish();
            }
        });
    }

    public void loadDetails() {
        HttpApi.getArticleReleaseInfo(this, passId, new ToErrorCallback<ReleaseDetailsResult>() {
            @Override
            public void onSuccess(@NonNull ReleaseDetailsResult result) {
                showDetails(result);
            }
        });
    }

    public void showDetails(ReleaseDetailsResult result) {
        if (result == null) {
            return;
        }
        // Only a result code of 10000 with a non-null body is displayed; anything else goes to the
        // error branch below.
        if (result.getCode() == 10000 && result.getResult() != null) {
            if (result.getResult().getGoods() != null) {
                // Appended to the list the adapter already holds, then shown by the
                // notifyDataSetChanged call below.
                goodsList.addAll(result.getResult().getGoods());
            }
            details = result.getResult();
            addressView.setText(result.getResult().getHouseName());
            timeView.setText(result.getResult().getPassDate());

            // Compares the logged-in user's id with the applicant's; a logged-out viewer takes the
            // non-owner branch.
            if (AcM.getInstance().isLogin() && AcM.getInstance().getUserInfo().getUserId() == details.getUserId()) {
                adoptLayout.setVisibility(View.GONE);
            } else {
                cancelButton.setVisibility(View.GONE);
                // A missing status is treated as not "03" for a non-owner view.
                if (!StringUtils.isEmpty(details.getCheckStatus()) && details.getCheckStatus().equals("0") && !"03".equals(details.getStatus())) {
                    adoptLayout.setVisibility(View.VISIBLE);
                } else {
                    adoptLayout.setVisibility(View.GONE);
                }
            }
            if (AcM.getInstance().isLogin() && AcM.getInstance().getUserInfo().getUserId() == details.getUserId()) {
                // The owner's cancel button stays only for status "01"; an empty or other status
                // hides it.
                cancelButton.setVisibility(StringUtils.isEmpty(details.getStatus()) || !details.getStatus().equals("01") ? View.GONE : View.VISIBLE);
            }

            if (!TextUtils.isEmpty(result.getResult().getPassImage())) {
                // A value "a,b" becomes two URLs, so the grid shows one cell per comma-separated
                // entry.
                String[] images = result.getResult().getPassImage().split(",");
                imageUrls.addAll(Arrays.asList(images));
                imageAdapter.notifyDataSetChanged();
            }
            detailsAdapter.notifyDataSetChanged();

            // Audit info is requested only after valid details were shown. Only its first entry
            // fills the remark and audit time, and an empty list leaves them unchanged.
            HttpApi.getArticleReleaseDealInfo(this, passId, new ToErrorCallback<AuditStatusResult>() {
                @Override
                public void onSuccess(@NonNull AuditStatusResult result) {
                    if (result.getResult() == null || result.getResult().size() == 0) {

                    } else {
                        AuditStatusResult.AuditStatus status = result.getResult().get(0);
                        remarksView.setText(status.getDescription());
                        auditTimeView.setText(TimeUtils.formatTime(status.getCreateDate(), TimeUtils.TimeFormat.YYYY_MM_DD_HH_MM_SS));
                    }
                }
            });
        } else {
            // A null body gets its own message; otherwise the code and description go to the
            // shared HTTP error handler.
            if (result.getResult() == null) {
                To.showError("返回数据result为空");
            } else {
                HandleHttpErrorUtil.handleHttpError(result.getCode(), result.getDesc());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.apply_button:
                cancelRelease();
                break;
            case R.id.apply_not_through:
                // Sends "1" for the reject button and "2" for the pass button.
                confirmRelease("1");
                break;
            case R.id.apply_adopt:
                confirmRelease("2");
                break;
            default:
                break;
        }
    }

    public void confirmRelease(String status) {
        HttpApi.articleReleaseConfirm(this, passId, status, new ToErrorCallback<BaseResultModel>() {
            @Override
            public void onSuccess(@NonNull BaseResultModel result) {
                To.showSuccess("处理成功!");
                finish();
            }
        });
    }
}
