/*
 * Keeps one shared, ordered list of live activities and finishes groups of them on demand: all of
 * them, all but the main one, all but one class, same-class duplicates, or hosts of a given
 * fragment. Activities appear in the list only through addActivity and leave it only through
 * removeActivity, so every other method sees just what those calls registered. The newest
 * registered activity counts as the top one. logout starts the login screen named by Initor and
 * then finishes every other registered activity.
 */
package com.velriria.horoysdk.framework.manager;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.framework.base.Initor;
import com.velriria.horoysdk.util.CollectionUtil;
import com.velriria.horoysdk.util.ContextUtils;
import com.velriria.horoysdk.util.L;

import java.util.ArrayList;
import java.util.List;

/**
 * activity管理类
 */
public class ActivityManager {

    /**
     * Marker for the main screen: finishAllExceptMain keeps activities that implement it, and
     * getMainActivity returns the first one found.
     */
    public interface IMainActivity {

    }

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile ActivityManager instance;


    public static ActivityManager getInstance() {
        if (instance == null) {
            synchronized (ActivityManager.class) {
                if (instance == null) {
                    instance = new ActivityManager();
                }
            }
        }
        return instance;
    }

    /**
     * Ordered by registration, so index 0 is the oldest activity and the last index is the top
     * one.
     */
    public List<Activity> activities = new ArrayList<>();
    public int activityCount = 0;

    private ActivityManager() {
    }

    @Nullable
    public Activity getTopActivity() {
        // Returns the most recently added activity that is still registered, or null when none
        // are.
        if (activities != null && activities.size() > 0) {
            return activities.get(activities.size() - 1);
        }
        return null;
    }

    public void finishAll() {
        if (activities == null) {
            return;
        }
        // Walks from the newest entry down, so the top activity is finished first; a failure on
        // one activity is logged and the loop goes on.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity != null) {
                try {
                    activity.finish();
                } catch (Exception e) {
                    L.e("ActivityManager", "close activity error", e);
                }
            }
        }
    }

    public void finishAllExceptMain() {
        if (activities == null) {
            return;
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            // main activity is kept
            if (!(activity instanceof IMainActivity)) {
                activity.finish();
            }
        }
    }

    /**
     * finish除 except以外的 acivities
     */
    public void finishOthers(Class<? extends Activity> except) {
        if (activities == null) {
            return;
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            // Compares exact classes, so a subclass of except is still finished.
            if (activity.getClass() != except) {
                try {
                    activity.finish();
                } catch (Exception e) {
                    L.e("ActivityManager", "close activity error", e);
                }
            }
        }
    }

    /**
     * finish 除定向except 外的 extendsClass 的activities
     */
    public void finishSameClassExcept(Class<? extends Activity> extendsClass, Activity except) {
        if (CollectionUtil.isEmpty(activities)) {
            return;
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            // Matches only the exact class given, not its subclasses, and spares the one instance
            // passed as except.
            if (activity.getClass().equals(extendsClass)) {
                if (activity != except) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * finish 所有承载该 fragment 类型的 OneFragmentActivity
     */
    public void finishFragmentOfType(Class oneFragmentActivityCls) {
        if (CollectionUtil.isEmpty(activities)) {
            return;
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            // Only activities whose class is exactly OneFragmentActivity are checked, and the
            // argument is compared with the class of the fragment each one hosts.
            if (activity.getClass().equals(OneFragmentActivity.class)) {
                OneFragmentActivity oneFragmentActivity = (OneFragmentActivity) activity;
                if (oneFragmentActivity.fragment != null && oneFragmentActivity.fragment.getClass().equals(oneFragmentActivityCls)) {
                    activity.finish();
                }
            }
        }
    }

    @Nullable
    public IMainActivity getMainActivity() {
        if (activities != null) {
            // Returns the oldest registered match, because the list is scanned from index 0.
            for (Activity act : activities) {
                if (act instanceof IMainActivity) {
                    return (IMainActivity) act;
                }
            }
        }
        return null;
    }

    public void logout() {
        Intent intent = new Intent();
        intent.setClassName(ContextUtils.getAppContext(), Initor.initor.getLoginActivityClsName());
        // FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the application context,
        // not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ContextUtils.getAppContext().startActivity(intent);
        try {
            // If the class name cannot be loaded, the error is logged and no activity is finished,
            // although the login screen has already been started.
            Class<? extends Activity> loginActivityCls = (Class<? extends Activity>) Class.forName(Initor.initor.getLoginActivityClsName());
            finishOthers(loginActivityCls);
        } catch (Exception e) {
            L.e(e);
        }
    }

    public boolean hasMainActivity() {
        return getMainActivity() != null;
    }

    /**
     * Each activity must register itself here, and call removeActivity when it goes away, for the
     * finish and lookup methods to see it.
     */
    public void addActivity(@NonNull Activity act) {
        if (activities != null) activities.add(act);
    }

    public void removeActivity(@NonNull Activity act) {
        if (activities != null) activities.remove(act);
    }
}
