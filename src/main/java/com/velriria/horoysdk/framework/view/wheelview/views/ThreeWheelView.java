/*
 * Creates three WheelViews once, and setData then stores a nested map and hides the wheels past
 * wheelCount. For each wheel, items keeps the list it currently shows, in adapter order, so
 * picked() can turn a wheel's index back into an Item. fillFrom rebuilds the lists from a given
 * level onward and resets those wheels to row 0. A change on the first or second wheel refills
 * every wheel after it, which keeps the lower wheels consistent with the choices above them.
 */
package com.velriria.horoysdk.framework.view.wheelview.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.framework.view.wheelview.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Up to three linked wheels side by side: the second shows the children of the item picked on
 * the first, the third those of the item picked on the second.
 */
public class ThreeWheelView extends LinearLayout {

    public static class Item {
        public String id;
        public String name;

        public Item(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * Index 0 is the top level, 1 its children, 2 their children.
     */
    private final WheelView[] wheels = new WheelView[3];
    private final List<List<Item>> items = new ArrayList<>();
    /**
     * Looked up with picked items as keys. Item does not override equals or hashCode, so the map's
     * keys must be the same instances the lists hold.
     */
    private Map<Item, Map<Item, List<Item>>> data;

    public ThreeWheelView(Context context) {
        this(context, null);
    }

    public ThreeWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            wheels[i] = new WheelView(context);
            addView(wheels[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            // Placeholder so that fillFrom can replace each entry with items.set.
            items.add(Collections.<Item>emptyList());
            wheels[i].addChangingListener(new WheelView.OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // Only the first two wheels have dependents; a change on the third wheel
                    // refills nothing.
                    if (level < 2) fillFrom(level + 1);
                }
            });
        }
    }

    /**
     * @param wheelCount how many wheels to show, 1 to 3
     * @param data       first-wheel items to second-wheel items to third-wheel items; maps or
     *                   lists may be null
     */
    public void setData(int wheelCount, Map<Item, Map<Item, List<Item>>> data) {
        this.data = data;
        for (int i = 0; i < 3; i++) {
            // Hidden wheels are still filled, and getCurrentItem still reports their picks.
            wheels[i].setVisibility(i < wheelCount ? View.VISIBLE : View.GONE);
        }
        fillFrom(0);
    }

    /** The picked item of each wheel; null where a wheel has none. */
    public Item[] getCurrentItem() {
        Item[] result = new Item[3];
        for (int i = 0; i < 3; i++) {
            result[i] = picked(i);
        }
        return result;
    }

    private Item picked(int level) {
        List<Item> list = items.get(level);
        int index = wheels[level].getCurrentItem();
        // An empty list gives null. The wheel clamps its index to at least 0.
        return index < list.size() ? list.get(index) : null;
    }

    private void fillFrom(int level) {
        for (int i = level; i < 3; i++) {
            List<Item> list = new ArrayList<>();
            if (i == 0 && data != null) {
                // The first wheel's order is the map's key iteration order.
                list.addAll(data.keySet());
            } else if (i == 1 && data != null && data.get(picked(0)) != null) {
                // Children of whatever the first wheel shows right now, so level 0 must already be
                // filled when this runs.
                list.addAll(data.get(picked(0)).keySet());
            } else if (i == 2 && data != null && data.get(picked(0)) != null) {
                // A missing second-level key or a null list leaves the third wheel empty.
                List<Item> third = data.get(picked(0)).get(picked(1));
                if (third != null) list.addAll(third);
            }
            items.set(i, list);
            wheels[i].setViewAdapter(new ItemAdapter(getContext(), list));
            // If the wheel was on another row, this fires the change listener, which refills the
            // later levels before the loop reaches them; the loop then fills them again from the
            // same picks.
            wheels[i].setCurrentItem(0);
        }
    }

    private static class ItemAdapter extends AbstractWheelTextAdapter {
        private final List<Item> list;

        ItemAdapter(Context context, List<Item> list) {
            // Rows use the item_wheel_view layout with its text view; 0 means no filler rows
            // beyond the ends.
            super(context, R.layout.item_wheel_view, R.id.text, 0);
            this.list = list;
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        public CharSequence getItemLabel(int index) {
            return list.get(index).name;
        }
    }
}
