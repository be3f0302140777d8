package com.android.horoy.horoycommunity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.horoy.horoycommunity.activity.LoginActivity;
import com.android.horoy.horoycommunity.activity.MainActivity;
import com.android.horoy.horoycommunity.activity.StartActivity;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.util.PayUtil;
import com.google.gson.JsonObject;
import com.synotor.sdk.LibDevModel;
import com.velriria.horoysdk.framework.config.BaseConfig;
import com.velriria.horoysdk.framework.manager.ActivityManager;
import com.velriria.horoysdk.framework.util.RequestPhoto;
import com.velriria.horoysdk.framework.view.PickMultiPhotoView;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import standin.AppServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as its user does: the launcher activity, the screens it starts, clicks and typing.
 * Used as a JUnit rule: after each test it closes the screens and logs out, since the app keeps its
 * user and screens in static singletons that outlive one test.
 */
public class AppDriver extends ExternalResource {
    private final List<ActivityController<?>> stack = new ArrayList<>();
    private final List<Intent> pending = new ArrayList<>();
    private final List<org.robolectric.android.controller.ServiceController<?>> services = new ArrayList<>();
    /** Intents for activities outside the app (dialer, system settings, other apps). */
    public final List<Intent> external = new ArrayList<>();

    public static final String PHONE = "13800000000";
    private static AppServer server;

    /** The app-server stand-in, started once on a free loopback port. */
    public static AppServer server() {
        // Started on first use and kept for every later test in the JVM; after() does not clear
        // its tables.
        if (server == null) {
            try {
                server = AppServer.start();
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
        return server;
    }

    /** On the login screen of this debug build, points the app at the stand-in through its server switch. */
    public static void pointAtServer(Activity login) {
        click(login.findViewById(R.id.btn_change_ip));
        Dialog d = dialog();
        type(d.findViewById(R.id.et), server().baseUrl());
        click(d.findViewById(R.id.btn_ok));
    }

    /** Launches the app, logs in with the SMS code the server sends, and returns the main screen once its home page loaded. */
    public MainActivity login() {
        return login(PHONE);
    }

    /** As login(), for another seeded user. */
    public MainActivity login(String phone) {
        // Ends on LoginActivity only if the previous test's after() logged off.
        Activity login = launch(null);
        if (!(login instanceof LoginActivity)) throw new AssertionError("not on login: " + login);
        pointAtServer(login);
        type(login.findViewById(R.id.login_phone_number), phone);
        click(login.findViewById(R.id.login_verification_code));
        waitFor(() -> follow() instanceof MainActivity);
        // as a user sees it loaded: the home page's answer holds the projects that links, door and pass screens read
        waitFor(() -> com.android.horoy.horoycommunity.manager.ProjectManager.getInstance().getProjects() != null);
        return (MainActivity) top();
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity as the system does, then every activity it starts in turn. */
    public Activity launch(Intent intent) {
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        }
        // Whatever the intent, StartActivity receives it, with its action and data kept.
        intent.setClass(app(), StartActivity.class);
        stack.add(Robolectric.buildActivity(StartActivity.class, intent).setup());
        return follow();
    }

    /** Opens the activities started so far, and returns the top one that is not finishing. */
    @SuppressWarnings("unchecked")
    public Activity follow() {
        // Idles first so that starts posted to the looper are recorded before reading them.
        idle();
        Intent next;
        while ((next = nextStarted()) != null) {
            android.content.pm.ResolveInfo info = app().getPackageManager().resolveActivity(next, 0);
            // An intent without a component that resolves to no activity, or to another package,
            // is only recorded. An explicit component is always opened as an app class.
            if (next.getComponent() == null && (info == null || !app().getPackageName().equals(info.activityInfo.packageName))) {
                external.add(next);
                continue;
            }
            try {
                String name = next.getComponent() != null ? next.getComponent().getClassName() : info.activityInfo.name;
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
                stack.add(Robolectric.buildActivity(cls, next).setup());
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            // Each new screen's own starts are queued before the next intent is read.
            idle();
        }
        return top();
    }

    /** The earliest started activity not yet opened (Robolectric hands out the latest first). */
    private Intent nextStarted() {
        int at = pending.size();
        // Robolectric returns the most recent start first, so each intent is inserted at the same
        // index, which reverses them. For example, with [X] already pending and A, B, C started,
        // the calls return C, B, A and pending becomes [X, A, B, C].
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) pending.add(at, i);
        return pending.isEmpty() ? null : pending.remove(0);
    }

    /** Creates the SIP service the intercom SDK started, as the system would, and waits until its account registered. */
    public void startSip(Activity main) {
        // Created only; no start command is delivered.
        services.add(Robolectric.buildService(org.linphone.LinphoneService.class).create());
        waitFor(() -> com.veltebex.vphone.inter.GlobalValue.isLoggedIn(main));
    }

    @Override
    protected void after() {
        for (org.robolectric.android.controller.ServiceController<?> s : services) s.destroy();
        // Each login starts the intercom SDK's login thread, which waits for a SIP service most tests never create:
        // left running, it would register a stale account once a later test creates one. It ends by throwing when interrupted.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getName().endsWith("DMVPhoneManager$LoginThread")) {
                t.setUncaughtExceptionHandler((thread, e) -> { });
                t.interrupt();
            }
        }
        // Torn down from the top screen downwards.
        for (int i = stack.size() - 1; i >= 0; i--) {
            try {
                stack.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        AcM.getInstance().logoff();
        // A deep link's tab switch is a sticky event: it would open the next test's main screen on that tab.
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        ActivityManager.getInstance().activities.clear();
        ActivityManager.getInstance().activityCount = 0;
        PayUtil.pendingPayOrderNo = null;
        // The synotor SDK's scanner counts scan starts (a 6th within 30 s is refused) and holds the open lock session.
        Object scanner = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(LibDevModel.class, "scanController"), "scanner");
        ReflectionHelpers.setField(scanner, "scanTimes", null);
        ReflectionHelpers.setField(scanner, "scanning", false);
        ReflectionHelpers.setStaticField(LibDevModel.class, "session", null);
        idle();
    }

    /** A device with mounted storage, whose user allows storage and camera. */
    public void storageAndCamera() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // BaseConfig.rootDir was fixed under the first test's storage: keep the storage there, and let FileProvider see it
        ShadowEnvironment.setExternalStorageDirectory(new File(BaseConfig.rootDir).getParentFile().getParentFile().toPath());
        // An empty cache makes FileProvider resolve its roots again under the storage set above.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** The + tile of a photo picker, "拍照", and the camera app answering with a picture. */
    public void takePhoto(Activity a, PickMultiPhotoView v) throws IOException {
        storageAndCamera();
        click(v.getChildAt(v.getChildCount() - 1));
        choose("拍照");
        follow();
        // The camera intent is the latest external one.
        Intent cam = external.get(external.size() - 1);
        if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(cam.getAction())) throw new AssertionError("not the camera: " + cam);
        // The file exists at the app's path before the result arrives.
        writePhoto(new File(RequestPhoto.takePhotoFilePath + RequestPhoto.tempPhotoName));
        shadowOf(a).receiveResult(cam, Activity.RESULT_OK, null);
        // Assumes an empty picker: the photo plus the + tile make 2 children.
        waitFor(() -> v.getChildCount() == 2);
    }

    /** Writes a one-pixel PNG, as a camera or cropper app does. */
    public static void writePhoto(File f) throws IOException {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        }
    }

    /** Waits until a screen other than this one is on top, and returns it. */
    public Activity next(Activity from) {
        Activity[] shown = {from};
        // Each round opens new screens and keeps the latest top.
        waitFor(() -> (shown[0] = follow()) != from);
        return shown[0];
    }

    /** The first record of a stand-in table with these key, value pairs. */
    public static JsonObject record(String table, String... keyValues) {
        for (JsonObject o : server().table(table)) {
            boolean ok = true;
            // Every pair must match, and values are compared as strings, so "2" matches a numeric
            // 2. A missing or JSON-null key never matches. An odd-length keyValues throws.
            for (int i = 0; i < keyValues.length; i += 2) ok &= o.has(keyValues[i]) && !o.get(keyValues[i]).isJsonNull() && keyValues[i + 1].equals(o.get(keyValues[i]).getAsString());
            if (ok) return o;
        }
        return null;
    }

    /** Presses Home: every open screen is paused and stopped, as when the app goes to the background. */
    public void background() {
        for (ActivityController<?> c : stack) if (!c.get().isDestroyed()) c.pause().stop();
    }

    public Activity top() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            // A screen that called finish() no longer counts, even before it is destroyed.
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets this much of the main looper's time pass. */
    public static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive on other threads). */
    public static void waitFor(Callable<Boolean> condition) {
        // The 15 s limit is wall-clock time, polled every 20 ms. Errors from the condition pass
        // through unchanged, and checked exceptions become AssertionError.
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
                idle();
                Thread.sleep(20);
            }
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // Runs what the step that satisfied the condition posted.
        idle();
    }

    public static void click(View v) {
        v.performClick();
        idle();
    }

    /** Taps the row at an adapter position as a finger does (the list adapters take clicks from touch events). */
    public static void tapRow(android.support.v7.widget.RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        idle();
        // Throws NullPointerException if the row was not laid out after scrolling.
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        tap(rv, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    }

    /** Taps the centre of a view inside a list row (child clicks come from touch events too). */
    public static void tapIn(android.support.v7.widget.RecyclerView rv, View child) {
        android.graphics.Rect r = new android.graphics.Rect(0, 0, child.getWidth(), child.getHeight());
        rv.offsetDescendantRectToMyCoords(child, r);
        tap(rv, r.exactCenterX(), r.exactCenterY());
    }

    /** Taps a list row, or a view inside one, as a finger does. */
    public static void tapIn(View v) {
        android.view.ViewParent p = v.getParent();
        while (!(p instanceof android.support.v7.widget.RecyclerView)) p = p.getParent();
        tapIn((android.support.v7.widget.RecyclerView) p, v);
    }

    /** Waits for a row of a list under root that shows the text, scrolls to it and answers it. */
    public static View row(View root, String text) {
        View[] at = {null};
        waitFor(() -> (at[0] = findRow(root, text)) != null);
        return at[0];
    }

    private static View findRow(View v, String text) {
        if (v instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) v;
            // Only laid-out positions have holders, so each one is scrolled into view first. A
            // RecyclerView's own rows are searched before its children.
            for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
                rv.scrollToPosition(i);
                idle();
                android.support.v7.widget.RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
                if (h != null && texts(h.itemView).contains(text)) return h.itemView;
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = findRow(((ViewGroup) v).getChildAt(i), text);
            if (r != null) return r;
        }
        return null;
    }

    /** The fragment the top screen hosts, once it is of the given class. */
    public <T> T page(Class<T> cls) {
        Object[] f = {null};
        try {
            waitFor(() -> {
                Activity a = follow();
                // Only a OneFragmentActivity host counts. follow() each round opens newly started
                // screens.
                f[0] = a instanceof com.velriria.horoysdk.framework.activity.OneFragmentActivity ? ((com.velriria.horoysdk.framework.activity.OneFragmentActivity) a).fragment : null;
                return cls.isInstance(f[0]);
            });
        } catch (AssertionError e) {
            // A timeout is reported with the screen that was on top.
            throw new AssertionError("not on " + cls.getSimpleName() + ": " + top());
        }
        return cls.cast(f[0]);
    }

    /** A down and an up event at (x, y) of the view. */
    public static void tap(View v, float x, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // The same point 50 ms later is read as a tap, not a drag or long press.
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    public static void type(View v, String text) {
        ((EditText) v).setText(text);
        idle();
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return null;
        // With a custom view, the last visible text is taken as the message.
        if (t.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        List<String> texts = texts(t.getView());
        return texts.isEmpty() ? null : texts.get(texts.size() - 1);
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the item of the latest dialog that shows this text, once it shows it (some lists come from the server). */
    public static void choose(String text) {
        View[] item = {null};
        waitFor(() -> dialog() != null && (item[0] = find(dialog().getWindow().getDecorView(), text)) != null);
        click(item[0]);
    }

    /** Waits until no request of the app is under way, nor one its answers started (some screens load twice). */
    public static void settle() {
        okhttp3.Dispatcher d = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> {
            // Counts are read both before and after idling, so a request that a just-delivered
            // answer queues during that idle stops the wait from ending.
            boolean quiet = d.runningCallsCount() + d.queuedCallsCount() == 0;
            idle();
            return quiet && d.runningCallsCount() + d.queuedCallsCount() == 0;
        });
    }

    /** The first visible text view showing exactly this text. */
    public static View find(View v, String text) {
        // Invisible and gone subtrees are skipped, and the text must match exactly.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    public static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The visible texts of a view tree, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Hidden subtrees and empty texts are left out.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
