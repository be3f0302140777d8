/*
 * Shows a bottom dialog for confirming a flash-sale purchase, where the user picks one SKU from a
 * wrapping list of buttons and a quantity from 1 up to that SKU's maxCanBuyCount. The constructor
 * chooses the initial SKU, binds the views and builds the dialog, and showAtBottom then sizes and
 * shows it. selectedSku and buyCount are shared by the SKU listener, the count buttons and
 * bindSelectedSku. The Callback hears once: true when OK is pressed, otherwise false on dismissal.
 */
package com.android.horoy.horoycommunity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.model.SecKillInfoResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriria.horoysdk.framework.activity.LookBigImageMaxActivity;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.framework.view.ButtonBgUi;
import com.velriria.horoysdk.framework.view.MImageView;
import com.velriria.horoysdk.util.DeviceUtils;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.Arrays;
import java.util.List;

public class SecKillConfirmDialog implements View.OnClickListener {

    @BindView(R.id.iv_image) MImageView iv_image;
    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.tv_original_price) TextView tv_original_price;
    @BindView(R.id.tv_price) TextView tv_price;
    @BindView(R.id.rcv_sku) RecyclerView rcv_sku;
    @BindView(R.id.tv_count_str) TextView tv_count_str;
    @BindView(R.id.bt_add) TextView bt_add;
    @BindView(R.id.tv_count) TextView tv_count;
    @BindView(R.id.bt_reduce) TextView bt_reduce;
    @BindView(R.id.bt_ok) ButtonBgUi bt_ok;

    Callback callback;
    Activity activity;
    RecyclerView.Adapter skuAdapter;
    /**
     * Stays within 1 and the selected SKU's maxCanBuyCount; bt_reduce enforces the floor, while
     * bt_add and SKU switches enforce the ceiling.
     */
    int buyCount = 1;

    List<SecKillInfoResp.Sku> skuList;
    SecKillInfoResp.Sku selectedSku;

    Dialog dialog;

    public SecKillConfirmDialog(Activity context, SecKillInfoResp.Result result, @Nullable Integer indexInList, @Nullable Integer buyCount, Callback callback) {
        // Every early return here leaves dialog null, so a later showAtBottom only logs the
        // exception it hits.
        if (context == null || result == null || result.salSecondKillDetail == null || result.salSecondKillDetail.size() == 0) return;
        activity = context;
        this.callback = callback;
        skuList = result.salSecondKillDetail;
        // The default is the first SKU that can still be bought; for example, limits [0, 2, 5]
        // select the second one.
        for (SecKillInfoResp.Sku sku : skuList) {
            if (sku.maxCanBuyCount > 0) {
                selectedSku = sku;
                break;
            }
        }
        if (selectedSku == null) {
            To.showInfo("此商品暂无库存或已到达购买上限");
            return;
        }
        // A caller-supplied index and count override the default and restore an earlier choice,
        // but only when both are given.
        if (indexInList != null && buyCount != null) {
            selectedSku = skuList.get(indexInList);
            this.buyCount = buyCount;
        }

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_seckill_confirm, null);
        ButterKnife.bind(this, view);
        dialog = new Dialog(activity, R.style.IOSDialogStyle);
        dialog.setContentView(view);

        tv_count.setText(this.buyCount + "");
        bindSelectedSku();

        View.OnClickListener skuClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // Each button carries its SKU in the tag set by convert. Switching clamps the
                // quantity to the new limit, so a count of 5 on a SKU with limit 2 becomes 2.
                selectedSku = (SecKillInfoResp.Sku) clicked.getTag(R.id.tag_model);
                if (SecKillConfirmDialog.this.buyCount > selectedSku.maxCanBuyCount) SecKillConfirmDialog.this.buyCount = selectedSku.maxCanBuyCount;
                tv_count.setText(SecKillConfirmDialog.this.buyCount + "");
                skuAdapter.notifyDataSetChanged();
                bindSelectedSku();
            }
        };
        skuAdapter = new BaseQuickAdapter<SecKillInfoResp.Sku, BaseViewHolder>(R.layout.item_flash_sale_confirm_dialog, skuList) {
            @Override
            protected void convert(BaseViewHolder helper, SecKillInfoResp.Sku item) {
                ButtonBgUi ui = helper.getView(R.id.bt_sku);
                ui.setOnClickListener(skuClickListener);
                ui.setText(item.skuName);
                // SKUs with no remaining allowance are disabled, so their buttons produce no click
                // and cannot be selected.
                ui.setEnabled(item.maxCanBuyCount > 0);
                ui.setTag(R.id.tag_model, item);
                ui.setSelected(item == selectedSku);
                ui.refreshBackground();
            }
        };

        // flex direction row, flex wrap enabled
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity, 0, 1) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rcv_sku.setLayoutManager(layoutManager);
        rcv_sku.setAdapter(skuAdapter);

        // Whenever the dialog closes other than via OK, this reports haveBuy false with the
        // current SKU and count.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface di) {
                if (callback != null) callback.onConfirm(false, selectedSku, SecKillConfirmDialog.this.buyCount);
            }
        });
    }

    @Override
    @OnClick({R.id.iv_image, R.id.bt_reduce, R.id.bt_add, R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_image:
                // Opens the selected SKU's first image full screen, and does nothing without an
                // image list or a non-empty first path.
                if (selectedSku == null || selectedSku.imageList == null || selectedSku.imageList.size() == 0) break;
                String url = selectedSku.imageList.get(0).natrualPath;
                if (StringUtils.isEmpty(url)) break;
                LookBigImageMaxActivity.launch(activity, Arrays.asList(new String[]{url}), 0);
                break;
            case R.id.bt_reduce:
                if (buyCount == 1) return;
                tv_count.setText(--buyCount + "");
                break;
            case R.id.bt_add:
                // With a limit of 3 and a count of 3, the tap only shows a message and the count
                // stays 3.
                if ((buyCount + 1) > selectedSku.maxCanBuyCount) {
                    To.showInfo("商品最多购买" + selectedSku.maxCanBuyCount + "件");
                    break;
                }
                tv_count.setText(++buyCount + "");
                break;
            case R.id.bt_ok:
                if (callback != null) callback.onConfirm(true, selectedSku, buyCount);
                // Removed first so that this dismissal does not also report haveBuy false.
                dialog.setOnDismissListener(null);
                dialog.dismiss();
                break;
        }
    }

    /**
     * Any exception is logged, not thrown. Because the image load runs last, a SKU with an empty
     * image list still gets its name and prices shown.
     */
    private void bindSelectedSku() {
        try {
            tv_name.setText(selectedSku.productName);
            tv_price.setText(StringUtils.formatAmount(selectedSku.secKillPrice));
            tv_original_price.setText("¥ " + StringUtils.formatAmount(selectedSku.originalPrice));
            tv_original_price.setPaintFlags(tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ImageLoader.load(activity, selectedSku.imageList.get(0).natrualPath, iv_image);
        } catch (Exception e) {
            L.e(e);
        }
    }


    /**
     * Anchors the dialog at the bottom with full screen width and 70% of screen height, for
     * example 1400 px on a 2000 px screen. Returns this so calls can chain.
     */
    public SecKillConfirmDialog showAtBottom() {
        try {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.width = DeviceUtils.getScreenWidth();
            lp.height = (int) (DeviceUtils.getScreenHeight() * 0.7f);
            window.setAttributes(lp);
            dialog.show();
        } catch (Exception e) {
            L.e(e);
        }
        return this;
    }

    /**
     * haveBuy is true only when OK was pressed; sku and count are the dialog's selection at that
     * moment.
     */
    public interface Callback {
        void onConfirm(boolean haveBuy, SecKillInfoResp.Sku sku, int count);
    }


}
