/*
 * Implements a pull-to-refresh, paged list on the shared list layout, leaving subclasses to fetch
 * data and bind rows. Setup runs once from onActivityCreated, which finds the layout's views and
 * calls init; init wires the refresh, load-more and empty views and posts the first load. A
 * subclass implements loadData(page) and answers with onDataLoaded or onLoadMoreError, while the
 * shared page counter is reset to 1 by refresh, advanced by load-more and stepped back on failure.
 * When the network is down, cached items or an error view replace the request, and the title bar
 * collapses on scroll only while rows are shown.
 */
package com.velriria.horoysdk.framework.fragment;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.framework.annotation.ItemLayout;
import com.velriria.horoysdk.framework.view.LoadStatusView;
import com.velriria.horoysdk.framework.view.YdjyLinearLayoutManager;
import com.velriria.horoysdk.util.NetworkUtils;
import com.velriria.horoysdk.util.To;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseListFragment
 */

public abstract class BaseListFragment<T> extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The same list object is handed to the adapter at construction and again by setNewData, so
     * adapter.addData appends here too and click positions index straight into it.
     */
    protected List<T> items = new ArrayList<>();
    /**
     * Built during field initialization, before any subclass field is assigned, so an overridden
     * getItemLayoutId must not read subclass state.
     */
    protected BaseQuickAdapter<T, BaseViewHolder> adapter = new BaseListAdapter();
    protected RecyclerView recyclerView;
    /**
     * 1-based number of the page most recently requested; loadData receives it and onDataLoaded
     * reads it to tell a first page from a later one.
     */
    protected int page = 1;
    protected int pageSize = 10;
    protected RelativeLayout containerLayout;
    protected AppBarLayout appBarLayout;
    protected CoordinatorLayout coordinatorLayout;
    protected RelativeLayout headerLayout;
    protected RelativeLayout headerScrollLayout;
    protected RelativeLayout footerLayout;
    protected RelativeLayout leftLayout;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected View dividerView;

    //标识短页不需要继续请求
    protected boolean shortPageEnds = true;
    /**
     * When false, updateScrollFlags always pins the title bar and scrollable header regardless of
     * data.
     */
    protected boolean scrollEnabled = true;

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_list_base;
    }

    /**
     * Final so the view lookup always precedes init; subclasses customise setup by overriding init
     * and calling super.
     */
    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        containerLayout = (RelativeLayout) rootView.findViewById(R.id.rl_container);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinator_layout);
        headerLayout = (RelativeLayout) rootView.findViewById(R.id.rl_header);
        headerScrollLayout = (RelativeLayout) rootView.findViewById(R.id.rl_header_scroll);
        footerLayout = (RelativeLayout) rootView.findViewById(R.id.rl_footer);
        leftLayout = (RelativeLayout) rootView.findViewById(R.id.rl_left);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeLayout_base_list_fragment);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rcv_base_list_fragment);
        dividerView = rootView.findViewById(R.id.divider_recycleview_top);
        init();
    }


    /**
     * Must run after the views are found, since each step dereferences them; pageSize is read from
     * getPageSize here, so that override takes effect only from this point.
     */
    @CallSuper
    //此方法在Activity启动后调用
    protected void init() {
        //===========================
        // SwipeRefreshLayout
        //===========================
        this.pageSize = getPageSize();
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(this);

        //===========================
        // RecyclerView
        //===========================
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.addOnItemTouchListener(clickListener);

        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.setAdapter(adapter);

        //===========================
        // LoadStatusView
        //===========================
        loadStatusView = new LoadStatusView(getActivity());
        // The status view becomes the adapter's empty view, so it fills the list area whenever
        // items is empty; its reload button reports to onClick.
        loadStatusView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(loadStatusView);
        loadStatusView.setReloadClickListener(this);

        // Posting defers the first load until the refresh layout is attached, so setRefreshing
        // shows its spinner; offline starts fall back to getCachedItems and show the error view
        // when that returns null or nothing.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (NetworkUtils.isNetworkUnavailable()) {
                    List<T> items1 = getCachedItems();
                    if (items1 == null || items1.size() == 0) {
                        loadStatusView.showError();
                        onEmptyCache();

                        // 没有缓存,关闭标题栏滚动
                        updateScrollFlags(false);

                        return;
                    }
                    items.clear();
                    items.addAll(items1);
                    adapter.setNewData(items);
                    // Cached rows are shown as complete, so scrolling to the end does not request
                    // another page from the cache.
                    adapter.loadMoreEnd();
                    updateScrollFlags(true);
                    return;
                }
                swipeRefreshLayout.setRefreshing(true);
                page = 1;
                loadData(page);
            }
        });

    }

    protected abstract void loadData(int page);


    /**
     * May be called from any thread, because the work is posted to the RecyclerView. With the
     * default pageSize of 10, a first page of 7 rows replaces the list and ends load-more, a first
     * page of 10 leaves it open, and an empty later page ends it while keeping current rows.
     */
    protected void onDataLoaded(final @Nullable List<T> data) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // stopLoading.
                finishLoading(false);

                if (data == null || data.size() == 0) {
                    // 没有数据
                    if (page == 1) {
                        // 没有数据,关闭标题栏滚动
                        updateScrollFlags(false);
                        items.clear();
                        loadStatusView.showNoData();
                        adapter.notifyDataSetChanged();
                        onEmptyResult();
                    } else {
                        adapter.loadMoreEnd();
                    }
                } else {
                    // has data
                    updateScrollFlags(true);
                    loadStatusView.showContent();
                    if (page == 1) {
                        // 第一页
                        items.clear();
                        items.addAll(data);
                        adapter.setNewData(items);
                        recyclerView.scrollToPosition(0);
                        // When shortPageEnds is off, only an empty page ends paging, so a short
                        // page still allows another request.
                        if (shortPageEnds) {
                            if (data.size() < pageSize) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            adapter.setEnableLoadMore(true);
                        }
                    } else {
                        // 加载更多
                        adapter.addData(data);
                        if (shortPageEnds) {
                            if (data.size() < pageSize) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            adapter.setEnableLoadMore(true);
                        }
                    }
                }
            }
        });
    }

    protected void onLoadMoreError() {
        // Steps back so the next load-more asks for the failed page again: failing on page 3
        // leaves page at 2, and the retry increments it to 3; page 1 is never lowered.
        if (page > 1) {
            page--;
        }

        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                finishLoading(true);

                // With nothing on screen the error view replaces the list; otherwise existing rows
                // stay and only a toast reports the failure.
                if (items == null || items.size() == 0) {
                    loadStatusView.showError();
                    adapter.notifyDataSetChanged();
                    onEmptyCache();

                    // 没有缓存,关闭标题栏滚动
                    updateScrollFlags(false);

                    return;
                }

                To.showErrorRes(R.string.request_data_error);
            }
        });
    }

    /**
     * Settles whichever loading indicator is active: the pull-down spinner is stopped, and the
     * adapter's load-more footer is marked failed or complete only if a load-more is in progress.
     */
    private void finishLoading(boolean isError) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (adapter.isLoading()) {
            if (isError) {
                adapter.loadMoreFail();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    public void refresh() {
        // rootView is set in onCreateView, so calls before the view exists are ignored.
        if (rootView == null) {
            return;
        }

        swipeRefreshLayout.setRefreshing(true);

        //重新加载.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        if (rootView == null) {
            return;
        }

        // Offline refreshes leave page and current rows untouched; the error view appears only
        // when nothing is listed.
        if (NetworkUtils.isNetworkUnavailable()) {
            swipeRefreshLayout.setRefreshing(false);

            //这里使用网络状态来选择展示
            if (items == null || items.size() == 0) {
                loadStatusView.showError();
                adapter.notifyDataSetChanged();
                onEmptyCache();
            }

            To.showErrorRes(R.string.network_break);
            return;
        }

        page = 1;
        loadData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Offline, the footer is marked failed without advancing page, so the counter stays
        // aligned with the last loaded page.
        if (NetworkUtils.isNetworkUnavailable()) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.loadMoreFail();
                    To.showErrorRes(R.string.network_break);
                }
            });
            return;
        }

        page++;
        loadData(page);
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager manager = new YdjyLinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        return manager;
    }

    /**
     * The title view and scrollable header must sit in an AppBarLayout, since their layout params
     * are cast to AppBarLayout.LayoutParams. SCROLL with ENTER_ALWAYS lets both scroll away with
     * the list and return on any downward scroll, while 0 pins them; scrollEnabled false forces
     * pinning.
     */
    public void updateScrollFlags(boolean isHavData) {
        if (!scrollEnabled) {
            isHavData = false;
        }
        //数据大于0时,需要上下滑动时隐藏TitleView
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) titleView.getLayoutParams();
        params.setScrollFlags(isHavData ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS : 0);
        titleView.setLayoutParams(params);

        //可滚动的HeaderView使用同样的滚动标志
        AppBarLayout.LayoutParams params2 = (AppBarLayout.LayoutParams) headerScrollLayout.getLayoutParams();
        params2.setScrollFlags(isHavData ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS : 0);
        headerScrollLayout.setLayoutParams(params2);
    }

    /** 将空数据view的高度收起为0 */
    public void collapseEmptyView() {
        // Zeroes the height of both the status view and the adapter's empty view container;
        // setHeaderAndEmpty(true) keeps header views displayed while the list is empty.
        ViewGroup.LayoutParams statusParams = loadStatusView.getLayoutParams();
        statusParams.height = 0;
        loadStatusView.setLayoutParams(statusParams);
        adapter.setHeaderAndEmpty(true);
        View emptyView = adapter.getEmptyView();
        ViewGroup.LayoutParams emptyParams = emptyView.getLayoutParams();
        emptyParams.height = 0;
        emptyView.setLayoutParams(emptyParams);
    }

    /**
     * Clicks resolve the row by position in items; an out-of-range position or a null element
     * gives a toast instead of a callback.
     */
    protected SimpleClickListener clickListener = new SimpleClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            T t = getItem(position);

            if (t != null) {
                onItemClicked(adapter, view, t);
                return;
            }
            To.showErrorRes(R.string.sorry_data_error);
        }

        @Override
        public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            T t = getItem(position);

            if (t != null) {
                onItemLongClicked(adapter, view, t);
                return;
            }
            To.showErrorRes(R.string.sorry_data_error);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            T t = getItem(position);

            if (t != null) {
                onChildClicked(adapter, view, t);
                return;
            }
            To.showErrorRes(R.string.sorry_data_error);
        }

        @Override
        public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
            T t = getItem(position);

            if (t != null) {
                onChildLongClicked(adapter, view, t);
                return;
            }
            To.showErrorRes(R.string.sorry_data_error);
        }

        private T getItem(int position) {
            T data = null;
            if (items != null && items.size() > position) {
                data = items.get(position);
            }
            return data;
        }
    };

    /**
     * item点击事件
     *
     * @param data item
     */
    protected void onItemClicked(BaseQuickAdapter adapter, View view, @NonNull T data) {

    }

    /**
     * item长按事件
     *
     * @param data item
     */
    protected void onItemLongClicked(BaseQuickAdapter adapter, View view, @NonNull T data) {

    }

    /**
     * 子条目点击事件
     *
     * @param data item
     */
    protected void onChildClicked(BaseQuickAdapter adapter, View view, @NonNull T data) {

    }

    /**
     * 子条目长按事件
     *
     * @param data item
     */
    protected void onChildLongClicked(BaseQuickAdapter adapter, View view, @NonNull T data) {

    }

    protected int getPageSize() {
        return 10;
    }

    @Override
    @OnClick({})
    public void onClick(View v) {
        // Only the status view's reload button is handled; while a refresh is already running a
        // please-wait toast is shown instead of starting another.
        if (v.getId() == R.id.bt_reload) {
            loadStatusView.showContent();
            if (swipeRefreshLayout.isRefreshing()) {
                To.showInfoRes(R.string.loading_please_wait);
            } else {
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        }
    }

    /** 处于网络异常时调用 */
    @Nullable
    protected List<T> getCachedItems() {
        // Returning null or an empty list makes an offline first load show the error view and call
        // onEmptyCache.
        return null;
    }

    /**
     * 空的缓存处理
     */
    protected void onEmptyCache() {

    }

    /**
     * 空数据处理
     */
    protected void onEmptyResult() {

    }

    protected int getItemLayoutId() {
        return 0;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    /**
     * Binds each row by delegating to the fragment's abstract convert, keeping row binding in the
     * subclass.
     */
    protected class BaseListAdapter extends BaseQuickAdapter<T, BaseViewHolder> {
        public BaseListAdapter() {
            super(BaseListFragment.this.getClass().getAnnotation(ItemLayout.class)==null?
                    BaseListFragment.this.getItemLayoutId():BaseListFragment.this.getClass().getAnnotation(ItemLayout.class).value(),
                    BaseListFragment.this.items);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            BaseListFragment.this.convert(helper, item);
        }
    }
}
