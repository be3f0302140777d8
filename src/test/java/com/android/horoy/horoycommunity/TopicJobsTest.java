/*
 * Robolectric UI tests for the community topic screens, driven through the AppDriver rule. The
 * rule logs in, follows newly started activities and serves requests from tables that the tests
 * read and write as lists of JsonObject. Each test seeds rows directly, taps and types on the
 * screens, and uses waitFor to wait on asynchronous loads. It then asserts on both views and table
 * contents. Because assertions read fields of the seeded JsonObjects after the UI acts, the server
 * changes those same instances in place. Seeded ids and contents carry System.nanoTime(), so a
 * test can find its own rows among the other data in the tables.
 */
package com.android.horoy.horoycommunity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.horoy.horoycommunity.activity.MainActivity;
import com.android.horoy.horoycommunity.activity.PublishTopicActivity;
import com.android.horoy.horoycommunity.fragment.CommunityFragment;
import com.android.horoy.horoycommunity.fragment.TopicCollectMsgListFragment;
import com.android.horoy.horoycommunity.fragment.TopicDetailFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.framework.view.CaterpillarIndicator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.android.horoy.horoycommunity.AppDriver.click;
import static com.android.horoy.horoycommunity.AppDriver.find;
import static com.android.horoy.horoycommunity.AppDriver.record;
import static com.android.horoy.horoycommunity.AppDriver.texts;
import static com.android.horoy.horoycommunity.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TopicJobsTest {
    @Rule
    public AppDriver app = new AppDriver();

    /**
     * The topics table as one live list; emptyTopicIsRefused compares its size before and after a
     * refused publish.
     */
    private static final List<JsonObject> topics = AppDriver.server().table("topics");

    /** Stores a topic of the test's own in project HY001, newest of all. */
    private static String addTopic(String userId, String typeCode, String content) {
        // Arguments are spliced into single-quoted lenient JSON, so they must not contain a single
        // quote. The current-time createDate makes the topic the newest one.
        String id = "TT" + System.nanoTime();
        topics.add(new JsonParser().parse("{topicId:'" + id + "', projectCode:'HY001', userId:'" + userId + "', typeCode:'" + typeCode
                + "', content:'" + content + "', imgUrl:'', isTop:'00', pageViews:0, createDate:" + System.currentTimeMillis() + "}").getAsJsonObject());
        return id;
    }

    private static JsonObject addComment(String topicId, String userId, String parentId, String content) {
        JsonObject c = new JsonParser().parse("{commentId:'CC" + System.nanoTime() + "', topicId:'" + topicId + "', userId:'" + userId + "', parentId:'" + parentId
                + "', toUserId:'" + (parentId.isEmpty() ? "" : "1002") + "', content:'" + content + "', time:" + System.currentTimeMillis() + ", likes:[]}").getAsJsonObject();
        AppDriver.server().table("comments").add(c);
        return c;
    }

    private CommunityFragment community(MainActivity main) {
        // Child 2 of the bottom tab group opens the community fragment, which is then looked up
        // among the activity's fragments.
        click(main.rg_tab.getChildAt(2));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof CommunityFragment) return (CommunityFragment) f;
        throw new AssertionError("no community tab");
    }

    /** The list of the type tab at a position, once loaded. */
    private static RecyclerView list(Fragment parent, int tab) {
        // The tag follows FragmentPagerAdapter's naming, "android:switcher:<pager id>:<position>",
        // so the page fragment can be found without touching the adapter.
        String tag = "android:switcher:" + R.id.view_pager + ":" + tab;
        waitFor(() -> {
            Fragment f = parent.getChildFragmentManager().findFragmentByTag(tag);
            // The wait ends only when the page fragment exists, has a view, and its adapter holds
            // at least one item. An empty tab therefore never satisfies it.
            return f != null && f.getView() != null && ((BaseQuickAdapter) ((RecyclerView) f.getView().findViewById(R.id.rcv_base_list_fragment)).getAdapter()).getData().size() > 0;
        });
        return parent.getChildFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.rcv_base_list_fragment);
    }

    /** Taps the row whose topic has the given content. */
    private void openTopic(RecyclerView rv, String content) {
        List<?> data = ((BaseQuickAdapter) rv.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            // Matches on exact content and taps the first matching row.
            if (((com.android.horoy.horoycommunity.model.CommunityBaseModel) data.get(i)).getContent().equals(content)) {
                AppDriver.tapRow(rv, i);
                return;
            }
        }
        throw new AssertionError("no row " + content);
    }

    /** The topic detail screen just opened, once loaded. */
    private Activity detail() {
        Activity a = app.follow();
        assertTrue(((OneFragmentActivity) a).fragment instanceof TopicDetailFragment);
        // A non-empty author name is taken as the sign that the detail request has returned.
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_name)).length() > 0);
        return a;
    }

    @Test
    public void communityTabListsTopicsByType() {
        CommunityFragment c = community(app.login());
        RecyclerView all = list(c, 0);
        List<String> shown = texts(all);
        assertTrue(shown.contains("#邻里闲聊# 【温馨提示】本周六上午进行消防演练，请勿惊慌。"));
        // The first row of the all-types list shows the pinned marker.
        assertEquals(View.VISIBLE, all.getChildAt(0).findViewById(R.id.tv_top).getVisibility());
        // After switching tabs, the tab-2 list must hold its own topic and not the topic checked
        // as absent.
        click(find(c.getView(), "二手闲置"));
        List<String> second = texts(list(c, 2));
        assertTrue(second.contains("九成新儿童自行车转让，100元自提。"));
        assertFalse(second.contains("小区南门的桂花开了，晚上散步特别香！"));
    }

    @Test
    public void topicDetailPraiseCollectCommentDelete() {
        String content = "J39 " + System.nanoTime();
        String id = addTopic("1001", "01", content);
        CommunityFragment c = community(app.login());
        openTopic(list(c, 0), content);
        Activity a = detail();
        click(a.findViewById(R.id.btn_praise));
        // The praise button shows the count, which goes from 0 to 1 once the server accepts the
        // praise.
        waitFor(() -> "1".contentEquals(((TextView) a.findViewById(R.id.btn_praise)).getText()));
        assertTrue(record("topicPraises", "topicId", id) != null);

        AppDriver.type(a.findViewById(R.id.et_comment), "好帖");
        click(a.findViewById(R.id.btn_comment_send));
        waitFor(() -> record("comments", "topicId", id) != null);
        assertEquals("好帖", record("comments", "topicId", id).get("content").getAsString());

        // Collect, then delete, both through the title menu. Deleting needs the dialog's confirm
        // button, after which the detail activity finishes and the topic leaves both the table and
        // the list.
        menu(a, "收藏");
        waitFor(() -> record("topicFavorites", "topicId", id) != null);
        menu(a, "删除");
        click(AppDriver.dialog().findViewById(R.id.tv_define));
        waitFor(a::isFinishing);
        assertEquals(null, record("topics", "topicId", id));
        assertFalse(texts(list(c, 0)).contains(content));
    }

    @Test
    public void commentsLikeDeleteAndCommentDetail() {
        String content = "J40 " + System.nanoTime();
        String id = addTopic("1002", "01", content);
        // "theirs" is written by the topic author and "mine" by user 1001, the logged-in user
        // whose own comment this test deletes.
        JsonObject theirs = addComment(id, "1002", "", "楼主自评"), mine = addComment(id, "1001", "", "我的评论");
        String cid = theirs.get("commentId").getAsString();
        // Three replies under "theirs" produce the reply-count link that is clicked later.
        for (int i = 0; i < 3; i++) addComment(id, "1003", cid, "回复" + i);
        openTopic(list(community(app.login()), 0), content);
        Activity a = detail();
        // The detail fragment's first child fragment holds the comment list.
        RecyclerView rv = ((Fragment) ((OneFragmentActivity) a).fragment).getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rcv_base_list_fragment);
        waitFor(() -> comments(rv).contains("我的评论"));

        AppDriver.tapIn(rv, commentRow(rv, "楼主自评").findViewById(R.id.tv_praise));
        waitFor(() -> "1".contentEquals(((TextView) commentRow(rv, "楼主自评").findViewById(R.id.tv_praise)).getText()));
        // The like lands in the likes array of the held comment object.
        assertEquals(1, theirs.getAsJsonArray("likes").size());

        AppDriver.tapIn(rv, commentRow(rv, "我的评论").findViewById(R.id.btn_delete_comment));
        click(AppDriver.dialog().findViewById(R.id.tv_define));
        waitFor(() -> !comments(rv).contains("我的评论"));
        assertFalse(AppDriver.server().table("comments").contains(mine));

        click(find(commentRow(rv, "楼主自评"), "共3条评论"));
        Activity d = app.follow();
        // Reply rows in the comment-detail screen are prefixed with the name of the user being
        // replied to.
        waitFor(() -> texts(d.getWindow().getDecorView()).contains("回复娜娜：回复0"));
        click(d.findViewById(R.id.tv_praise));
        // Tapping praise here toggles off the like added on the detail screen, which empties the
        // array again.
        waitFor(() -> theirs.getAsJsonArray("likes").size() == 0);
        AppDriver.type(d.findViewById(R.id.et_reply), "同意");
        click(d.findViewById(R.id.btn_send));
        waitFor(() -> record("comments", "content", "同意") != null);
        assertEquals(cid, record("comments", "content", "同意").get("parentId").getAsString());
        // The 3 seeded replies plus the new one make 4.
        waitFor(() -> texts(d.getWindow().getDecorView()).contains("4条回复"));
    }

    private static List<String> comments(RecyclerView rv) {
        List<String> l = new java.util.ArrayList<>();
        for (Object o : ((BaseQuickAdapter) rv.getAdapter()).getData()) l.add(((com.android.horoy.horoycommunity.model.CommentQueryModel) o).content);
        return l;
    }

    @Test
    public void publishTopicWithPhotoShowsInList() throws Exception {
        String content = "J41 " + System.nanoTime();
        CommunityFragment c = community(app.login());
        click(c.getView().findViewById(R.id.tv_title_right));
        PublishTopicActivity p = (PublishTopicActivity) app.follow();
        // Waits for the loading dialog to close before touching the form.
        waitFor(() -> !p.loadDialog.isShowing());
        app.takePhoto(p, p.findViewById(R.id.pick_multi_photo_view));
        AppDriver.type(p.findViewById(R.id.publish_topic_et), content);
        click(p.findViewById(R.id.tv_title_right));
        // The latest popup window's done button confirms publishing. The stored topic must then
        // carry the project, type "01" and a non-empty image URL from the photo.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_done));
        waitFor(p::isFinishing);
        JsonObject t = record("topics", "content", content);
        assertEquals("HY001", t.get("projectCode").getAsString());
        assertEquals("01", t.get("typeCode").getAsString());
        assertTrue(t.get("imgUrl").getAsString().length() > 0);
        // List rows show the topic type's label before the content.
        waitFor(() -> texts(list(c, 0)).contains("#邻里闲聊# " + content));
    }

    @Test
    public void topicMessagesShowUnreadAndReply() {
        String id = addTopic("1001", "01", "J42 " + System.nanoTime());
        // m is one unread message (isRead '0', seen false) of type '01' about comment c.
        JsonObject c = addComment(id, "1002", "", "求链接"), m = new JsonParser().parse("{topicMsgId:'M" + System.nanoTime() + "', toUserId:'1001', type:'01', topicId:'" + id
                + "', commentId:'" + c.get("commentId").getAsString() + "', content:'求链接', fromUserId:'1002', isRead:'0', seen:false, time:" + System.currentTimeMillis() + "}").getAsJsonObject();
        AppDriver.server().table("topicMsgs").add(m);
        // Eleven read fillers of type '03' with times 0 to 10 fill the list reached later through
        // tab 2.
        for (int i = 0; i < 11; i++)
            AppDriver.server().table("topicMsgs").add(new JsonParser().parse("{topicMsgId:'F" + i + id + "', toUserId:'1001', type:'03', topicId:'" + id + "', commentId:'', content:'', fromUserId:'1003', isRead:'1', seen:true, time:" + i + "}").getAsJsonObject());
        CommunityFragment cf = community(app.login());
        View dot = cf.getView().findViewById(R.id.bubble_right);
        // The red dot appears only while an unread message exists.
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        click(cf.getView().findViewById(R.id.iv_title_right_second));
        Activity msgs = app.follow();
        // Opening the message screen hides the dot and sets seen to true on the held message.
        waitFor(() -> dot.getVisibility() == View.GONE);
        assertTrue(m.get("seen").getAsBoolean());

        Fragment replies = ((android.support.v4.app.FragmentActivity) msgs).getSupportFragmentManager().getFragments().get(0);
        RecyclerView rv = replies.getView().findViewById(R.id.rcv_base_list_fragment);
        waitFor(() -> texts(rv).contains("求链接"));
        AppDriver.tapIn(rv, rv.getChildAt(0).findViewById(R.id.reply_post));
        AppDriver.type(replies.getView().findViewById(R.id.et_reply), "私信你了");
        click(replies.getView().findViewById(R.id.btn_send));
        // Replying to the message sets isRead to '1'.
        waitFor(() -> "1".equals(m.get("isRead").getAsString()));
        JsonObject reply = record("comments", "content", "私信你了");
        // The reply is stored under the original comment and addressed to its author.
        assertEquals(c.get("commentId").getAsString(), reply.get("parentId").getAsString());
        assertEquals("1002", reply.get("toUserId").getAsString());

        // the tab titles show, and the favourites list holds each message once after its last page
        CaterpillarIndicator tabs = msgs.findViewById(R.id.title_bar);
        assertTrue(tabs.titleViews[0].getTextSize() > 0);
        // Scrolling to the last item lets further pages load. Exactly 11 rows after settling means
        // no filler is duplicated or lost.
        click(tabs.getChildAt(2));
        RecyclerView faves = list(((android.support.v4.app.FragmentActivity) msgs).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TopicCollectMsgListFragment).findFirst().get());
        faves.scrollToPosition(faves.getAdapter().getItemCount() - 1);
        AppDriver.settle();
        assertEquals(11, ((BaseQuickAdapter) faves.getAdapter()).getData().size());
    }

    @Test
    public void profileShowsPostsAndCollections() {
        String content = "J43 " + System.nanoTime(), faved = "J43 fav " + System.nanoTime();
        addTopic("1002", "01", content);
        String favId = addTopic("1003", "02", faved);
        // The same topic is favourited by both 1002 and 1001, so it appears in the profile's
        // collection tab and in the logged-in user's own collections.
        AppDriver.server().table("topicFavorites").add(new JsonParser().parse("{topicId:'" + favId + "', userId:'1002', time:1}").getAsJsonObject());
        AppDriver.server().table("topicFavorites").add(new JsonParser().parse("{topicId:'" + favId + "', userId:'1001', time:1}").getAsJsonObject());
        MainActivity main = app.login();
        openTopic(list(community(main), 0), content);
        // Tapping the author's avatar on the detail screen opens that author's profile.
        click(detail().findViewById(R.id.iv_avatar));
        Activity p = app.follow();
        waitFor(() -> "娜娜".contentEquals(((TextView) p.findViewById(R.id.firend_name)).getText()));
        List<Fragment> tabs = ((android.support.v4.app.FragmentActivity) p).getSupportFragmentManager().getFragments();
        assertTrue(texts(list(tabs.get(0))).contains("#邻里闲聊# " + content));
        // Profile tab 0 lists only the author's own posts, so the topic by 1003 must not appear
        // there.
        assertFalse(texts(list(tabs.get(0))).contains("#二手闲置# " + faved));
        assertTrue(texts(list(tabs.get(1))).contains("#二手闲置# " + faved));

        // Closing the profile and detail activities returns to the main activity. Tab 3 there
        // holds the collection entry.
        p.finish();
        app.top().finish();
        click(main.rg_tab.getChildAt(3));
        click(main.findViewById(R.id.my_collection));
        OneFragmentActivity mine = (OneFragmentActivity) app.follow();
        assertTrue(texts(list(mine.fragment)).contains("#二手闲置# " + faved));
    }

    @Test
    public void praiseAndCollectToggleBack() {
        String content = "J39b " + System.nanoTime();
        String id = addTopic("1002", "01", content);
        openTopic(list(community(app.login()), 0), content);
        Activity a = detail();
        TextView praise = a.findViewById(R.id.btn_praise);
        click(praise);
        waitFor(() -> "1".contentEquals(praise.getText()));
        click(praise);
        // A second tap withdraws the praise, and its record is removed from the table.
        waitFor(() -> "0".contentEquals(praise.getText()));
        assertEquals(null, record("topicPraises", "topicId", id));
        click(a.findViewById(R.id.iv_title_right));
        waitFor(() -> record("topicFavorites", "topicId", id) != null);
        // Waits for the favourite request's loading dialog to close, so the second tap is made
        // after the first toggle has completed.
        waitFor(() -> !((TopicDetailFragment) ((OneFragmentActivity) a).fragment).loadDialog.isShowing());
        click(a.findViewById(R.id.iv_title_right));
        waitFor(() -> record("topicFavorites", "topicId", id) == null);
    }

    @Test
    public void emptyTopicIsRefused() {
        // A refused publish must show the prompt toast, keep the activity open and leave the table
        // size unchanged.
        int before = topics.size();
        CommunityFragment c = community(app.login());
        click(c.getView().findViewById(R.id.tv_title_right));
        PublishTopicActivity p = (PublishTopicActivity) app.follow();
        waitFor(() -> !p.loadDialog.isShowing());
        click(p.findViewById(R.id.tv_title_right));
        assertEquals("请填入你要发表的内容", AppDriver.toast());
        assertFalse(p.isFinishing());
        assertEquals(before, topics.size());
    }

    @Test
    public void authorOnlyTabHidesOthersAndOnlyOwnCommentsCanBeDeleted() {
        String content = "J40b " + System.nanoTime();
        String id = addTopic("1002", "01", content);
        addComment(id, "1003", "", "路过");
        addComment(id, "1002", "", "楼主说");
        openTopic(list(community(app.login()), 0), content);
        Activity a = detail();
        // Child fragment 0 lists all comments. Child fragment 1 lists only the topic author's
        // comments.
        List<Fragment> tabs = ((Fragment) ((OneFragmentActivity) a).fragment).getChildFragmentManager().getFragments();
        RecyclerView all = tabs.get(0).getView().findViewById(R.id.rcv_base_list_fragment), master = tabs.get(1).getView().findViewById(R.id.rcv_base_list_fragment);
        waitFor(() -> comments(all).contains("路过") && comments(master).contains("楼主说"));
        assertFalse(comments(master).contains("路过"));
        // The delete button is hidden on a comment by another user.
        assertEquals(View.GONE, commentRow(all, "路过").findViewById(R.id.btn_delete_comment).getVisibility());
    }

    @Test
    public void missingTopicShowsTheServerError() {
        app.login();
        // A deep link to an unknown topic id must show the server's error text on the opened
        // screen.
        app.launch(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("horoyihome://topic/topicDetail?topicId=NOPE")));
        Activity a = app.follow();
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("记录不存在"));
    }

    /**
     * For a fragment that owns the list directly, without a pager tag. It waits for at least one
     * item.
     */
    private static RecyclerView list(Fragment f) {
        RecyclerView rv = f.getView().findViewById(R.id.rcv_base_list_fragment);
        waitFor(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() > 0);
        return rv;
    }

    /** The row of the comment with a text, scrolled into view. */
    private static View commentRow(RecyclerView rv, String text) {
        // The text must already be in the list. Otherwise at is -1 and no view holder is found.
        int at = comments(rv).indexOf(text);
        rv.scrollToPosition(at);
        // Lets layout run after scrolling, so the holder for that position exists.
        AppDriver.idle();
        return rv.findViewHolderForAdapterPosition(at).itemView;
    }

    /** Picks an entry of the topic's title menu. */
    private static void menu(Activity a, String entry) {
        click(a.findViewById(R.id.iv_title_right));
        // The menu opens as the latest popup window, and its entries are rows of the R.id.rcv
        // list.
        RecyclerView rv = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rcv);
        AppDriver.idle();
        // The entry must be listed, because its index from texts() is passed straight to tapRow.
        AppDriver.tapRow(rv, texts(rv).indexOf(entry));
    }
}
