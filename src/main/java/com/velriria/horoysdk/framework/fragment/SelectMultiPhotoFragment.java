/*
 * Lets the user pick up to a set number of gallery images, grouped by album, and returns their
 * paths to the caller. queryImageSections reads the media store into Bucket objects, sorts the
 * albums by their newest photo and flattens them into a three-column list of header, padding and
 * image entries. Both getCachedItems and loadData hand that list to the list base class.
 * selectedImages holds the picks in selection order: MyAdapter reads it to draw masks and order
 * numbers, and onItemChildClicked edits it. Confirming puts the paths in the result under
 * EXTRA_RESULT_DATA, while leaving any other way sets RESULT_CANCELED in onDetach.
 */
package com.velriria.horoysdk.framework.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.framework.activity.SelectImageLookBigActivity;
import com.velriria.horoysdk.framework.dialog.IOSBottomDialog;
import com.velriria.horoysdk.framework.model.ImageModel;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.framework.view.GridDecoration;
import com.velriria.horoysdk.framework.view.YdjyGridLayoutManager;
import com.velriria.horoysdk.util.CollectionUtil;
import com.velriria.horoysdk.util.ContextUtils;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;
import com.velriria.horoysdk.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectMultiPhotoFragment extends BaseListFragment {
    /**
     * 静态引用，需要在onDestroy中置空，避免无法回收
     */
    public static List<SectionEntity<ImageModel>> allImages;
    /**
     * Picks in the order they were made; the order number drawn on each cell is its index here
     * plus one. The list is created fresh in init and nulled in onDestroy.
     */
    public static List<SectionEntity<ImageModel>> selectedImages;

    private int maxSelectCount = 5;

    /**
     * Albums as read by queryImageSections, sorted newest first. The album dialog lists them in
     * this order, so a dialog position is an index into this list.
     */
    List<Bucket> buckets = new ArrayList<>();

    TextView bucketButton;

    /**
     * Only an Activity or a support Fragment can receive the result; for anything else the method
     * returns without launching. The chosen paths come back under requestCode.
     */
    public static void start(@NonNull Object object, int requestCode, int maxSelectCount) {
        if (object == null || !(object instanceof Activity || object instanceof Fragment)) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_MAX_SELECT_COUNT", maxSelectCount);

        OneFragmentActivity.launchForResult(object, SelectMultiPhotoFragment.class, bundle, requestCode);
    }

    @Override
    protected void init() {
        // allImages is the same list object as items, not a copy, so it reflects whatever the list
        // base class loads into items.
        allImages = items;
        selectedImages = new ArrayList<>();

        adapter = new MyAdapter();

        super.init();

        scrollEnabled = false;
        loadStatusView.setEmptyText("没有找到图片哦");

        createBucketButton();

        // Three columns with 3 dp gaps, plus 3 dp side padding, matching the three-span layout
        // manager returned by getLayoutManager.
        recyclerView.addItemDecoration(new GridDecoration(3, DensityUtils.dpToPx(3), DensityUtils.dpToPx(3)));
        recyclerView.setPadding(DensityUtils.dpToPx(3), 0, DensityUtils.dpToPx(3), 0);

        // getArguments() must be non-null here; start() always supplies a bundle, and a missing
        // key falls back to 5.
        maxSelectCount = getArguments().getInt("EXTRA_MAX_SELECT_COUNT", 5);
        setupTitleBar("确定(0/" + maxSelectCount + ")");

        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 刷新界面
        try {
            // Redraws the counter and the grid so they show the current contents of
            // selectedImages. Any exception, such as selectedImages being null, is swallowed.
            updateConfirmText("确定(" + selectedImages.size() + "/" + maxSelectCount + ")");
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        selectedImages = null;
        allImages = null;
    }

    private boolean resultReturned = false;

    @Override
    public void onDetach() {
        // Unless confirm has already set RESULT_OK, the caller receives a cancel, including when
        // the screen is closed with back.
        if (!resultReturned) {
            getActivity().setResult(Activity.RESULT_CANCELED);
        }
        super.onDetach();
    }

    @Override
    protected void onChildClicked(BaseQuickAdapter adapter, View child, Object item) {
        onItemChildClicked(adapter, child, (SectionEntity<ImageModel>) item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (SectionEntity<ImageModel>) item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 330 is the request code used when opening the large-image preview. An OK from the
        // preview presses confirm, so accepting there goes through the same result path.
        if (requestCode == 330 && resultCode == Activity.RESULT_OK) {
            rootView.findViewById(R.id.tv_title_right).performClick();
        }
    }

    private void setupTitleBar(String submit) {
        titleView.setTitle("选择图片")
                .setRightText(submit);

        titleView.setRightClickListener(this);
    }

    private void updateConfirmText(String confirmText) {
        titleView.setRightText(confirmText);
    }

    /**
     * Builds the floating album button in code: 60 dp square, pinned bottom-right with 20 dp
     * margins, added to the root view and kept invisible until images are found.
     */
    private void createBucketButton() {
        bucketButton = new TextView(getActivity());
        bucketButton.setId(R.id.btn_fun);
        bucketButton.setOnClickListener(this);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(60), DensityUtils.dpToPx(60));
        p.setMargins(0, 0, DensityUtils.dpToPx(20), DensityUtils.dpToPx(20));
        p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ViewUtils.setBackgroundCompat(bucketButton, ResourceUtils.getDrawable(R.drawable.shape_select_photo_multi_bucket));
        bucketButton.setGravity(Gravity.CENTER);
        bucketButton.setText("相册");
        bucketButton.setTextColor(ResourceUtils.getColor(R.color.white));
        bucketButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        bucketButton.getPaint().setFakeBoldText(true);
        bucketButton.setLayoutParams(p);
        bucketButton.setVisibility(View.INVISIBLE);

        ((ViewGroup) rootView).addView(bucketButton);
    }

    @Nullable
    @Override
    protected List<SectionEntity<ImageModel>> getCachedItems() {
        List<SectionEntity<ImageModel>> sections = null;
        // Queries the device directly rather than reading a stored cache. On failure it shows an
        // error toast and finishes the host with result code -999, leaving sections null.
        try {
            sections = queryImageSections(ContextUtils.getAppContext());
        } catch (Exception e) {
            L.e(TAG, e);
            To.showError("抱歉，加载图片出错");
            if (getActivity() != null) {
                getActivity().setResult(-999);
                getActivity().finish();
            }
        }

        // The album button appears only when at least one section exists.
        if (!CollectionUtil.isEmpty(sections)) {
            bucketButton.setVisibility(View.VISIBLE);
        }
        return sections;
    }

    @Override
    protected void loadData(int page) {
        List<SectionEntity<ImageModel>> sections = null;
        try {
            sections = queryImageSections(ContextUtils.getAppContext());
        } catch (Exception e) {
            L.e(TAG, e);
            To.showError("抱歉，加载图片出错");
            if (getActivity() != null) {
                getActivity().setResult(-999);
                getActivity().finish();
            }
        }

        // An empty result is passed on as null, and the album button stays hidden.
        if (sections == null || sections.size() == 0) {
            onDataLoaded(null);
        } else {
            onDataLoaded(sections);
            bucketButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getPageSize() {
        // Every image comes back from one query, so the page size is unbounded and loadData
        // ignores its page argument.
        return Integer.MAX_VALUE;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new YdjyGridLayoutManager(getActivity(), 3);
    }

    public ArrayList<String> getSelectedImagePaths() {
        ArrayList<String> images = new ArrayList<>();
        if (selectedImages != null && selectedImages.size() > 0) {
            for (SectionEntity<ImageModel> i : selectedImages) {
                if (i.t != null && selectedImages.contains(i)) {
                    images.add(i.t.path);
                }
            }
        }

        return images;
    }

    /**
     * 查询相册图片
     *
     * @param context
     * @return
     */
    private List<SectionEntity<ImageModel>> queryImageSections(Context context) {
        List<ImageModel> tmpImageList = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        // The selection string carries a GROUP BY on the bucket display name, so each album name
        // is read once; ordering by name descending only sets the reading order before the date
        // sort below.
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, " 1=1) group by (bucket_display_name", null, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " desc");
        cursor.moveToFirst();
        int dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        while (!cursor.isAfterLast()) {
            String bucketName = cursor.getString(dataColumn);
            Bucket info = new Bucket();
            info.name = bucketName;
            buckets.add(info);
            cursor.moveToNext();
        }
        cursor.close();

        // Second pass: one query per album, newest first, building ImageModel entries and tracking
        // the largest DATE_TAKEN as the album's latestDateTaken.
        for (int i = 0; i < buckets.size(); i++) {
            long latestData = 0;
            Bucket info = buckets.get(i);
            String bucketName = info.name;
            cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN}, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?", new String[]{bucketName}, MediaStore.Images.Media.DATE_TAKEN + " desc");
            int idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            int bucketNameColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int dateColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String id = cursor.getString(idColumn);
                String data = cursor.getString(dataColumn);
                String displayName = cursor.getString(bucketNameColumn);
                long date = cursor.getLong(dateColumn);
                tmpImageList.add(new ImageModel(id, "file://" + data, displayName, date));
                if (date > latestData) {
                    latestData = date;
                }
                cursor.moveToNext();
            }
            info.imageList = tmpImageList;
            info.latestDateTaken = latestData;
            // Starts a fresh list for the next album, since info.imageList keeps the one just
            // filled.
            tmpImageList = new ArrayList<>();
            cursor.close();
        }

        // Puts the newest album first: Long.compare with its arguments swapped sorts
        // latestDateTaken in descending order.
        Collections.sort(buckets, new Comparator<Bucket>() {
            @Override
            public int compare(Bucket b1, Bucket b2) {
                return Long.compare(b2.latestDateTaken, b1.latestDateTaken);
            }
        });

        ArrayList<SectionEntity<ImageModel>> sections = new ArrayList<>();

        // Each album begins a full row, made of its title plus two blank headers across the three
        // columns; its images follow, and blank headers pad the last row. E.g. an album of 4
        // images adds 3 headers + 4 images = 7 entries, and 2 padding entries bring it to 9, so
        // the next album starts on a row boundary.
        for (int i = 0; i < buckets.size(); i++) {
            // title
            sections.add(new SectionEntity<ImageModel>(true, buckets.get(i).name));
            // 给个空的填充下，方便求余处理
            sections.add(new SectionEntity<ImageModel>(true, ""));
            sections.add(new SectionEntity<ImageModel>(true, ""));

            List<ImageModel> subImages = buckets.get(i).imageList;
            for (int j = 0; j < subImages.size(); j++) {
                sections.add(new SectionEntity<ImageModel>(subImages.get(j)));
            }

            while (sections.size() % 3 != 0) {
                sections.add(new SectionEntity<ImageModel>(true, ""));
            }
        }

        return sections;
    }

    protected void onItemChildClicked(BaseQuickAdapter adapter, View view, SectionEntity<ImageModel> item) {
        try {
            if (view.getId() == R.id.image) {
                // Tapping the picture opens the preview at the item's position in items; that
                // position also counts header and padding entries.
                SelectImageLookBigActivity.launch(getActivity(), this, items.indexOf(item), maxSelectCount, 330);
            } else if (view.getId() == R.id.checkbox) {
                // Removing a pick renumbers every later one, so the removed cell and each
                // remaining pick are redrawn. E.g. with A, B, C picked, removing A turns B into 1
                // and C into 2.
                if (selectedImages.contains(item)) {
                    selectedImages.remove(item);
                    this.adapter.notifyItemChanged(items.indexOf(item));
                    for (SectionEntity<ImageModel> si : selectedImages) {
                        this.adapter.notifyItemChanged(items.indexOf(si));
                    }
                } else {
                    // A new pick is accepted only below maxSelectCount; at the limit a toast shows
                    // and the selection is unchanged.
                    if (selectedImages.size() < maxSelectCount) {
                        this.adapter.notifyItemChanged(items.indexOf(item));
                        selectedImages.add(item);
                    } else {
                        To.showInfo("一次只能选择" + maxSelectCount + "张图片");
                    }
                }
                updateConfirmText("确定(" + selectedImages.size() + "/" + maxSelectCount + ")");
            }
        } catch (Exception e) {
            L.e(TAG, e);
            To.showError("抱歉，出错了，77977");
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_fun) {
            // Dialog item positions follow the order of buckets, which bucketItemClickListener
            // relies on to map a tap back to an album.
            if (getActivity() != null && buckets != null) {
                IOSBottomDialog dialog = new IOSBottomDialog(getActivity());
                dialog.setTitle("选择相册");
                for (int i = 0; i < buckets.size(); i++) {
                    dialog.addItem(buckets.get(i).name, null, bucketItemClickListener);
                }
                dialog.showDialog();
            }
            return;
        }
        if (view.getId() == R.id.tv_title_right) {
            // Confirm needs at least one pick.
            if (selectedImages.size() == 0) {
                To.showInfoRes(R.string.at_least_one_pic);
                return;
            }
            try {
                // Disabling the button and setting resultReturned before finishing keeps a second
                // tap from sending again and stops onDetach from replacing RESULT_OK with a
                // cancel.
                titleView.rightText.setClickable(false);
                resultReturned = true;
                Intent intent = new Intent();
                intent.putExtra("EXTRA_RESULT_DATA", getSelectedImagePaths());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } catch (Exception e) {
                L.e(TAG, e);
                To.showError("图片读取错误");
            }
        }
    }

    /**
     * Left empty: image cells are drawn by MyAdapter.bindImageItem, and the fragment's convert
     * override only forwards here.
     */
    protected void bindItem(com.chad.library.adapter.base.BaseViewHolder helper, SectionEntity<ImageModel> item) {

    }

    /**
     * 相册信息
     */
    static class Bucket {
        /**
         * Album name from BUCKET_DISPLAY_NAME, used both as the section header text and as the key
         * for scrolling to that album.
         */
        String name;
        List<ImageModel> imageList;
        /**
         * Largest DATE_TAKEN among the album's images, used as the sort key for album order; it
         * stays 0 for an album with no rows.
         */
        long latestDateTaken = 0;

        public Bucket() {
            this.name = "";
            this.latestDateTaken = 0;
        }
    }

    /**
     * Scrolls so the chosen album's header sits at the top. Blank padding headers are skipped by
     * the empty check, the first header with a matching name wins, and an out-of-range position
     * does nothing.
     */
    private IOSBottomDialog.OnDialogItemClickListener bucketItemClickListener = new IOSBottomDialog.OnDialogItemClickListener() {
        @Override
        public void onItemClick(int position) {
            if (items != null && buckets != null && buckets.size() > position) {
                String bucketName = buckets.get(position).name;
                for (int i = 0; i < items.size(); i++) {
                    SectionEntity<ImageModel> item = (SectionEntity<ImageModel>) items.get(i);
                    if (!StringUtils.isEmpty(item.header)
                            && item.header.equals(bucketName)) {
                        // 滚动到此标题
                        ((GridLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        }
    };

    private class MyAdapter extends BaseSectionQuickAdapter {
        public MyAdapter() {
            // Uses items as its data, so it shows exactly what the list base class holds; headers
            // use the separate header layout.
            super(R.layout.item_select_photo_multi, R.layout.item_select_photo_multi_header, items);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, SectionEntity item) {
            helper.setText(R.id.text_title, item.header);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindImageItem(helper, (SectionEntity<ImageModel>) item);
        }

        protected void bindImageItem(BaseViewHolder helper, SectionEntity<ImageModel> item) {
            ImageView image = helper.getView(R.id.image);
            ImageView checkbox = helper.getView(R.id.checkbox);
            // The mask and the order label both follow membership in selectedImages; the label
            // shows the index there plus one.
            boolean selected = selectedImages.contains(item);
            helper.setVisible(R.id.mask, selected);

            // The checkbox state is changed only when it differs from the selection.
            if (checkbox.isSelected() != selected) {
                checkbox.setSelected(selected);
            }
            ImageLoader.load(SelectMultiPhotoFragment.this, item.t.path, image);

            // Registers the checkbox and image as clickable children; onChildClicked forwards
            // their taps to onItemChildClicked.
            helper.addOnClickListener(R.id.checkbox).addOnClickListener(R.id.image);

            if (selected) {
                helper.setVisible(R.id.tv_select_index, true);
                helper.setText(R.id.tv_select_index, (selectedImages.indexOf(item) + 1) + "");
            } else {
                helper.setVisible(R.id.tv_select_index, false);
            }
        }
    }
}
