/*
 * Shows a full-screen swipeable viewer over the images held by SelectMultiPhotoFragment, with a
 * horizontal strip of selected thumbnails beneath it. The user can toggle whether the image on
 * screen is selected. launch passes the start index and the selection limit as intent extras.
 * onCreate reads them, builds a filtered copy of the shared image list and then uses the shared
 * selected list itself, so every add or remove made here changes that list. Each page change
 * refreshes the title, the check/number toggle and the strip highlight. The confirm button sets
 * RESULT_OK and closes, while tapping the photo closes without calling setResult.
 */
package com.velriria.horoysdk.framework.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.framework.fragment.SelectMultiPhotoFragment;
import com.velriria.horoysdk.framework.model.ImageModel;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.framework.view.PhotoView;
import com.velriria.horoysdk.framework.view.YdjyLinearLayoutManager;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.To;
import com.velriria.horoysdk.util.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SelectImageLookBigActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, View.OnLongClickListener {
    /**
     * Start page index, lowered by removeEmptyImages once for each removed entry at or before it.
     */
    protected int initialPos;
    /**
     * Index in imageList of the page on screen; the check button, the number tap and the strip
     * highlight all read it.
     */
    protected int currentPos = 0;
    protected int max;
    protected SelectedImageAdapter selectedAdapter;
    /**
     * imageList is a local, filtered copy; selectedImages is the shared list itself, so changes
     * here are seen by SelectMultiPhotoFragment.
     */
    protected List<SectionEntity<ImageModel>> imageList, selectedImages;
    ViewPager viewPager;
    RecyclerView selectedRecycler;
    ImageView checkButton;
    TextView selectIndexView;

    /**
     * When a fragment is given, the result is delivered to that fragment's onActivityResult rather
     * than the activity's.
     */
    public static void launch(@NonNull Activity activity, @Nullable Fragment fragment, int initialIndex, int max, int requestCode) {
        if (activity == null) return;

        Intent intent = new Intent(activity, SelectImageLookBigActivity.class);
        intent.putExtra("EXTRA_POS", initialIndex);
        intent.putExtra("EXTRA_MAX", max);

        if (fragment != null)
            fragment.startActivityForResult(intent, requestCode);
        else
            activity.startActivityForResult(intent, requestCode);

        // Fade transition; finish applies the same pair when the viewer closes.
        activity.overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Immersive flags are set before super.onCreate; the listener applies the same flags again
        // on each system UI visibility change, so bars that reappear are hidden again.
        setImmersiveFlags(getWindow());
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                setImmersiveFlags(getWindow());
            }
        });
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_image_look_big);
        // Must run before initPageView, because page setup and the title read initialPos and max.
        initPageData();
        initPageView();

    }

    private void initPageData() {
        Intent intent = getIntent();
        initialPos = intent.getIntExtra("EXTRA_POS", 0);
        // Falls back to a limit of 5 when the caller did not supply one.
        max = intent.getIntExtra("EXTRA_MAX", 5);
    }

    private void initPageView() {

        viewPager = (ViewPager) findViewById(R.id.view_pagers);
        selectedRecycler = (RecyclerView) findViewById(R.id.rcv_select_images);
        checkButton = (ImageView) findViewById(R.id.btn_check);
        selectIndexView = (TextView) findViewById(R.id.tv_select_index);

        checkButton.setOnClickListener(this);
        selectIndexView.setOnClickListener(this);

        // Copying lets removeEmptyImages drop entries without altering the shared list.
        imageList = new ArrayList<>(SelectMultiPhotoFragment.allImages);
        removeEmptyImages();
        selectedImages = SelectMultiPhotoFragment.selectedImages;

        if (imageList == null || selectedImages == null) {
            finish();
            return;
        }

        // Title is 1-based position over total, e.g. initialPos 2 with 10 images gives "3/10".
        titleView.setTitle((initialPos + 1) + "/" + imageList.size());

        titleView.leftImage.setVisibility(View.GONE);
        titleView.tv_title.setTextColor(ResourceUtils.getColor(R.color.white));
        titleView.bottomDivider.setVisibility(View.GONE);
        titleView.rightText.setTextColor(ResourceUtils.getColor(R.color.white));
        ViewUtils.setBackgroundCompat(titleView.rightText, ResourceUtils.getDrawable(R.drawable.selector_click_dark_title));
        // Confirm label shows the selected count over the limit, e.g. 2 of 5 gives "(2/5)"; its
        // clicks go to onClick's tv_title_right branch.
        titleView.setRightText("确定(" + selectedImages.size() + "/" + max + ")").setRightClickListener(this);
        ViewUtils.setBackgroundCompat(titleView.titleLayout, ResourceUtils.getDrawable(R.drawable.shape_look_image_title_bg));

        // Runs before selectedAdapter is created, which is why onPageSelected checks
        // selectedAdapter for null.
        setupViewPager();

        LinearLayoutManager linearLayoutManager = new YdjyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectedRecycler.setLayoutManager(linearLayoutManager);
        selectedAdapter = new SelectedImageAdapter(selectedImages);
        selectedRecycler.setAdapter(selectedAdapter);
        // Tapping a thumbnail finds the same entry in imageList and moves the pager to it.
        selectedRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SectionEntity model = selectedImages.get(position);
                int index = imageList.indexOf(model);
                viewPager.setCurrentItem(index);
            }
        });

    }

    /**
     * Walks backwards so removing an entry never shifts the indexes still to be checked. Each
     * removal at or before initialPos moves it down by one, so it keeps pointing at the same
     * image. Example: initialPos 3 with a null model at index 1 leaves initialPos 2. If the start
     * entry itself is removed, initialPos moves to the entry before it.
     */
    private void removeEmptyImages() {
        for (int i = imageList.size() - 1; i >= 0; i--) {
            if (imageList.get(i).t == null) {
                imageList.remove(i);
                if (i <= initialPos) {
                    initialPos--;
                }
            }
        }
    }

    @Override
    protected void initState() {

    }

    public void setImmersiveFlags(Window window) {
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY needs API 19, so older versions keep their normal system
        // bars.
        if (Build.VERSION.SDK_INT < 19) return;

        View decorView = window.getDecorView();
        int options = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | // Ensure content window doesn't change size when hiding status bar
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | // Ensure content window doesn't change position when hiding status bar
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | // Lay out content behind the navigation bar
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // Hide onscreen navigation, e.g. immersive mode
                View.SYSTEM_UI_FLAG_FULLSCREEN | // Hide the status bar, e.g. set fullscreen
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY; // Enable immersive mode

        decorView.setSystemUiVisibility(options);
    }

    private void setupViewPager() {
        viewPager.addOnPageChangeListener(this);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setCurrentItem(initialPos);
        // setCurrentItem does not fire onPageSelected when the item is already current (0 after
        // setAdapter). It is called by hand so the title and the check state are set for the first
        // page.
        if (initialPos == 0) {
            onPageSelected(initialPos);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        titleView.setTitle((i + 1) + "/" + imageList.size());
        currentPos = i;
        SectionEntity model = imageList.get(currentPos);
        boolean selected = selectedImages.contains(model);
        checkButton.setVisibility(selected ? View.INVISIBLE : View.VISIBLE);
        selectIndexView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        if (selected) {
            selectIndexView.setText(selectedImages.indexOf(model) + 1 + "");
        }
        if (selectedAdapter != null) {

            selectedAdapter.notifyDataSetChanged();
        }
        if (selected) selectedRecycler.scrollToPosition(selectedImages.indexOf(model));

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onClick(View view) {
        // Any PhotoView tap closes the viewer; each page's PhotoView uses this activity as its
        // click listener.
        if (view instanceof PhotoView) {
            finish();
            return;
        }
        if (view.getId() == R.id.tv_title_right) {
            // Confirming with nothing selected only shows a message.
            if (selectedImages.size() == 0) {
                To.showInfoRes(R.string.at_least_one_pic);
                return;
            }
            // Disabling the button stops a second tap from delivering the result twice before
            // finish takes effect. No data intent is sent; the caller reads the shared selected
            // list instead.
            view.setClickable(false);
            setResult(RESULT_OK);
            finish();
            return;
        }
        if (view.getId() == R.id.btn_check) {
            // Limit check, e.g. max 5 with 5 already selected shows the limit message and adds
            // nothing.
            if (selectedImages.size() >= max) {
                To.showInfo("最多只可选" + max + "张图片");
                return;
            }
            SectionEntity<ImageModel> model = imageList.get(currentPos);
            // Appended at the end, so its number is the new list size and the strip scrolls to its
            // last position.
            selectedImages.add(model);
            checkButton.setVisibility(View.INVISIBLE);
            selectIndexView.setVisibility(View.VISIBLE);
            selectIndexView.setText(selectedImages.indexOf(model) + 1 + "");
            if (selectedAdapter != null) {
                selectedAdapter.notifyDataSetChanged();
            }
            selectedRecycler.scrollToPosition(selectedImages.size() - 1);
            titleView.setRightText("确定(" + selectedImages.size() + "/" + max + ")");
            return;
        }
        // Tapping the number deselects the image; later entries' numbers drop by one, because each
        // number is the entry's list position plus one.
        if (view.getId() == R.id.tv_select_index) {
            SectionEntity<ImageModel> model = imageList.get(currentPos);
            selectedImages.remove(model);
            checkButton.setVisibility(View.VISIBLE);
            selectIndexView.setVisibility(View.INVISIBLE);
            if (selectedAdapter != null) {
                selectedAdapter.notifyDataSetChanged();
            }
            titleView.setRightText("确定(" + selectedImages.size() + "/" + max + ")");
            return;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    public void finish() {
        // Overridden so that every close path, including the confirm and photo taps, gets the fade
        // transition.
        super.finish();
        overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
    }

    /**
     * Strip adapter bound directly to the shared selected list. convert paints a green background
     * only when the entry is the very same object (==) as the one on screen, and a transparent one
     * otherwise.
     */
    protected class SelectedImageAdapter extends BaseQuickAdapter<SectionEntity<ImageModel>, BaseViewHolder> {

        public SelectedImageAdapter(List<SectionEntity<ImageModel>> data) {
            super(R.layout.item_selected_image, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SectionEntity<ImageModel> item) {
            ImageView imageView = helper.getView(R.id.iv_image);
            ImageLoader.load(SelectImageLookBigActivity.this, item.t.path, imageView);
            helper.setBackgroundColor(R.id.fl_container, Color.parseColor(imageList.get(currentPos) == item ? "#32CD32" : "#00000000"));

        }
    }

    /**
     * Holds the page's loading and failure views weakly, so a pending load does not keep a
     * destroyed page alive. onError and onSuccess change nothing unless both views still exist.
     */
    private static class LoadCallback implements ImageLoader.LoadCallback {
        WeakReference<View> loadingView, failedView;

        public LoadCallback(View loadingView, View failedView) {
            this.loadingView = new WeakReference<>(loadingView);
            this.failedView = new WeakReference<>(failedView);
        }

        @Override
        public void onStart() {
            View loading = loadingView.get();
            if (loading != null)
                loading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError() {
            View loading = loadingView.get();
            View error = failedView.get();
            if (loading != null && error != null) {
                error.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
            }
        }

        @Override
        public void onSuccess() {
            View loading = loadingView.get();
            View error = failedView.get();
            if (loading != null && error != null) {
                loading.setVisibility(View.GONE);
                error.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One page per imageList entry. The inflated view is itself the key returned by
     * instantiateItem, so isViewFromObject compares identity and destroyItem removes that view.
     */
    class ViewPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = LayoutInflater.from(container.getContext()).inflate(R.layout.item_look_image, null);
            PhotoView photoView = (PhotoView) v.findViewById(R.id.photoview);
            photoView.enable();
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageModel image = imageList.get(position).t;
            ImageLoader.loadWithCallback(SelectImageLookBigActivity.this, image.path, photoView, R.color.black
                    , new LoadCallback(v.findViewById(R.id.loading), v.findViewById(R.id.load_failed)));
            // The activity handles the clicks, so tapping the photo reaches onClick's PhotoView
            // branch and closes the viewer.
            photoView.setOnClickListener(SelectImageLookBigActivity.this);
            photoView.setOnLongClickListener(SelectImageLookBigActivity.this);
            container.addView(v);
            v.setTag(position);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

}
