/*
 * Handles JPush notification events: both arrival and tap go to handleNotification, each tagged
 * with an action string that picks the branch. The extras JSON is parsed into a PushExtraModel,
 * and nothing happens unless it parses and a user is logged in. On arrival, the app-icon badge is
 * raised, but only while no activity is open. On a tap, the model's key picks a screen or web page
 * to open, and a read-status report is sent through HttpApi.
 */
package com.android.horoy.horoycommunity.receiver;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.android.horoy.horoycommunity.activity.ApplyReleaseDetailsActivity;
import com.android.horoy.horoycommunity.activity.MessageListFragmentActivity;
import com.android.horoy.horoycommunity.activity.MineSpaceActivity;
import com.android.horoy.horoycommunity.activity.OrderDetailsActivity;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.android.horoy.horoycommunity.util.SelectFunctionUtil;
import com.velriria.horoysdk.framework.config.BaseConfig;
import com.velriria.horoysdk.framework.fragment.BaseWebFragment;
import com.velriria.horoysdk.framework.manager.ActivityManager;
import com.velriria.horoysdk.framework.model.PushExtraModel;
import com.velriria.horoysdk.util.BadgeUtils;
import com.velriria.horoysdk.util.GsonUtils;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.SpUtils;

public class JPushReceiver extends JPushMessageReceiver
{
  public void onNotifyMessageArrived(Context context, NotificationMessage message)
  {
    L.i("JPushUtil", "接收到极光消息：" + message.toString());
    // Passes the received action, so handleNotification only updates the badge for this event.
    handleNotification(context, message.notificationExtras, "cn.jpush.android.intent.NOTIFICATION_RECEIVED");
  }

  public void onNotifyMessageOpened(Context context, NotificationMessage message)
  {
    L.i("JPushUtil", "极光消息通知点击：" + message.toString());
    handleNotification(context, message.notificationExtras, "cn.jpush.android.intent.NOTIFICATION_OPENED");
  }

  public void handleNotification(Context context, String extras, String action)
  {
    Object intent = null;
    PushExtraModel model = (PushExtraModel)GsonUtils.fromJson(extras, PushExtraModel.class);
    // Both a failed parse and a logged-out user end processing, so no badge update, navigation or
    // read report takes place.
    if ((model == null) || (!AcM.getInstance().isLogin()))
    {
      return;
    }
    if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(action))
    {
      incrementBadgeCount();
    }
    else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(action))
    {
      boolean isFunc = false;
      // A null key is mapped to the empty string because switching on a null String throws. The
      // empty string then falls through to default.
      String str = model.key == null ? "" : model.key;
      switch (str)
      {
        case "topicMessage":
          intent = new Intent(context, MessageListFragmentActivity.class);
          break;
        case "releasePass":
          intent = new Intent(context, ApplyReleaseDetailsActivity.class);
          ((Intent)intent).putExtra("PassId", model.id);
          break;
        case "workOrder":
          intent = new Intent(context, OrderDetailsActivity.class);
          ((Intent)intent).putExtra("workorderId", model.id);
          break;
        case "announcement":
        case "announcementIhome":
          // Announcements open a web page instead of an Intent. For id 12, the URL ends with
          // anno/annoInfo.do?shareType=horoy_share&annoId=12.
          BaseWebFragment.start(context, BaseConfig.channelName + "anno/annoInfo.do?shareType=horoy_share&" + "annoId" + "=" + model.id, "公告详情");
          break;
        case "reviewHouse":
          intent = new Intent(context, MineSpaceActivity.class);
          break;
        case "func":
          // The func key hands navigation to SelectFunctionUtil and leaves intent null. isFunc
          // changes the argument order of the read-status report.
          SelectFunctionUtil.urlJump(context, model.id);
          isFunc = true;
          break;
        default:
          break;
      }
      // For func, the id goes in the fifth argument and the fourth is empty. Every other key,
      // including unknown ones, puts the id fourth and leaves the fifth empty.
      if (isFunc)
      {
        HttpApi.postMessageReadStatus(null, model.msgId, model.key, "", model.id, null);
      }
      else
      {
        HttpApi.postMessageReadStatus(null, model.msgId, model.key, model.id, "", null);
      }
      // Only topicMessage, releasePass, workOrder and reviewHouse create an Intent. The other keys
      // have already navigated or do nothing.
      if (intent != null)
      {
        ((Intent)intent).addFlags(268435456);
        context.startActivity((Intent)intent);
      }
    }
  }

  private void incrementBadgeCount()
  {
    // The badge only grows while ActivityManager counts no open activities.
    if (ActivityManager.getInstance().activityCount > 0)
    {
      return;
    }
    // The count persists across notifications in SpUtils under jPushBadgeCount. With 3 stored, the
    // badge becomes 4 and 4 is saved.
    int count = SpUtils.getInt("jPushBadgeCount", 0) + 1;
    BadgeUtils.setBadgeCount(count);
    SpUtils.putInt("jPushBadgeCount", count);
  }
}
