/*
 * Builds the app's HTTP requests, sends them through EasyHttpClient and adapts the replies for
 * callers. The post, query and register methods only gather parameters, take a URL from
 * ConfigManager and give a typed listener to the request builder. openDoor, queryDeviceBySip,
 * loginVoip, uploadPhoneBrandInfo and uploadRecord wrap those methods and turn each reply into a
 * JSONObject with ret and msg for an ApiCallback. When a newer endpoint answers with code 99999,
 * the wrapper calls reLogin, which logs in again from values kept in PrefStore and saves a new
 * token. The wrapper then repeats its request with that token and the same listener.
 */
package com.veltebex.vphone.net;

import android.text.TextUtils;
import android.util.Log;

import com.veltebex.vphone.entity.network.ApiCallback;
import com.veltebex.vphone.entity.network.CallAccountEntity;
import com.veltebex.vphone.entity.network.DeviceInfoEntity;
import com.veltebex.vphone.entity.network.RemoteEntity;
import com.veltebex.vphone.entity.network.RemoteEntity_2;
import com.veltebex.vphone.entity.network.Response;
import com.veltebex.vphone.entity.network.Response_2;
import com.veltebex.vphone.entity.network.VoipEntity;
import com.veltebex.vphone.entity.network.VoipEntity_2;
import com.veltebex.vphone.entity.network.WhiteUserEntity;
import com.veltebex.vphone.inter.ConfigManager;
import com.google.gson.reflect.TypeToken;
import com.ixnotia.httplib.EasyHttpClient;
import com.ixnotia.httplib.IHttpListener;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * http通信接口
 */
public class HttpApi2 {

    /**
     * Result of reLogin. ret 0 means new credentials were saved. Any other ret and msg are passed
     * on to the caller unchanged.
     */
    interface ResultCallback {
        void onResult(int ret, String msg);
    }

    /**
     * Shortens a serial number that starts with "V" and is longer than 10 characters to its last
     * 10 characters. Other values, including null, are returned as given. Example: "V0123456789AB"
     * (13 characters) becomes "23456789AB". "V123456789" (exactly 10 characters) stays as it is.
     */
    private static String checkSN(String dev_sn) {
        if (dev_sn != null && dev_sn.startsWith("V") && dev_sn.length() > 10) {
            if (dev_sn.length() > 10) {
                dev_sn = dev_sn.substring(dev_sn.length() - 10);
            }
        }
        return dev_sn;
    }

    /**
     * 当有http接口返回code为99999时，说明accesstoken过期，需要重新申请accesstoken，
     * 由于登陆时，应用需要保存appid,appsecret,loginaccount等值到本地，所以在token过期时
     * 可直接通过本地保存的数据直接登陆，然后重新获取到的token和voip信息保存到本地,供其他接口使用
     */
    static void reLogin(final ResultCallback callback) {

        Log.e("devtest", "accesstoken 过期，重新申请");
        // Reads the values saved at an earlier login. All three strings must be non-empty and the
        // type must be above 0. Otherwise the callback gets 806 and no request is sent.
        String appid = PrefStore.getString("dm_appid", AppContext.getAppContext());
        String appsecret = PrefStore.getString("dm_appsecret", AppContext.getAppContext());
        String account = PrefStore.getString("dm_loginaccount", AppContext.getAppContext());
        int type = PrefStore.getInt("dm_login_account_type", AppContext.getAppContext());
        if (appid != null && appsecret != null && account != null && appid.length() != 0
                && appsecret.length() != 0 && account.length() != 0 && type > 0) {
            // Re-login always uses the app login endpoint with appid and appsecret, never the
            // older password login.
            postAppVoipLogin(account, appid, appsecret, type, new IHttpListener<VoipEntity_2>() {

                @Override
                public void onEntity(VoipEntity_2 entity) {
                    // A null entity or missing data is reported to the callback as a failed
                    // login (806).
                    if (entity != null && entity.data != null) {
                        // Reached only when the reply has data, whatever its code is.
                        Log.e("devtest", "自动重新登陆获取到的信息：" + entity.code + " " + entity.msg);
                        String voip_account = entity.data.voipAccount;
                        String voip_pwd = entity.data.voipPwd;
                        String access_token = entity.data.accessToken;
                        // All three values must be non-empty before anything is saved. A partial
                        // reply leaves the earlier stored account, password and token in place and
                        // reports 806.
                        if (voip_account == null || "".equals(voip_account) || voip_pwd == null
                                || "".equals(voip_pwd) || access_token == null
                                || "".equals(access_token)) {
                            if (callback == null) {
                                return;
                            }
                            callback.onResult(806, "Need to re-login");
                            return;
                        }
                        // The wrappers' retry paths read dm_access_token back right after a 0
                        // result, so saving must happen before the callback is called.
                        PrefStore.putValue("voip_account", voip_account, AppContext.getAppContext());
                        PrefStore.putValue("voip_pwd", voip_pwd, AppContext.getAppContext());
                        PrefStore.putValue("dm_access_token", access_token, AppContext.getAppContext());
                        if (callback == null) {
                            return;
                        }
                        callback.onResult(0, "success");
                        return;
                    }
                    // A null entity or a reply without data is reported as 806, the same as
                    // missing stored credentials.
                    if (callback != null) {
                        callback.onResult(806, "Need to re-login");
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    // A transport failure is passed on as ret 4. The wrappers then deliver it as
                    // ret 4 with this message.
                    callback.onResult(4, "Network connection error");
                }
            });
            return;
        }
        // Reached when the stored login values are missing or empty. No request is made in that
        // case.
        if (callback != null) {
            callback.onResult(806, "Need to re-login");
        }
    }

    /**
     * Builds the common failure result with ret 4 and msg "Network connection error", and delivers
     * it. Every wrapper and listener here uses it from onFailure, whatever errCode was.
     */
    static void notifyNetworkError(ApiCallback callback) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("ret", 4);
            jo.put("msg", "Network connection error");
        } catch (Exception e) {
            e.printStackTrace();
        }

        deliverResult(callback, jo);
    }

    /**
     * Single delivery point for results. A null callback means the result is dropped without
     * error.
     */
    static void deliverResult(ApiCallback callback, JSONObject result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }

    /**
     * Older remote-control request. Parameters go in the POST body under snake_case names. Null
     * account values are sent as empty strings. No token is sent and checkSN is not applied to
     * dev_sn.
     */
    public static void postRemoteInfo(String dev_sn,
                                      int delay,
                                      String appAccount,
                                      String accSipVoipAccount,
                                      IHttpListener<RemoteEntity> l) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("dev_sn", dev_sn);
        map.put("delay", delay);
        map.put("app_account", (appAccount == null) ? "" : appAccount);
        map.put("voip_account", (accSipVoipAccount == null) ? "" : accSipVoipAccount);
        Logger.debug("DMHttpHelper", "url:"
                + ConfigManager.getInstance().getRemoteControlUrl());
        Type t = new TypeToken<RemoteEntity>() {
        }.getType();
        EasyHttpClient.RequestBuilder<RemoteEntity> builder = new EasyHttpClient.RequestBuilder<>(ConfigManager.getInstance().getRemoteControlUrl(), t, l);
        // Every request in this class uses a 10 000 ms timeout.
        builder.params(map).method("POST").timeout(10 * 1000).execute();
    }

    /**
     * Older account and password login. Parameters go in the POST body. Its reply carries ret,
     * msg, voipAccount and voipPwd directly on the entity.
     */
    public static void postVoipLogin(String account,
                                     String password,
                                     int type,
                                     IHttpListener<VoipEntity> l) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("account", account);
        map.put("password", password);
        map.put("account_type", type);
        Logger.debug("DMHttpHelper", "url:" + ConfigManager.getInstance().getLoginUrl());
        Type t = new TypeToken<VoipEntity>() {
        }.getType();
        new EasyHttpClient.RequestBuilder<VoipEntity>(ConfigManager.getInstance().getLoginUrl(), t, l).params(map).method("POST").timeout(10 * 1000).execute();
    }

    /**
     * 新版开门接口，如果token为空则采用老版本开门接口
     */
    public static void openDoor(final String accessToken,
                                final String dev_sn,
                                final int delay,
                                final String appAccount,
                                final String accSipVoipAccount,
                                final ApiCallback callback) {
        // A null or empty token selects the older request. Its reply uses ret instead of code and
        // never leads to re-login.
        if (accessToken == null || "".equals(accessToken)) {
            HttpApi2.postRemoteInfo(dev_sn, delay, appAccount, accSipVoipAccount, new IHttpListener<RemoteEntity>() {

                @Override
                public void onEntity(RemoteEntity entity) {
                    JSONObject jo = new JSONObject();

                    try {
                        // Older replies already use ret, so the key is the same as in the newer
                        // path below.
                        jo.put("ret", entity.ret);
                        jo.put("msg", entity.msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    deliverResult(callback, jo);
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    notifyNetworkError(callback);
                }
            });
            return;
        }

        // The listener is built as a variable so the retry after re-login can reuse it. Inside
        // onEntity, this refers to it.
        final IHttpListener<RemoteEntity_2> self = new IHttpListener<RemoteEntity_2>() {

            @Override
            public void onEntity(RemoteEntity_2 entity) {
                JSONObject jo = new JSONObject();
                if (entity != null) {
                    try {
                        int code = entity.code;
                        // 99999 means the token has expired. The callback is not called now. It is
                        // called later with the retried reply, or with reLogin's ret and msg (806
                        // or 4) if re-login fails.
                        if (code == 99999) {
                            final IHttpListener<RemoteEntity_2> listener = this;
                            HttpApi2.reLogin(new ResultCallback() {
                                @Override
                                public void onResult(int ret, String msg) {
                                    if (ret == 0) {
                                        String token = PrefStore.getString("dm_access_token", AppContext.getAppContext());
                                        // Sends the same parameters again with the new token and
                                        // the same listener. If the retry also answers 99999, a
                                        // further re-login starts.
                                        postOpenDoor(token, dev_sn, delay, appAccount, accSipVoipAccount, listener);
                                    } else {
                                        JSONObject jo = new JSONObject();

                                        try {
                                            jo.put("ret", ret);
                                            jo.put("msg", msg);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        deliverResult(callback, jo);
                                    }
                                }
                            });
                            return;
                        } else {
                            // Newer replies carry code instead of ret. It is passed on under the
                            // key ret so callers see one format for both endpoints.
                            jo.put("ret", code);
                            jo.put("msg", entity.msg);
                        }
                        Log.e("devtest", "开门获取到的信息：" + jo.toString());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    deliverResult(callback, jo);
                }
            }

            @Override
            public void onFailure(int errCode,
                                  String errMsg) {
                notifyNetworkError(callback);
            }
        };
        HttpApi2.postOpenDoor(accessToken, dev_sn, delay, appAccount, accSipVoipAccount, self);
    }


    /**
     * Newer open-door request. The serial number is first shortened by checkSN. Then all values,
     * the token included, are URL-encoded into the query string. Null account values become empty
     * strings.
     */
    public static void postOpenDoor(String accessToken,
                                    String devSn,
                                    int delay,
                                    String appAccount,
                                    String accSipVoipAccount,
                                    IHttpListener<RemoteEntity_2> l) {
        HashMap<String, Object> map = new HashMap<>();
        String new_dev_sn = checkSN(devSn);
        map.put("accessToken", accessToken);
        map.put("devSn", new_dev_sn);
        map.put("delay", delay);
        map.put("appAccount", (appAccount == null) ? "" : appAccount);
        map.put("accSipVoipAccount", (accSipVoipAccount == null) ? "" : accSipVoipAccount);
        // Example: a map holding only delay=5 adds "?delay=5&" to the URL.
        String url = ConfigManager.getInstance().getRemoteOpenDoorUrl() + buildQuery(map);
        map.clear(); //这里把所有的参数放在url中传递了
        Logger.debug("DMHttpHelper", "url:" + ConfigManager.getInstance().getRemoteOpenDoorUrl());
        Type t = new TypeToken<RemoteEntity_2>() {
        }.getType();
        // The request goes to the built URL with the query string. The listener receives the
        // RemoteEntity_2 reply or the failure.
        EasyHttpClient.RequestBuilder<RemoteEntity_2> builder = new EasyHttpClient.RequestBuilder<>(url, t, l);
        builder.params(map).method("POST").timeout(10 * 1000).execute();
    }

    /**
     * Same expiry and retry pattern as openDoor. On success the caller also receives dev_sn and
     * dev_name when data is present.
     */
    public static void queryDeviceBySip(final String accessToken,
                                        final String accSipVoipAccount,
                                        final ApiCallback callback) {
        // Built as a variable so the retry after re-login can use the same listener and callback.
        final IHttpListener<DeviceInfoEntity> self = new IHttpListener<DeviceInfoEntity>() {

            @Override
            public void onEntity(DeviceInfoEntity entity) {
                JSONObject jo = new JSONObject();
                if (entity != null) {
                    try {
                        int code = entity.code;
                        if (code == 99999) {
                            final IHttpListener<DeviceInfoEntity> listener = this;
                            HttpApi2.reLogin(new ResultCallback() {
                                @Override
                                public void onResult(int ret, String msg) {
                                    if (ret == 0) {
                                        String token = PrefStore.getString("dm_access_token", AppContext.getAppContext());
                                        // Repeats the lookup with the new token and the same SIP
                                        // account. A further 99999 triggers another re-login.
                                        postDeviceBySip(token, accSipVoipAccount, listener);
                                    } else {
                                        JSONObject jo = new JSONObject();

                                        try {
                                            jo.put("ret", ret);
                                            jo.put("msg", msg);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        deliverResult(callback, jo);
                                    }
                                }
                            });
                            return;
                        } else {
                            // As in openDoor, the reply's code is returned to the caller under the
                            // key ret.
                            jo.put("ret", code);
                            jo.put("msg", entity.msg);
                            // A reply without data still delivers ret and msg. Only the two
                            // device keys are left out.
                            if (entity.data != null) {
                                jo.put("dev_sn", entity.data.devSn);
                                jo.put("dev_name", entity.data.name);
                            }

                        }

                        Log.e("devtest", "根据sip获取到的设备信息：" + jo.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    deliverResult(callback, jo);
                }
            }

            @Override
            public void onFailure(int errCode,
                                  String errMsg) {
                notifyNetworkError(callback);
            }
        };
        postDeviceBySip(accessToken, accSipVoipAccount, self);
    }

    /**
     * 根据sip号获取该设备的信息（例如：设备名称，设备编号）
     */
    public static void postDeviceBySip(String accessToken,
                                       String accSipVoipAccount,
                                       IHttpListener<DeviceInfoEntity> l) {
        // Both values travel in the query string. accSipVoipAccount has no empty-string default
        // here. String.valueOf turns a null into the text "null" before encoding.
        HashMap<String, Object> map = new HashMap<>();
        map.put("accessToken", accessToken);
        map.put("accSipVoipAccount", accSipVoipAccount);
        // getDeviceInfoUrl supplies the base URL, and buildQuery adds "?" and the encoded pairs.
        String url = ConfigManager.getInstance().getDeviceInfoUrl() + buildQuery(map);
        map.clear();
        Logger.debug("DMHttpHelper", "url:" + ConfigManager.getInstance().getDeviceInfoUrl());
        Type t = new TypeToken<DeviceInfoEntity>() {
        }.getType();
        EasyHttpClient.RequestBuilder<DeviceInfoEntity> builder = new EasyHttpClient.RequestBuilder<>(url, t, l);
        builder.params(map).method("POST").timeout(10 * 1000).execute();
    }

    public static void loginVoip(final String account,
                                 final String password,
                                 String appid,
                                 final String appsecret,
                                 final int type,
                                 final ApiCallback callback) {
        // A non-empty password selects the older password login. Otherwise appid and appsecret go
        // to the newer app login. TextUtils.isEmpty also covers null, so the two checks give the
        // same result.
        if (password != null && !TextUtils.isEmpty(password)) { //判断为老版本登陆
            postVoipLogin(account, password, type, new IHttpListener<VoipEntity>() {
                @Override
                public void onEntity(VoipEntity entity) {
                    JSONObject jo = new JSONObject();
                    try {
                        jo.put("ret", entity.ret);
                        jo.put("msg", entity.msg);
                        // voip_account and voip_pwd come straight from the entity. No access_token
                        // is returned on this path.
                        jo.put("voip_account", entity.voipAccount);
                        jo.put("voip_pwd", entity.voipPwd);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    deliverResult(callback, jo);
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    notifyNetworkError(callback);
                }
            });
            return;
        }

        // Unlike the other wrappers, this login path does not check for 99999 and saves nothing to
        // PrefStore. It only passes the returned credentials to the caller.
        postAppVoipLogin(account, appid, appsecret, type, new IHttpListener<VoipEntity_2>() {
            @Override
            public void onEntity(VoipEntity_2 entity) {
                JSONObject jo = new JSONObject();
                if (entity != null) {
                    try {
                        // The newer reply's code is returned under the key ret, so callers read
                        // both login paths the same way.
                        jo.put("ret", entity.code);
                        Log.e("devtest", "登陆获取到的信息：" + entity.code + " " + entity.msg);
                        jo.put("msg", entity.msg);
                        // Without data the caller gets only ret and msg, with no VoIP
                        // credentials or token.
                        if (entity.data != null) {
                            jo.put("voip_account", entity.data.voipAccount);
                            jo.put("voip_pwd", entity.data.voipPwd);
                            jo.put("access_token", entity.data.accessToken);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
                // This sits outside the null check, so a null entity still delivers an empty
                // JSONObject.
                deliverResult(callback, jo);
            }

            @Override
            public void onFailure(int errCode,
                                  String errMsg) {
                notifyNetworkError(callback);
            }
        });
    }

    /**
     * App login used by loginVoip and by reLogin. Account, appId, appSecret and accountType are
     * all sent in the query string.
     */
    public static void postAppVoipLogin(String appAccount, String appId, String appSecret, int accountType, IHttpListener<VoipEntity_2> l) {
        HashMap<String, Object> map = new HashMap<>();

        map.put("account", appAccount);
        map.put("appId", appId);
        map.put("appSecret", appSecret);
        map.put("accountType", accountType);

        String url = ConfigManager.getInstance().getUserLoginUrl() + HttpApi2.buildQuery(map);

        // Clearing the map after the URL is built gives params() an empty map. The values then
        // travel only in the URL.
        map.clear();
        Logger.debug("DMHttpHelper", "url:" + ConfigManager.getInstance().getUserLoginUrl());

        Type t = new TypeToken<VoipEntity_2>() {
        }.getType();
        EasyHttpClient.RequestBuilder<VoipEntity_2> builder = new EasyHttpClient.RequestBuilder<>(url, t, l);
        builder.params(map).method("POST").timeout(10 * 1000).execute();
    }

    /**
     * Newer push-token upload and the only GET request in this class. osType is always "android"
     * and appType is always 1. The token and the other values travel in the query string.
     */
    public static void registerPushToken(String account, String accessToken, String deviceBrand, String pushToken, IHttpListener<Response_2> l) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("account", account);
        map.put("accessToken", accessToken);
        map.put("pushToken", pushToken);
        map.put("deviceBrand", deviceBrand);
        map.put("osType", "android");
        map.put("appType", 1);
        String url = ConfigManager.getInstance().getUploadLoginInfoUrl() + HttpApi2.buildQuery(map);
        map.clear();
        Logger.debug("DMHttpHelper", "url:" + ConfigManager.getInstance().getUploadLoginInfoUrl());


        Type t = new TypeToken<Response_2>() {
        }.getType();
        EasyHttpClient.RequestBuilder<Response_2> builder = new EasyHttpClient.RequestBuilder<>(url, t, l);

        builder.params(map).method("GET").timeout(10 * 1000).execute();
    }


    /**
     * For any accountType other than 1, the account is treated as a serial number and shortened by
     * checkSN. Type 1 is sent as given. Example: type 2 with "V0123456789AB" sends "23456789AB".
     */
    public static void queryCallAccount(String account,
                                        String accessToken,
                                        int accountType,
                                        IHttpListener<CallAccountEntity> l) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        if (accountType != 1) {
            account = checkSN(account);
        }
        map.put("account", account);
        map.put("accessToken", accessToken);
        map.put("accountType", accountType);
        // The account, token and type go into the query string. The cleared map then leaves the
        // POST body without parameters.
        String url = ConfigManager.getInstance().getCallAccountUrl() + HttpApi2.buildQuery(map);
        map.clear();
        Logger.debug("DMHttpHelper", "url:" + ConfigManager.getInstance().getCallAccountUrl());
        Type t = new TypeToken<CallAccountEntity>() {
        }.getType();
        EasyHttpClient.RequestBuilder<CallAccountEntity> builder = new EasyHttpClient.RequestBuilder<>(url, t, l);
        builder
                .params(map)
                .method("POST")
                .timeout(10 * 1000)
                .execute();
    }

    /**
     * Older event upload. Parameters go in the POST body with snake_case names. Null dev_sn and
     * appAccount are sent as empty strings.
     */
    public static void postRoomEvent(String appAccount,
                                     String dev_sn,
                                     String room_id,
                                     int event_type,
                                     IHttpListener<RemoteEntity> l) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("dev_sn", (dev_sn == null) ? "" : dev_sn);
        map.put("app_account", (appAccount == null) ? "" : appAccount);

        try {
            // A room id that is not an integer, including null (Integer.parseInt throws
            // NumberFormatException for it), is sent as 0. Example: "12" sends 12, "12a" sends 0.
            map.put("room_id", Integer.parseInt(room_id));
        } catch (NumberFormatException e) {
            map.put("room_id", 0);
        }
        map.put("event_type", event_type);

        Logger.debug("DMHttpHelper", "url:" + ConfigManager.getInstance().getEventUrl());

        Type t = new TypeToken<RemoteEntity>() {
        }.getType();
        new EasyHttpClient.RequestBuilder<RemoteEntity>(ConfigManager.getInstance().getEventUrl(), t, l)
                .params(map).method("POST").timeout(10 * 1000).execute();
    }

    /**
     * Newer event upload. The values use camelCase keys, travel in the query string with the
     * token, and follow the same room-id rule as postRoomEvent.
     */
    public static void postCallEvent(String accessToken, String appAccount, String devSn, String roomId,
                                     int eventType, IHttpListener<RemoteEntity_2> l) {
        HashMap<String, Object> map = new HashMap<>();
        // checkSN returns null for a null serial number, and the next line turns that into an
        // empty string.
        String new_dev_sn = checkSN(devSn);
        map.put("accessToken", accessToken);
        map.put("devSn", (new_dev_sn == null) ? "" : new_dev_sn);
        map.put("appAccount", (appAccount == null) ? "" : appAccount);
        try {
            map.put("roomId", Integer.parseInt(roomId));
        } catch (NumberFormatException e) {
            map.put("roomId", 0);
        }
        map.put("eventType", eventType);
        String url = ConfigManager.getInstance().getCallEventLogUrl() + HttpApi2.buildQuery(map);
        map.clear(); //这里把所有的参数放在url中传递了
        Logger.debug("DMHttpHelper", "url:" + ConfigManager.getInstance().getCallEventLogUrl());
        Type t = new TypeToken<RemoteEntity_2>() {
        }.getType();
        EasyHttpClient.RequestBuilder<RemoteEntity_2> builder = new EasyHttpClient.RequestBuilder<>(url, t, l);
        builder.params(map).method("POST").timeout(10 * 1000).execute();
    }

    /**
     * Sends account, password and account_type in the POST body. The reply is parsed as Response
     * wrapping a WhiteUserEntity.
     */
    public static void postWhiteUser(String account, String password,
                                     int type, IHttpListener<Response<WhiteUserEntity>> l) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("account", account);
        map.put("password", password);
        map.put("account_type", type);
        Logger.debug("DMHttpHelper", "url:" + ConfigManager.getInstance().getWhitelistUrl());
        Type t = new TypeToken<Response<WhiteUserEntity>>() {
        }.getType();
        new EasyHttpClient.RequestBuilder<Response<WhiteUserEntity>>(ConfigManager.getInstance().getWhitelistUrl(), t, l)
                .params(map).method("POST").timeout(10 * 1000).execute();
    }

    /**
     * Older phone-brand upload. Parameters go in the POST body and phone is always "android".
     */
    public static void postPhoneBrand(String account, String brands, String token, IHttpListener<Response> l) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("account", account);
        map.put("token", token);
        map.put("brands", brands);
        map.put("phone", "android");

        Logger.debug("DMHttpHelper", "url:" + ConfigManager.getInstance().getLoginInfoUrl());
        Type t = new TypeToken<Response>() {
        }.getType();
        new EasyHttpClient.RequestBuilder<Response>(ConfigManager.getInstance().getLoginInfoUrl(), t, l)
                .params(map).method("POST").timeout(10 * 1000).execute();
    }

    public static void uploadPhoneBrandInfo(
            final String account,
            final String accessToken,
            final String deviceBrand,
            final String pushToken,
            final ApiCallback callback) {
        // A null or empty token selects the older upload. Its reply uses ret and never leads to
        // re-login.
        if (accessToken == null || "".equals(accessToken)) {
            // The order matches postPhoneBrand's parameters: deviceBrand is sent as brands and
            // pushToken as token.
            HttpApi2.postPhoneBrand(account, deviceBrand, pushToken, new IHttpListener<Response>() {

                @Override
                public void onEntity(Response entity) {
                    JSONObject jo = new JSONObject();

                    try {
                        jo.put("ret", entity.ret);
                        jo.put("msg", entity.msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    deliverResult(callback, jo);
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    notifyNetworkError(callback);
                }
            });
            return;
        }
        // Kept as a variable so the re-login retry can pass the same listener to
        // registerPushToken.
        final IHttpListener<Response_2> self1 = new IHttpListener<Response_2>() {

            @Override
            public void onEntity(Response_2 entity) {
                JSONObject jo = new JSONObject();

                if (entity != null) {
                    try {
                        int code = entity.code;
                        if (code == 99999) {
                            final IHttpListener<Response_2> listener = this;
                            HttpApi2.reLogin(new ResultCallback() {
                                @Override
                                public void onResult(int ret, String msg) {
                                    if (ret == 0) {
                                        String dm_token = PrefStore.getString("dm_access_token", AppContext.getAppContext());
                                        // Repeats the upload with the token reLogin has just
                                        // saved, and with the same account, brand and push token.
                                        registerPushToken(account, dm_token, deviceBrand, pushToken, listener);
                                    } else {
                                        JSONObject jo = new JSONObject();

                                        try {
                                            jo.put("ret", ret);
                                            jo.put("msg", msg);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        deliverResult(callback, jo);
                                    }
                                }
                            });
                            return;
                        } else {
                            // The newer reply's code is returned under ret, the same as for the
                            // older path.
                            jo.put("ret", code);
                            jo.put("msg", entity.msg);
                        }

                        Log.e("devtest", "上传手机品牌信息获取到的信息：" + jo.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    deliverResult(callback, jo);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                notifyNetworkError(callback);
            }
        };
        HttpApi2.registerPushToken(account, accessToken, deviceBrand, pushToken, self1);
    }


    /**
     * Builds "?" followed by URL-encoded key=value pairs, each ending in "&", in HashMap iteration
     * order. Values go through String.valueOf, so numbers become their decimal text. Example:
     * {roomId=3} gives "?roomId=3&". An empty map gives just "?".
     */
    private static String buildQuery(HashMap<String, Object> params) {
        StringBuffer sb = new StringBuffer();
        sb.append("?");

        for (Map.Entry<String, Object> entry : params.entrySet()) {
            try {
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append("=")
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"))
                        .append("&");
            } catch (UnsupportedEncodingException e) {
                // Every Java runtime must support UTF-8, so this exception is rethrown unchecked
                // instead of being handled.
                throw new IllegalStateException(e);
            }
        }

        return sb.toString();
    }

    public static void uploadRecord(final String accessToken, final String appAccount,
                                    final String devSn, final String roomId, final int eventType, final ApiCallback callback) {
        // A null or empty token selects postRoomEvent with snake_case body parameters. Otherwise
        // postCallEvent is used, with the re-login retry below.
        if (accessToken == null || "".equals(accessToken)) {
            HttpApi2.postRoomEvent(appAccount, devSn, roomId, eventType, new IHttpListener<RemoteEntity>() {
                @Override
                public void onEntity(RemoteEntity entity) {
                    JSONObject jo = new JSONObject();

                    try {
                        jo.put("ret", entity.ret);
                        jo.put("msg", entity.msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    deliverResult(callback, jo);
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    notifyNetworkError(callback);
                }
            });
            return;
        }
        // Kept as a variable so the retried postCallEvent reports through the same listener and
        // callback.
        final IHttpListener<RemoteEntity_2> self = new IHttpListener<RemoteEntity_2>() {

            @Override
            public void onEntity(RemoteEntity_2 entity) {
                JSONObject jo = new JSONObject();
                if (entity != null) {
                    try {
                        int code = entity.code;
                        if (code == 99999) {
                            final IHttpListener<RemoteEntity_2> listener = this;
                            HttpApi2.reLogin(new ResultCallback() {
                                @Override
                                public void onResult(int ret, String msg) {
                                    if (ret == 0) {
                                        String token = PrefStore.getString("dm_access_token", AppContext.getAppContext());
                                        // Repeats the event upload with the new token and the
                                        // original account, serial number, room and event type.
                                        postCallEvent(token, appAccount, devSn, roomId, eventType, listener);
                                    } else {
                                        JSONObject jo = new JSONObject();

                                        try {
                                            jo.put("ret", ret);
                                            jo.put("msg", msg);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        deliverResult(callback, jo);
                                    }
                                }
                            });
                            return;
                        } else {
                            // The code is passed on under ret, as in the other newer-endpoint
                            // wrappers.
                            jo.put("ret", code);
                            jo.put("msg", entity.msg);
                        }

                        Log.e("devtest", "上传记录获取到的信息：" + jo.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    deliverResult(callback, jo);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                notifyNetworkError(callback);
            }
        };
        postCallEvent(accessToken, appAccount, devSn, roomId, eventType, self);
    }
}
