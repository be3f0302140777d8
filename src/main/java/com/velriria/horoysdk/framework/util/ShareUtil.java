/*
 * Opens a share board listing the chosen platforms and, when the user picks one, shares a web link
 * with title, a description cut to 40 characters and a thumbnail. share4 and share3 narrow down to
 * share2, supplying no callback and then the QQ, WeChat and WeChat Moments platforms as defaults.
 */
package com.velriria.horoysdk.framework.util;

import android.app.Activity;

import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.framework.callback.ShareListener;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * 分享
 */
public class ShareUtil {

    /**
     * Not abstract in practice, since onShared has an empty body; subclasses override it to learn
     * which platform was picked.
     */
    public static abstract class Callback {
        public void onShared(SHARE_MEDIA media){ }
    }

    public static void share4(final Activity activity,
                              final String url,
                              final String description,
                              final String title,
                              final String httpImg) {

        // Same as share3 with no platform-pick callback.
        share3(activity, url, description, title, httpImg, null);
    }

    public static void share3(final Activity activity,
                              final String url,
                              final String description,
                              final String title,
                              final String httpImg,
                              final Callback callback) {

        share2(activity, url, description, title, httpImg, callback, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    public static void share2(final Activity activity,
                              final String url,
                              final String description,
                              final String title,
                              final String httpImg,
                              final Callback callback,
                              SHARE_MEDIA... medias) {
        ShareAction shareAction = new ShareAction(activity)
                .withText("分享到")
                .setDisplayList(medias)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Called when a platform is picked, before the share is built, so it fires
                        // even if building or sending the share then fails.
                        if (callback != null) {
                            callback.onShared(share_media);
                        }

                        try {
                            // The description is shortened to 40 characters before it goes into
                            // the link card.
                            String shareDescription = StringUtils.truncate(description, 40);
                            UMWeb web = new UMWeb(url, title, shareDescription, null);
                            // An empty or null image URL falls back to the app's logo resource as
                            // the thumbnail.
                            if (!StringUtils.isEmpty(httpImg)) {
                                web.setThumb(new UMImage(activity, httpImg));
                            } else {
                                web.setThumb(new UMImage(activity, R.mipmap.logo));
                            }

                            // A second ShareAction sends the link straight to the picked platform,
                            // and ShareListener receives the outcome.
                            new ShareAction(activity).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(new ShareListener())
                                    .share();
                        } catch (Exception e) {
                            // Only failures while building or starting the share land here; later
                            // outcomes go to ShareListener.
                            To.showInfo("抱歉，分享出错了 90087");
                        }
                    }
                });
        // Nothing is shared until the user picks a platform on this board.
        shareAction.open();
    }

}
