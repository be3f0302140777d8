/*
 * Shows one community topic, with its author, text, images, attachments and embedded web content,
 * above a pager with two comment lists, and handles reply, praise, favourite and delete actions.
 * onActivityCreated reads the topic id and wires the listeners, then loadTopicDetail fetches the
 * topic. On success, bindTopicContent fills the header, and the comment fragments are created
 * once. The reply target (replyToUserId, replyToCommentId) is shared state: setReplyTarget and
 * resetCommentHint set it, and sendComment reads it. Successful actions post EventBus events,
 * which other screens and this fragment's own subscriber react to by refreshing.
 */
package com.android.horoy.horoycommunity.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.activity.FriendInformationActivity;
import com.android.horoy.horoycommunity.dialog.MenuWindow;
import com.android.horoy.horoycommunity.event.TopicCommentStatusChangeEvent;
import com.android.horoy.horoycommunity.event.TopicDeleteEvent;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.CommentQueryModel;
import com.android.horoy.horoycommunity.model.CommunityDetailsResult;
import com.android.horoy.horoycommunity.model.HomeProject;
import com.android.horoy.horoycommunity.model.TopicDetailFileModel;
import com.android.horoy.horoycommunity.model.UserInfoModel;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velriria.horoysdk.framework.activity.LookBigImageMaxActivity;
import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.framework.adapter.RetainFragmentAdapter;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.dialog.AlertDialog;
import com.velriria.horoysdk.framework.fragment.BaseFragment;
import com.velriria.horoysdk.framework.fragment.BaseWebFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.framework.view.BaseWebView;
import com.velriria.horoysdk.framework.view.ButtonBgUi;
import com.velriria.horoysdk.framework.view.CircleImageView;
import com.velriria.horoysdk.framework.view.DividerDecoration;
import com.velriria.horoysdk.framework.view.MImageView;
import com.velriria.horoysdk.framework.view.YdjyGridLayoutManager;
import com.velriria.horoysdk.framework.view.YdjyLinearLayoutManager;
import com.velriria.horoysdk.framework.view.YdjyViewPager;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.DeviceUtils;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.SoftkeyUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.TimeUtils;
import com.velriria.horoysdk.util.To;
import com.velriria.horoysdk.util.ViewUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.fragment_topic_detail)
@Title("帖子详情")
public class TopicDetailFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.layout_topic_content)
    ViewGroup layout_topic_content;
    @BindView(R.id.iv_avatar)
    CircleImageView iv_avatar;
    @BindView(R.id.iv_official)
    ImageView iv_official;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;
    @BindView(R.id.tv_read_count)
    TextView tv_read_count;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.webView)
    BaseWebView webView;
    @BindView(R.id.webview_attachment)
    TextView webview_attachment;
    @BindView(R.id.webView_file)
    RecyclerView webView_file;
    @BindView(R.id.fl_images)
    FrameLayout fl_images;
    @BindView(R.id.rcv_images)
    RecyclerView rcv_images;
    @BindView(R.id.iv_content)
    MImageView iv_content;
    @BindView(R.id.ll_comment_type)
    LinearLayout ll_comment_type;
    @BindView(R.id.btn_all)
    TextView btn_all;
    @BindView(R.id.btn_just_master)
    TextView btn_just_master;
    @BindView(R.id.indicator_all)
    View indicator_all;
    @BindView(R.id.indicator_just_master)
    View indicator_just_master;
    @BindView(R.id.viewpager)
    YdjyViewPager viewpager;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.btn_comment_send)
    ButtonBgUi btn_comment_send;
    @BindView(R.id.btn_praise)
    TextView btn_praise;
    @BindView(R.id.et_comment)
    EditText et_comment;

    /**
     * Opens this fragment in a host activity with the topic id under "EXTRA_DATA", the same key
     * onActivityCreated reads back. A null context or an empty id returns without launching
     * anything.
     */
    public static void startAct(@NonNull Context context, String topicId) {
        if (context == null || StringUtils.isEmpty(topicId)) return;
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_DATA", topicId);
        OneFragmentActivity.launch(context, TopicDetailFragment.class, bundle);
    }

    /**
     * Starts empty rather than null so the string concatenation in loadTopicDetail and the isEmpty
     * checks before sending a comment behave predictably before the arguments are read.
     */
    private String topicId = "";
    /**
     * Null until the first successful load. Most click handlers return early while it is null, and
     * bindTopicContent, the praise and collect toggles and resetCommentHint all read and mutate
     * this one object.
     */
    private CommunityDetailsResult.CommunityDetails communityDetails;
    /**
     * True when the logged-in user wrote the topic. It decides whether the title-bar button opens
     * the more menu (favourite plus delete) or toggles the favourite directly.
     */
    private boolean isMyTopic = false;
    private String replyToUserId;
    /**
     * "0" marks a top-level comment on the topic itself. setReplyTarget replaces it with a comment
     * id when replying inside a thread.
     */
    private String replyToCommentId = "0";
    /**
     * Filled only once, on the first successful load. Its size being zero doubles as the "comment
     * lists not ready yet" flag for pull-to-refresh and the tab buttons.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps the keyboard hidden on entry even though the layout contains the comment EditText.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Falls back to an empty id when there are no arguments, so the detail request still runs
        // and the server reports the error.
        topicId = getArguments() == null ? "" : getArguments().getString("EXTRA_DATA", "");

        // The same fragment is the title bar's right-button listener; its taps arrive in onClick
        // as R.id.iv_title_right.
        titleView.rightView.setPadding(DensityUtils.dpToPx(11), 0, DensityUtils.dpToPx(11), 0);
        titleView.setRightImage(R.mipmap.community_collection).setRightClickListener(this);

        refresh_layout.setColorSchemeColors(ResourceUtils.getColor(R.color.colorPrimary));
        refresh_layout.setOnRefreshListener(this);
        // Pull-to-refresh is allowed only when the app bar is fully expanded (offset 0) and the
        // comment fragments exist. Otherwise a downward swipe inside a scrolled comment list would
        // trigger a refresh instead of scrolling the header back.
        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                refresh_layout.setEnabled(fragments.size() > 0 && verticalOffset == 0);
            }
        });

        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Swaps the send button and the praise button so exactly one is visible. Any typed
            // text shows send, and an empty field shows praise again.
            @Override
            public void afterTextChanged(Editable editable) {
                btn_comment_send.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
                btn_praise.setVisibility(editable.length() <= 0 ? View.VISIBLE : View.GONE);
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Keeps the two tab labels and underline indicators in step with the pager, whether
            // the page changed by swiping or through setCurrentItem in onClick. Page 0 is "all
            // comments" and page 1 the author-only list.
            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        indicator_all.setVisibility(View.VISIBLE);
                        indicator_just_master.setVisibility(View.GONE);
                        btn_all.setTextColor(ResourceUtils.getColor(R.color.text_black));
                        btn_just_master.setTextColor(ResourceUtils.getColor(R.color.text_gray));
                        break;
                    case 1:
                        indicator_all.setVisibility(View.GONE);
                        indicator_just_master.setVisibility(View.VISIBLE);
                        btn_all.setTextColor(ResourceUtils.getColor(R.color.text_gray));
                        btn_just_master.setTextColor(ResourceUtils.getColor(R.color.text_black));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Shows the spinner before the first request; the request's onAfter clears it whatever the
        // outcome.
        refresh_layout.setRefreshing(true);
        loadTopicDetail();
    }

    /**
     * Fetches the topic and routes every outcome to the status view. An empty result or a business
     * error shows the server's desc when it has one and a generic error otherwise, and a network
     * error shows the generic error. The error views get this fragment as their listener, so a
     * reload tap comes back to onClick as bt_reload.
     */
    private void loadTopicDetail() {
        HttpApi.getTopicDetail(this, topicId + "", new ToErrorCallback<CommunityDetailsResult>() {
            @Override
            public void onSuccess(@NonNull CommunityDetailsResult result) {
                if (result.getResult() == null) {
                    if (!StringUtils.isEmpty(result.desc)) {
                        loadStatusView.showError(result.desc, TopicDetailFragment.this);
                    } else {
                        loadStatusView.showError(TopicDetailFragment.this);
                    }
                    return;
                }
                loadStatusView.showContent();
                // Stored before resetCommentHint runs, because that method takes the default reply
                // recipient (the topic author) from this object.
                communityDetails = result.getResult();
                resetCommentHint();
                bindTopicContent();
                // The adapter check makes the two comment fragments and the pager adapter get
                // created only on the first successful load. Later refreshes and reloads rebind
                // the header but reuse the same pages, which refresh themselves through onRefresh.
                if (viewpager.getAdapter() == null) {
                    fragments.add(TopicCommentListFragment.newInstance(0, communityDetails));
                    fragments.add(TopicCommentListFragment.newInstance(1, communityDetails));
                    viewpager.setAdapter(new RetainFragmentAdapter(getChildFragmentManager(), fragments));
                }
            }

            @Override
            public void onBusinessError(@NonNull CommunityDetailsResult result) {
                super.onBusinessError(result);
                if (!StringUtils.isEmpty(result.desc)) {
                    loadStatusView.showError(result.desc, TopicDetailFragment.this);
                } else {
                    loadStatusView.showError(TopicDetailFragment.this);
                }
            }

            @Override
            public void onNetworkError(@Nullable Call call, @Nullable Exception e, int id) {
                super.onNetworkError(call, e, id);
                loadStatusView.showError(TopicDetailFragment.this);
            }

            @Override
            public void onAfter(int id) {
                refresh_layout.setRefreshing(false);
            }
        });
    }

    @SuppressLint("DefaultLocale")
    private void bindTopicContent() {
        if (communityDetails == null || rootView == null) return;
        iv_official.setVisibility(communityDetails.isOfficialUser() ? View.VISIBLE : View.GONE);
        ImageLoader.load(this, communityDetails.getHeadImgUrl(), iv_avatar);
        tv_name.setText(communityDetails.getUserName());
        tv_date.setText(TimeUtils.formatRelativeTime(TimeUtils.parseTime(
                communityDetails.getCreateDate(), TimeUtils.TimeFormat.YYYY_MM_DD_HH_MM_SS)));
        tv_comment_count.setText(communityDetails.getCommentCount());
        tv_read_count.setText(communityDetails.getPageViews() + "");
        tv_content.setText(communityDetails.getContent());
        // An empty text body collapses tv_content to zero height, and the image block loses its
        // 10sp top margin, so an image-only post has no blank gap above the pictures.
        ViewUtils.setSize(tv_content, null, StringUtils.isEmpty(
                communityDetails.getContent()) ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewUtils.setMargins(fl_images, null, DensityUtils.spToPx(
                StringUtils.isEmpty(communityDetails.getContent()) ? 0 : 10), null, null);

        if (!StringUtils.isEmpty(communityDetails.contentUrl)) {
            UserInfoModel userInfoModel = AcM.getInstance().getUserInfo();
            String code = ProjectManager.getInstance().getSelectedProjectCode();
            webView.setVisibility(View.VISIBLE);
            // The user id and selected project code are appended with a leading "&", so contentUrl
            // is expected to already carry a query string. A logged-out user sends an empty
            // userId.
            webView.loadUrl(communityDetails.contentUrl +
                    String.format("&userId=%s&projectCode=%s", userInfoModel == null ? "" : userInfoModel.getUserId(),
                            code));
        } else {
            webView.setVisibility(View.GONE);
        }

        if (communityDetails.attrInfo != null && communityDetails.attrInfo.size() > 0) {
            webview_attachment.setVisibility(View.VISIBLE);
            webView_file.setVisibility(View.VISIBLE);
            webView_file.setLayoutManager(new YdjyLinearLayoutManager(getActivity()));
            webView_file.setAdapter(new BaseQuickAdapter<TopicDetailFileModel, BaseViewHolder>
                    (R.layout.item_common_textview, communityDetails.attrInfo) {
                @Override
                protected void convert(BaseViewHolder helper, TopicDetailFileModel item) {
                    helper.setText(R.id.tv_name, item.name);
                }
            });
            // Binding runs again on every refresh, so the previous attachment listener is removed
            // before a new one is added. Without this, one tap would open the same attachment
            // several times.
            if (fileItemClickListener != null) {
                webView_file.removeOnItemTouchListener(fileItemClickListener);
            }
            fileItemClickListener = new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                    try {
                        // Office documents go through the online viewer, everything else through the bundled PDF page
                        if (communityDetails.attrInfo.get(i).url.endsWith(".doc") ||
                                communityDetails.attrInfo.get(i).url.endsWith(".docx") ||
                                communityDetails.attrInfo.get(i).url.endsWith(".xls") ||
                                communityDetails.attrInfo.get(i).url.endsWith(".xlsx") ||
                                communityDetails.attrInfo.get(i).url.endsWith(".ppt") ||
                                communityDetails.attrInfo.get(i).url.endsWith(".pptx")) {
                            // The attachment URL is appended to the viewer address exactly as
                            // given, without encoding, and the attachment name becomes the page
                            // title.
                            BaseWebFragment.start(
                                    getActivity(), "http://view.officeapps.live.com/op/view.aspx?src=" +
                                            communityDetails.attrInfo.get(i).url, communityDetails.attrInfo.get(i).name);
                        } else {
                            BaseWebFragment.start(
                                    getActivity(), "file:///android_asset/pdf.html?" +
                                            communityDetails.attrInfo.get(i).url, communityDetails.attrInfo.get(i).name);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            webView_file.addOnItemTouchListener(fileItemClickListener);
        }

        if (!StringUtils.isEmpty(communityDetails.getImgUrl())) {
            // imgUrl is a comma-separated list. A single entry gets a large standalone image, and
            // two or more get a three-column grid.
            String[] imgs = communityDetails.getImgUrl().split(",");
            if (imgs.length == 1) {
                rcv_images.setVisibility(View.GONE);
                iv_content.setVisibility(View.VISIBLE);
                // Reserves a 200dp height before the bitmap arrives so the layout does not jump
                // from zero height.
                ViewUtils.setSize(iv_content, null, DensityUtils.dpToPx(200));
                Glide.with(getActivity()).load(imgs[0]).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(new
                        SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        iv_content.setImageDrawable(ResourceUtils.getDrawable(R.drawable.default_image));
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap,
                                                GlideAnimation<? super Bitmap>
                                                        glideAnimation) {
                        if (bitmap == null) return;
                        iv_content.setImageBitmap(bitmap);
                        // Portrait images stay 200dp tall. A wider image is scaled to keep its
                        // aspect ratio against a 200dp width: with 200dp equal to 600px, a
                        // 1200x800 bitmap gets 600 * 800 / 1200 = 400px.
                        if (bitmap.getHeight() > bitmap.getWidth()) {
                            ViewUtils.setSize(iv_content, null, DensityUtils.dpToPx(200));
                        } else {
                            ViewUtils.setSize(iv_content, null, DensityUtils.dpToPx(200) * bitmap.getHeight() / bitmap.getWidth());
                        }
                    }
                });
            } else {
                List<String> imgList = Arrays.asList(imgs);
                rcv_images.setVisibility(View.VISIBLE);
                iv_content.setVisibility(View.GONE);
                rcv_images.setLayoutManager(new YdjyGridLayoutManager(getActivity(), 3));
                // The decoration is added only when none exists, because rebinding would otherwise
                // stack a new 2dp spacing each time.
                if (rcv_images.getItemDecorationCount() == 0) {
                    rcv_images.addItemDecoration(new DividerDecoration(
                            DensityUtils.dpToPx(2), 0, 0, R.color.transparent));
                }
                rcv_images.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(
                        R.layout.item_image_upload, imgList) {
                    @Override
                    protected void convert(BaseViewHolder holder, String item) {
                        View view = holder.getConvertView();
                        ViewGroup.LayoutParams params = view.getLayoutParams();
                        // Forces square cells sized to a third of the screen width minus 24dp of
                        // total padding. For example, a 1080px screen at density 3 gives (1080 -
                        // 72) / 3 = 336px per side.
                        params.width = (DeviceUtils.getScreenWidth() - DensityUtils.dpToPx(24)) / 3;
                        params.height = params.width;
                        view.setLayoutParams(params);
                        ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);
                        ImageLoader.load(TopicDetailFragment.this, item, iv_image);
                        // The shared upload-cell layout has a delete button that has no use on a
                        // read-only post, so it is hidden here.
                        holder.setGone(R.id.btn_delete, false);
                    }
                });

                // Unlike the attachment listener, this one is created and attached only once. It
                // reads the adapter's current data at click time, so a rebind with new image URLs
                // is still reflected.
                if (imageItemClickListener == null) {
                    imageItemClickListener = new OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                            try {
                                final ArrayList list = new ArrayList((List<String>) ((BaseQuickAdapter) rcv_images.getAdapter()).getData());
                                LookBigImageMaxActivity.launch(getActivity(), list, i);
                                // Cancels the reply reset that the grid's touch listener posts on
                                // finger-up, so opening an image viewer does not also clear a
                                // reply the user had chosen.
                                rcv_images.removeCallbacks(resetReplyTask);
                            } catch (Exception e) {
                            }
                        }
                    };
                    rcv_images.addOnItemTouchListener(imageItemClickListener);
                }

                // A tap on the grid resets the reply target unless an image click cancels it first
                rcv_images.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                            // The 200ms delay leaves time for the item click above to cancel this
                            // reset. Returning false keeps the RecyclerView's own touch and scroll
                            // handling intact.
                            rcv_images.postDelayed(resetReplyTask, 200);
                        }
                        return false;
                    }
                });
            }
        } else {
            // Hides both image views when there are no URLs, because a rebind may follow an
            // earlier state that showed images.
            rcv_images.setVisibility(View.GONE);
            iv_content.setVisibility(View.GONE);
        }

        UserInfoModel model = AcM.getInstance().getUserInfo();
        // True only when a user is logged in and that user's id, as a string, equals the topic
        // author's id. A logged-out viewer is never the owner.
        isMyTopic = !(model == null || !(model.getUserId() + "").equals(communityDetails.getUserId()));
        if (isMyTopic) {
            titleView.setRightImage(R.mipmap.mine_more_image);
        } else if (communityDetails.getIsFavorite().equals("00")) {
            titleView.setRightImage(R.mipmap.community_collection);
        } else {
            titleView.setRightImage(R.mipmap.community_collection_true);
        }
        refreshPraiseView();
    }

    @Override
    public void onRefresh() {
        loadTopicDetail();
        if (fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                ((TopicCommentListFragment) fragment).onRefresh();
            }
        }
    }

    /**
     * Some ids handled in the switch are not in this annotation. iv_title_right comes from the
     * title bar listener set in onActivityCreated, and bt_reload from the error view given this
     * fragment in loadTopicDetail.
     */
    @OnClick({R.id.iv_avatar, R.id.iv_content, R.id.btn_all, R.id.btn_just_master, R.id.btn_comment_send,
            R.id.btn_praise, R.id.layout_topic_content, R.id.fl_images})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_topic_content:
            case R.id.fl_images:
                if (communityDetails == null) return;
                // Tapping the topic body or its image area switches the comment box back to a
                // plain reply to the topic author and opens the keyboard.
                setReplyTarget(null, null);
                break;
            case R.id.iv_avatar:
                if (communityDetails == null) return;

                Intent intent = new Intent(getActivity(), FriendInformationActivity.class);

                intent.putExtra("UserId",
                        communityDetails.getUserId());

                getActivity().startActivity(intent);
                break;
            case R.id.iv_content:
                if (communityDetails == null) return;
                ArrayList<String> imgs = new ArrayList<>();
                // Opens the full-screen viewer with the raw imgUrl as the only entry; this view is
                // shown only in the single-image case.
                imgs.add(communityDetails.imgUrl);

                LookBigImageMaxActivity.launch(getActivity(), imgs, 0);
                break;
            case R.id.btn_all:
                if (fragments.size() == 0) return;
                if (communityDetails == null) return;
                viewpager.setCurrentItem(0);
                break;
            case R.id.btn_just_master:
                if (fragments.size() == 0) return;
                viewpager.setCurrentItem(1);
                break;
            case R.id.btn_comment_send:
                if (communityDetails == null) return;
                // replyToUserId is set only once resetCommentHint or setReplyTarget has run with
                // data, so sending is silently blocked until a reply recipient is known.
                if (StringUtils.isEmpty(topicId) || StringUtils.isEmpty(replyToUserId))
                    return;
                if (StringUtils.isEmpty(et_comment.getText())) {
                    To.showWarning("请输入评论内容");
                    return;
                }

                loadDialog.show();
                // The loading dialog is shown before the auth check so the user gets feedback
                // during a possible login flow. A failed check dismisses it here, while on success
                // sendComment shows it again and its onAfter dismisses it.
                AcM.getInstance().checkAuth(getActivity(), this, "",
                        new AcM.CheckAuthCallback() {
                            @Override
                            public void onResult(boolean success) {
                                if (!success) {
                                    loadDialog.dismiss();
                                    return;
                                }

                                sendComment(topicId, replyToUserId, replyToCommentId);
                            }
                        });
                break;
            case R.id.btn_praise:
                if (communityDetails == null) return;
                loadDialog.show();
                AcM.getInstance().checkAuth(getActivity(), this, "",
                        new AcM.CheckAuthCallback() {
                            @Override
                            public void onResult(boolean success) {
                                if (!success) {
                                    loadDialog.dismiss();
                                    return;
                                }
                                // Sends the opposite of the current state: "00" when already
                                // praised (un-praise), "01" otherwise. The "01" argument before it
                                // is passed unchanged on every call.
                                HttpApi.topicBelaud(TopicDetailFragment.this, communityDetails.getTopicId(),
                                        "01", communityDetails.isPraised() ? "00" : "01",
                                        new ToErrorCallback<BaseResultModel>() {
                                            @Override
                                            public void onSuccess(@NonNull BaseResultModel result) {
                                                // isBelaud is flipped first, and belaudCount is
                                                // adjusted afterwards using the new state. A fresh
                                                // praise therefore adds 1 and an un-praise subtracts
                                                // 1, and the button is then redrawn from these local
                                                // values without reloading.
                                                communityDetails.isBelaud = communityDetails.isPraised() ? "00" : "01";
                                                communityDetails.belaudCount += communityDetails.isPraised() ? 1 : -1;
                                                refreshPraiseView();
                                            }

                                            @Override
                                            public void onAfter(int id) {
                                                loadDialog.dismiss();
                                            }
                                        });
                            }
                        });

                break;
            case R.id.iv_title_right:
                // Non-owners see a favourite icon that toggles directly, and owners get the
                // drop-down menu with favourite and delete.
                if (!isMyTopic) {
                    toggleCollect();
                    break;
                }
                showMoreMenu();
                break;
            case R.id.bt_reload:
                loadTopicDetail();
                break;
        }
    }

    /**
     * Builds a two-entry drop-down anchored under the title-bar button and shifted up 12dp. Each
     * entry's tag string, not its position, picks the action, so reordering the list keeps the
     * behaviour.
     */
    private void showMoreMenu() {
        final List<MenuWindow.Item> items = new ArrayList<>();
        items.add(new MenuWindow.Item("收藏",
                !communityDetails.isCollected() ? R.mipmap.community_collection :
                        R.mipmap.community_collection_true, "collect"));
        items.add(new MenuWindow.Item("删除", R.mipmap.delete_topic, "delete"));
        if (items.size() == 0) return;
        MenuWindow menuWindow = new MenuWindow(getActivity(), items, new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (items.get(position).tag) {
                    case "collect":
                        toggleCollect();
                        break;
                    case "delete":
                        confirmDeleteTopic();
                        break;
                }
            }
        });
        menuWindow.showAsDropDown(titleView.rightView, 0, -DensityUtils.dpToPx(12));
    }

    /**
     * Deletion needs an explicit confirmation; the negative button has no listener and only closes
     * the dialog.
     */
    private void confirmDeleteTopic() {
        new AlertDialog(getActivity()).setContent("确认删除？").setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteTopic();
                    }
                }).show();
    }

    /**
     * After the auth check passes, deletes the topic on the server. On success it posts a
     * TopicDeleteEvent with the topic id so other screens can drop the topic, then closes this
     * screen. The dialog is dismissed in onAfter on success and failure alike, or directly when
     * auth fails.
     */
    private void deleteTopic() {
        loadDialog.show();
        AcM.getInstance().checkAuth(getActivity(), this, "",
                new AcM.CheckAuthCallback() {
                    @Override
                    public void onResult(boolean success) {
                        if (!success) {
                            loadDialog.dismiss();
                            return;
                        }
                        HttpApi.deleteTopic(TopicDetailFragment.this, communityDetails.getTopicId(),
                                new ToErrorCallback<BaseResultModel>() {
                                    @Override
                                    public void onSuccess(@NonNull BaseResultModel result) {
                                        To.showSuccess("删除成功");
                                        EventBus.getDefault().post(new TopicDeleteEvent(communityDetails.getTopicId()));
                                        getActivity().finish();
                                    }

                                    @Override
                                    public void onAfter(int id) {
                                        loadDialog.dismiss();
                                    }
                                });
                    }
                });
    }

    /**
     * Flips the favourite state on the server and mirrors it locally. The request sends "00" to
     * un-collect when already collected and "01" otherwise; the loading dialog appears only after
     * auth succeeds.
     */
    private void toggleCollect() {
        if (communityDetails == null) return;
        AcM.getInstance().checkAuth(getActivity(), this, "",
                new AcM.CheckAuthCallback() {
                    @Override
                    public void onResult(boolean success) {
                        if (!success) return;
                        loadDialog.show();
                        HttpApi.topicCollect(TopicDetailFragment.this, communityDetails.getTopicId(),
                                communityDetails.isCollected() ? "00" : "01", new ToErrorCallback<BaseResultModel>() {
                                    @Override
                                    public void onSuccess(@NonNull BaseResultModel result) {
                                        // Toggles the local flag between "00" and "01". An empty
                                        // value counts as not "00" and becomes "00", the same as a
                                        // collected topic being un-collected.
                                        communityDetails.isFavorite = StringUtils.isEmpty(communityDetails.getIsFavorite())
                                                || !communityDetails.getIsFavorite().equals("00") ? "00" : "01";
                                        // Non-owners get their feedback from the title-bar icon
                                        // changing. Owners have no favourite icon visible, since
                                        // the menu has already closed, so they get a toast saying
                                        // which way it went.
                                        if (!isMyTopic) {
                                            if (!communityDetails.isCollected()) {
                                                titleView.setRightImage(R.mipmap.community_collection);
                                            } else {
                                                titleView.setRightImage(R.mipmap.community_collection_true);
                                            }
                                        } else {
                                            To.showSuccess(!communityDetails.isCollected() ?
                                                    "取消收藏成功" : "收藏成功!");
                                        }

                                    }

                                    @Override
                                    public void onAfter(int id) {
                                        loadDialog.dismiss();
                                    }
                                });
                    }
                });


    }

    /**
     * Redraws the praise button from communityDetails: a compact count from formatCount, plus a
     * grey outline heart when isBelaud is "00" or a red filled heart otherwise. It assumes
     * communityDetails is non-null, which both callers guarantee.
     */
    private void refreshPraiseView() {
        btn_praise.setText(formatCount(communityDetails.getBelaudCount()));
        if (communityDetails.getIsBelaud().equals("00")) {
            ViewUtils.setCompoundDrawable(btn_praise, R.mipmap.like_false,
                    ViewUtils.Direction.TOP);
            btn_praise.setTextColor(getResources().getColor(R.color.text_gray));
        } else {
            ViewUtils.setCompoundDrawable(btn_praise, R.mipmap.like_true,
                    ViewUtils.Direction.TOP);
            btn_praise.setTextColor(getResources().getColor(R.color.text_red));
        }
    }

    /**
     * Returns counts below 1000 as plain digits, and otherwise thousands with one decimal and a
     * "k" suffix, dropping a trailing ".0". For example, 999 gives "999", 1500 gives "1.5k", 2000
     * formats as "2.0" and becomes "2k", and 12345 gives "12.3k". Any formatting failure falls
     * back to the plain number.
     */
    public static String formatCount(int count) {
        if (count < 1000) return count + "";
        try {
            String result = new DecimalFormat("#.0").format(count / 1000f);
            // Cutting two characters removes the ".0" pair, which is safe because "#.0" always
            // ends in a dot and a single digit.
            result = (result.charAt(result.length() - 1) == '0' ?
                    result.substring(0, result.length() - 2) : result) + "k";
            return result;
        } catch (Exception e) {
            return count + "";
        }
    }

    /**
     * Kept in a field so bindTopicContent can tell whether the image grid already has its click
     * listener.
     */
    OnItemClickListener imageItemClickListener = null;

    /**
     * Kept in a field so the previous attachment listener can be removed before a rebind attaches
     * a new one.
     */
    OnItemClickListener fileItemClickListener = null;

    /**
     * A single shared instance, so the image click handler can cancel exactly the reset that the
     * grid's touch listener posted.
     */
    Runnable resetReplyTask = new Runnable() {
        @Override
        public void run() {
            setReplyTarget(null, null);
        }
    };

    /**
     * Sets who the next comment answers and opens the keyboard on the input. A null comment
     * returns to replying to the topic author. A comment alone targets that comment's author. With
     * a sub-comment, the reply goes to the sub-comment's author but stays under the parent
     * comment's id, so the thread stays one level deep.
     */
    public void setReplyTarget(CommentQueryModel comment, CommentQueryModel.CommentQuery subComment) {
        if (comment == null) {
            resetCommentHint();
        } else if (subComment == null) {
            et_comment.setHint("回复" + comment.getFromUserName() + "：");
            replyToCommentId = comment.commentId;
            replyToUserId = comment.fromUserId;
        } else {
            et_comment.setHint("回复" + subComment.getFromUserName() + "：");
            replyToCommentId = comment.commentId;
            replyToUserId = subComment.fromUserId;
        }
        SoftkeyUtils.showSoftKeyboard(getActivity(), et_comment);
    }

    /**
     * Restores the default reply: a top-level comment ("0") addressed to the topic author. Before
     * the topic has loaded, the recipient is left as it was, so it may still be null.
     */
    public void resetCommentHint() {
        et_comment.setHint("我也说一句");
        replyToCommentId = "0";
        if (communityDetails != null) {
            replyToUserId = communityDetails.getUserId();
        }
    }

    /**
     * Posts the typed text with the given recipient and comment ids plus the selected project's
     * code and name. It returns without sending, and without dismissing any dialog, when no
     * project is selected. The send button is made unclickable until the request finishes to block
     * duplicate submissions.
     */
    public void sendComment(String topicId, String replyToUserId, String replyToCommentId) {
        HomeProject project = ProjectManager.getInstance().getSelectedProject();
        if (project == null) return;
        btn_comment_send.setClickable(false);
        loadDialog.show();
        HttpApi.topicComment(this, et_comment.getText()
                        .toString(), replyToUserId, project.getCode(), topicId, project.getName(), replyToCommentId,
                new ToErrorCallback<BaseResultModel>() {
                    @Override
                    public void onSuccess(@NonNull BaseResultModel result) {
                        et_comment.setText("");
                        et_comment.clearFocus();

                        // A type 2 event tells listeners a comment was added. This fragment's own
                        // subscriber reacts to it by refreshing the header count and both comment
                        // lists.
                        EventBus.getDefault().post(new TopicCommentStatusChangeEvent(2, null));
                    }

                    @Override
                    public void onAfter(int id) {
                        loadDialog.dismiss();
                        btn_comment_send.setClickable(true);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicCommentStatusChangeEvent(TopicCommentStatusChangeEvent event) {
        // Type 0 resets the reply box only when the event's comment is the one currently being
        // replied to, so changes to unrelated comments leave the user's reply target alone. Type 2
        // shows the spinner and runs the full refresh.
        switch (event.type) {
            case 0:
                if (StringUtils.isEmpty(replyToUserId) || StringUtils.isEmpty(replyToCommentId) ||
                        event.comment == null || !event.comment.commentId.equals(replyToCommentId))
                    break;
                resetCommentHint();
                break;
            case 2:
                refresh_layout.setRefreshing(true);
                onRefresh();
                break;
        }
    }

}
