/*
 * Shows the selected project's functions in two grids and lets the user rearrange them. loadFuncs
 * fills topFuncs with fixed functions followed by custom ones, and bottomFuncs with the rest;
 * these two lists back the two adapters. The bottom button toggles edit mode, in which editable
 * items can be dragged within the top grid or moved between grids with each cell's op button, and
 * every such change sets dirty. Confirming a changed layout posts the custom ids to the server
 * and, on success, posts FunctionEditEvent. Fixed functions must stay the first fixedCount entries
 * of topFuncs, and adding to that list stops at fixedCount plus customLimit items.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.event.FunctionEditEvent;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.AllFuncResp;
import com.android.horoy.horoycommunity.model.FuncModel;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.android.horoy.horoycommunity.util.SelectFunctionUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Starter;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.aop.StarterAspect;
import com.velriria.horoysdk.framework.fragment.BaseFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.framework.view.ButtonBgUi;
import com.velriria.horoysdk.framework.view.GridDecoration;
import com.velriria.horoysdk.framework.view.YdjyGridLayoutManager;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.To;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

@Layout(R.layout.fragment_all_function)
@Title(value = "全部")
public class AllFunctionFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Static description of startAct's signature. It is built once in ajc$preClinit and reused by
     * every startAct call to create its join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AllFunctionFragment.java", AllFunctionFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startAct",
                "com.android.horoy.horoycommunity.fragment.AllFunctionFragment",
                "android.content.Context", "from", "", "void"), 73);
    }

    // 启动逻辑由 StarterAspect 织入
    @Starter
    public static void startAct(Context from) {
        // Packs the caller's context and a fresh join point into a closure and passes it to
        // StarterAspect.aroundStarter, whose around advice runs in place of the method body.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, from);
            StarterAspect aspect = StarterAspect.aspectOf();
            Object[] state = {from, point};
            aspect.aroundStarter(new AllFunctionFragment$AjcClosure1(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            // Any Throwable from the advice, checked or not, is rethrown unchanged through
            // rethrow$ rather than being wrapped.
            throw rethrow$(thrown);
        }
    }

    static final void startAct_aroundBody0(Context from, JoinPoint point) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initView must run before loadFuncs, because the load callback calls getAdapter() on both
        // grids and the adapters exist only once initView has set them.
        initView();
        loadFuncs();
    }

    @BindView(R.id.bt_bottom)
    ButtonBgUi bt_bottom;

    @BindView(R.id.rcv_top)
    RecyclerView rcv_top;
    @BindView(R.id.rcv_bottom)
    RecyclerView rcv_bottom;

    /**
     * Lists handed to the two adapters. The code only mutates them in place (clear, add, remove,
     * swap) and then notifies the matching adapter.
     */
    List<FuncModel> topFuncs = new ArrayList<>();
    List<FuncModel> bottomFuncs = new ArrayList<>();

    /**
     * Edit mode flag, read by both adapters to show op buttons and by the touch helper to allow
     * dragging. Every change of this flag is followed by notifyDataSetChanged on both grids so all
     * cells rebind.
     */
    boolean editable = false;
    /**
     * Set by any drag or move between grids while editing and cleared when edit mode starts. Its
     * value decides whether confirming sends a request or just leaves edit mode.
     */
    boolean dirty = false;
    /**
     * Number of custom functions the top grid may hold beyond the fixed ones, taken from
     * customSize. For example, fixedCount 3 and customLimit 5 cap additions once topFuncs has 8
     * items.
     */
    int customLimit = 0;
    /**
     * 固定功能个数
     */
    int fixedCount = 0;

    /**
     * Handles the reload button and the bottom button; the bottom button either enters edit mode
     * or confirms it, saving the layout when something changed.
     */
    @Override
    @OnClick({R.id.bt_reload, R.id.bt_bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_reload:
                loadFuncs();
                break;
            case R.id.bt_bottom:
                // Edit state is keyed off the button's label text, so the two case strings must
                // exactly match the texts set in each branch; any other label does nothing.
                switch (bt_bottom.getText().toString()) {
                    case "自定义修改":
                        editable = true;
                        rcv_top.getAdapter().notifyDataSetChanged();
                        rcv_bottom.getAdapter().notifyDataSetChanged();
                        bt_bottom.setText("确定");
                        // Cleared here so that confirming without any change skips the request.
                        dirty = false;
                        break;
                    case "确定":
                        // 如果没有改变过位置,直接退出编辑状态
                        if (!dirty) {
                            bt_bottom.setText("自定义修改");
                            editable = false;
                            rcv_top.getAdapter().notifyDataSetChanged();
                            rcv_bottom.getAdapter().notifyDataSetChanged();
                            return;
                        }
                        // 如果改变过位置,发送接口更新,成功后退出编辑状态
                        loadDialog.show();
                        // Only entries after the fixed prefix are sent, in current display order.
                        // For example, with fixedCount 3 and 7 items in topFuncs, indices 3 to 6
                        // give four ids.
                        List<Integer> ids = new ArrayList<>();
                        for (int i = fixedCount; i < topFuncs.size(); i++) {
                            ids.add(topFuncs.get(i).funId);
                        }
                        // Only onSuccess leaves edit mode, so if the request fails the screen
                        // stays in edit mode with the rearranged lists kept for another try.
                        HttpApi.postCustomFunc(this, ProjectManager.getInstance().getSelectedProjectCode(), ids, new ToErrorCallback<BaseResultModel>() {
                            @Override
                            public void onSuccess(@NonNull BaseResultModel resultModel) {
                                To.showInfo("修改成功");

                                bt_bottom.setText("自定义修改");
                                editable = false;
                                rcv_top.getAdapter().notifyDataSetChanged();
                                rcv_bottom.getAdapter().notifyDataSetChanged();

                                // Posted only after the server accepts the new order.
                                EventBus.getDefault().post(new FunctionEditEvent());

                            }

                            @Override
                            public void onAfter(int code) {
                                // Dismisses the loading dialog shown before the request.
                                loadDialog.dismiss();
                            }
                        });

                        break;
                }


                break;
        }

    }

    private void initView() {
        // Drag handling for the top grid only. Swiping never happens, because getMovementFlags
        // always passes 0 as the swipe flags.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // No dragging outside edit mode, and none for items whose editable is false.
                // loadFuncs sets editable to true for custom and other items but leaves fixed
                // items with the value they were received with.
                if (!editable)
                    return 0;
                int p = viewHolder.getAdapterPosition();
                FuncModel me = topFuncs.get(p);
                if (!me.editable)
                    return 0;

                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();

                FuncModel from = topFuncs.get(fromPosition);
                FuncModel to = topFuncs.get(toPosition);
                // Refusing moves that involve a non-editable item keeps the fixed functions at the
                // front of topFuncs, which the confirm step relies on when it skips the first
                // fixedCount entries.
                if (!from.editable || !to.editable)
                    return true;

                // Adjacent swaps shift the dragged item one slot at a time. Moving from 1 to 4
                // swaps (1,2), (2,3) and (3,4), so the item lands at 4 and the items that were at
                // 2 to 4 move to 1 to 3, which matches notifyItemMoved.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(topFuncs, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(topFuncs, i, i - 1);
                    }
                }
                rcv_top.getAdapter().notifyItemMoved(fromPosition, toPosition);

                dirty = true;
                return true;
            }


            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // When a drag starts (any non-idle state), the item vibrates for 70 ms and grows
                // by 5% over 200 ms; clearView undoes the scale.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null)
                        vibrator.vibrate(70);

                    viewHolder.itemView.animate().scaleX(1.05f).scaleY(1.05f).setDuration(200).start();
                }

                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);

                viewHolder.itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200).start();
                // Full rebind after the drag ends, so every cell is redrawn from the reordered
                // topFuncs.
                rcv_top.getAdapter().notifyDataSetChanged();
            }
        });
        touchHelper.attachToRecyclerView(rcv_top);


        // Both grids use five columns with 10 dp spacing and nested scrolling turned off.
        rcv_top.setNestedScrollingEnabled(false);
        rcv_top.setLayoutManager(new YdjyGridLayoutManager(getContext(), 5));
        rcv_top.addItemDecoration(new GridDecoration(5, 0, DensityUtils.dpToPx(10)));
        rcv_top.setAdapter(new BaseQuickAdapter<FuncModel, BaseViewHolder>(R.layout.item_all_function, topFuncs) {

            @Override
            protected void convert(BaseViewHolder helper, FuncModel item) {
                ImageView iv_image = ((ImageView) helper.getView(R.id.iv_image));
                ImageLoader.load(AllFunctionFragment.this, item.funIcon, iv_image);

                helper.setText(R.id.tv_name, item.funName);
                // The op button is hidden with INVISIBLE rather than GONE, so cells keep the same
                // layout inside and outside edit mode.
                helper.getView(R.id.bt_op).setVisibility(editable && item.editable ? View.VISIBLE : View.INVISIBLE);
                helper.setImageDrawable(R.id.bt_op, ResourceUtils.getDrawable(R.mipmap.ic_all_funcs_drop));
                // Registers the op button so that clicks on it reach onSimpleItemChildClick in the
                // listener below.
                helper.addOnClickListener(R.id.bt_op);
            }
        });
        rcv_top.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Moves the tapped item from the top grid to the end of the bottom grid; no limit
                // check is needed in this direction.
                FuncModel item = topFuncs.get(position);
                topFuncs.remove(item);
                bottomFuncs.add(item);

                rcv_top.getAdapter().notifyItemRemoved(position);
                // The insert position is the last index, where the item was just added.
                rcv_bottom.getAdapter().notifyItemInserted(bottomFuncs.size() - 1);

                dirty = true;
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a cell opens its function by funIdentity, but only outside edit mode.
                if (!editable)
                    SelectFunctionUtil.jumpToFunction(getActivity(), AllFunctionFragment.this, topFuncs.get(position).funIdentity);
            }
        });


        rcv_bottom.setNestedScrollingEnabled(false);
        rcv_bottom.setLayoutManager(new YdjyGridLayoutManager(getContext(), 5));
        rcv_bottom.addItemDecoration(new GridDecoration(5, 0, DensityUtils.dpToPx(10)));
        rcv_bottom.setAdapter(new BaseQuickAdapter<FuncModel, BaseViewHolder>(R.layout.item_all_function, bottomFuncs) {

            @Override
            protected void convert(BaseViewHolder helper, FuncModel item) {
                ImageView iv_image = ((ImageView) helper.getView(R.id.iv_image));
                ImageLoader.load(AllFunctionFragment.this, item.funIcon, iv_image);

                helper.setText(R.id.tv_name, item.funName);
                helper.setVisible(R.id.bt_op, editable && item.editable);
                helper.getView(R.id.bt_op).setVisibility(editable && item.editable ? View.VISIBLE : View.INVISIBLE);
                helper.setImageDrawable(R.id.bt_op, ResourceUtils.getDrawable(R.mipmap.ic_all_funcs_add));
                helper.addOnClickListener(R.id.bt_op);
            }
        });
        rcv_bottom.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Refuse the add when the top grid already holds fixedCount plus customLimit
                // items. For example, 3 fixed and a limit of 5 reject the add once topFuncs holds
                // 8.
                if (topFuncs.size() >= fixedCount + customLimit) {
                    To.showInfo("首页可配置功能位已满");
                    return;
                }

                FuncModel item = bottomFuncs.get(position);
                bottomFuncs.remove(item);
                // Appends at the end, so the moved item becomes the last custom function and is
                // sent last on confirm.
                topFuncs.add(item);

                rcv_top.getAdapter().notifyDataSetChanged();
                rcv_bottom.getAdapter().notifyItemRemoved(position);

                dirty = true;
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!editable)
                    SelectFunctionUtil.jumpToFunction(getActivity(), AllFunctionFragment.this, bottomFuncs.get(position).funIdentity);
            }
        });


    }

    private void loadFuncs() {
        // Also called by the reload button; the dialog stays up until onAfter.
        loadDialog.show();
        HttpApi.getAllFuncs(this, ProjectManager.getInstance().getSelectedProjectCode(), new ToErrorCallback<AllFuncResp>() {
            @Override
            public void onSuccess(@NonNull AllFuncResp resultModel) {
                // A reply without a result throws before either list is touched, so the grids keep
                // their previous content.
                if (resultModel.result == null)
                    throw new RuntimeException("数据为空");

                // Both lists are rebuilt from scratch on every load, which discards any unsaved
                // edits.
                topFuncs.clear();
                bottomFuncs.clear();

                // Custom and other items are marked editable so they can be dragged and moved
                // between grids.
                if (resultModel.result.custom != null)
                    for (FuncModel m : resultModel.result.custom)
                        m.editable = true;
                if (resultModel.result.other != null)
                    for (FuncModel m : resultModel.result.other)
                        m.editable = true;

                // The top list is the fixed items followed by the custom items; this order is what
                // makes the first fixedCount entries the fixed ones.
                if (resultModel.result.fixed != null)
                    topFuncs.addAll(resultModel.result.fixed);
                if (resultModel.result.custom != null)
                    topFuncs.addAll(resultModel.result.custom);
                if (resultModel.result.other != null)
                    bottomFuncs.addAll(resultModel.result.other);

                HomePageFragment.filterHiddenFunctions(topFuncs);
                HomePageFragment.filterHiddenFunctions(bottomFuncs);

                // fixedCount is the size of the fixed list after filtering; if no fixed list
                // comes back, the old value remains.
                if (resultModel.result.fixed != null) {
                    // Filtering a copy of the fixed list gives the number of fixed items still at
                    // the front of topFuncs. For example, 4 fixed items with 1 hidden give
                    // fixedCount 3.
                    List<FuncModel> shownFixed = new ArrayList<>(resultModel.result.fixed);
                    HomePageFragment.filterHiddenFunctions(shownFixed);
                    fixedCount = shownFixed.size();
                }
                // Together with fixedCount, this sets the cap checked when adding from the bottom
                // grid.
                customLimit = resultModel.result.customSize;

                rcv_top.getAdapter().notifyDataSetChanged();
                rcv_bottom.getAdapter().notifyDataSetChanged();

                // Switches the status view to content only after both adapters have been notified.
                loadStatusView.showContent();
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                super.onError(call, e, id);
                // Shows the error state; bt_reload calls loadFuncs again.
                loadStatusView.showError();
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }
        });

    }

    /**
     * Rethrows any Throwable without wrapping it. The unchecked cast to T is erased at runtime, so
     * a checked exception passes through startAct without a throws clause, and the
     * RuntimeException return type only lets callers write throw rethrow$(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
