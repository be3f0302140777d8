/*
 * Popup menu that lists MenuWindow.Item entries in a RecyclerView, each with its text and, when
 * the icon is non-zero, an icon. Tapping an entry first dismisses the popup, then passes the tap
 * to the caller's listener with the adapter position. The popup is focusable and closes on an
 * outside tap.
 */
package com.android.horoy.horoycommunity.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.android.horoy.horoycommunity.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velriria.horoysdk.framework.dialog.BasePopWindow;

import java.util.List;

/**
 * Drop-down menu of text items with optional icons; a tap closes it, then reports the position.
 */
public class MenuWindow extends BasePopWindow {

    /**
     * The listener may be null; the popup then only closes on a tap.
     */
    public MenuWindow(Context context, List<Item> items, final OnItemClickListener onItemClickListener) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_title_menu, null);
        RecyclerView rcv = (RecyclerView) view.findViewById(R.id.rcv);
        rcv.setLayoutManager(new LinearLayoutManager(context));
        rcv.setAdapter(new BaseQuickAdapter<Item, BaseViewHolder>(R.layout.item_title_menu, items) {
            @Override
            protected void convert(BaseViewHolder helper, Item item) {
                helper.setText(R.id.tv_title, item.text);
                ((ImageView) helper.getView(R.id.iv_icon)).setImageResource(item.icon);
                // An icon of 0 hides the image view, so text-only entries show no empty space.
                helper.setGone(R.id.iv_icon, item.icon != 0);
            }
        });
        rcv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dismissing comes before the callback, so the listener runs with the menu already
                // closed and may open another window.
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onSimpleItemClick(adapter, view, position);
                }
            }
        });
        setContentView(view);
        // Focusable lets the popup take key events such as back, which closes it.
        setFocusable(true);
        // A background is needed for a tap outside to close the menu.
        setBackgroundDrawable(new ColorDrawable(0));
        // Works together with the background drawable set just above; outside taps dismiss the
        // popup.
        setOutsideTouchable(true);
    }

    /**
     * One menu entry; the tag field is not read by this class and is carried for the caller to
     * identify the entry.
     */
    public static class Item {
        public String text;
        /** Icon resource, 0 for none. */
        public int icon;
        public String tag;

        public Item(String text, int icon, String tag) {
            this.text = text;
            this.icon = icon;
            this.tag = tag;
        }
    }
}
