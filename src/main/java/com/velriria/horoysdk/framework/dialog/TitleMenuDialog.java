/*
 * Shows a list of menu entries in a pop-up window: the constructor inflates the menu layout, fills
 * a vertical RecyclerView with one row per Item and configures the window itself. Icons are
 * handled for the whole list at once, so rows stay aligned whether or not each entry has its own
 * icon. A tap on a row closes the window first and then hands the click to the caller's listener.
 */
package com.velriria.horoysdk.framework.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.framework.view.DividerDecoration;
import com.velriria.horoysdk.framework.view.YdjyLinearLayoutManager;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.StringUtils;

import java.util.List;

/**
 * 标题菜单下拉框
 */
public class TitleMenuDialog extends BasePopWindow {

    /* package */ RecyclerView rcv;
    /**
     * Cleared only when some item has a non-empty icon URL, and read by every row bind to decide
     * icon visibility.
     */
    boolean noIcons = true;

    public TitleMenuDialog(Context context, List<Item> items, final OnItemClickListener onItemClickListener) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_title_menu, null);
        rcv = (RecyclerView) view.findViewById(R.id.rcv);
        LinearLayoutManager llm = new YdjyLinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(llm);
        rcv.addItemDecoration(new DividerDecoration(1, DensityUtils.dpToPx(15.0F), DensityUtils.dpToPx(15.0F), R.color.divider));

        //check is need icon.
        for (Item item : items) {
            if (!StringUtils.isEmpty(item.iconUrl)) {
                noIcons = false;
                break;
            }
        }

        BaseQuickAdapter<Item, BaseViewHolder> adapter = new BaseQuickAdapter<Item, BaseViewHolder>(
                R.layout.item_title_menu, items) {
            @Override
            protected void convert(BaseViewHolder helper, Item item) {
                helper.setText(R.id.tv_title, item.text);
                // Casts the constructor's context, so the window must be built from an Activity or
                // the first bind throws ClassCastException.
                ImageLoader.load((Activity) context, item.iconUrl, (ImageView) helper.getView(R.id.iv_icon));

                // setGone shows the view when its flag is true: with one iconed item out of three,
                // all three rows keep the icon view visible, so their text lines up.
                helper.setGone(R.id.iv_icon, !noIcons);
            }
        };
        rcv.setAdapter(adapter);
        rcv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //关闭自己
                dismiss();

                if (onItemClickListener != null) {
                    onItemClickListener.onSimpleItemClick(adapter, view, position);
                }
            }
        });

        this.setContentView(view);
        this.setFocusable(true);
        // A color of 0 is fully transparent, so only the inflated layout's own background shows.
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setOutsideTouchable(true);
    }

    public static class Item {
        public String id = "";
        public String text = "";
        public String iconUrl;

        public Item(String id, String text, String iconUrl) {
            this.id = id;
            this.text = text;
            this.iconUrl = iconUrl;
        }
    }


}
