/*
 * Turns unlock outcome messages into listener callbacks for a BleUnlockManager2 on the looper
 * given at construction. Once owner.opening is false, every message is ignored, so a result that
 * arrives after the attempt has ended is dropped. Outcomes 0, 1 and 3 cancel the pending
 * openTimeoutTask on bleHandler, report to the listener and call owner.stop(). Outcome 2 instead
 * passes the gate's MAC address to owner.connectFail and leaves the timeout armed.
 */
package com.telvozo.access.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.telvozo.access.entity.UnlockInfo;

import java.util.ArrayList;
import java.util.List;

final class BleEventHandler extends Handler {
    final BleUnlockManager2 owner;

    BleEventHandler(BleUnlockManager2 owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        Log.i(owner.tag, "handle ble msg");

        // 请求已结束则忽略结果
        if (!owner.opening) return;

        switch (message.what) {
            case 0: { // 开锁成功
                owner.bleHandler.removeCallbacks(owner.openTimeoutTask);
                Log.i(owner.tag, "ble event unlock success");
                // 发送发送成功消息
                Object data = message.obj;
                // The unlock flag and gate list come from owner.unlockInfo, not from the message.
                owner.listener.onSuccess(owner.unlockInfo.isUnlock(), owner.unlockInfo.getTelvozoGateInfos());
                owner.stop();
                break;
            }
            case 1: { // 无权限
                owner.bleHandler.removeCallbacks(owner.openTimeoutTask);
                Log.i(owner.tag, "ble event NO_PERMISSION");
                Object data = message.obj;
                owner.listener.onFailure(owner.unlockInfo.isUnlock(), "10006");

                owner.stop();
                break;
            }
            case 2: { // 连接失败
                Log.i(owner.tag, "ble event CONNECT_FAIL");
                // Precondition: obj is an UnlockInfo whose getGateInfo() is non-null.
                UnlockInfo unlockInfo = (UnlockInfo) message.obj;
                owner.connectFail(unlockInfo.getGateInfo().getMacAddress());
                break;
            }
            case 3: { // 返回门禁信息
                owner.bleHandler.removeCallbacks(owner.openTimeoutTask);
                Log.i(owner.tag, "ble event return gate infos");

                // obj is expected to be a list of gate infos: null reports 10003, an empty list
                // reports 10006 as case 1 does, and a non-empty list goes to onSuccess with false
                // as the unlock flag.
                List infos = (ArrayList) message.obj;
                if (infos == null) { // 门禁信息接收失败
                    owner.listener.onFailure(false, "10003");
                    owner.stop();
                } else if (infos.isEmpty()) {// 无权限
                    owner.listener.onFailure(false, "10006");
                    owner.stop();
                } else { // 门禁信息接收成功
                    owner.listener.onSuccess(false, infos);
                    owner.stop();
                }
                break;
            }
            default: {
                Log.w(owner.tag, "ble event ");
            }
        }

        // The base handleMessage still runs after every case.
        super.handleMessage(message);
    }
}
