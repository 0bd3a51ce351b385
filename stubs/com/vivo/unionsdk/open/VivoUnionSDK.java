// Stand-in for vivo's union SDK: it signs in at once and answers every pay unpaid.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    public static boolean paid; // only tests set it
    public static final List<String> completed = new ArrayList<>();
    private static final Map<String, OrderResultInfo> missed = new LinkedHashMap<>();
    private static VivoAccountCallback accountCallback;
    private static MissOrderEventHandler missOrderEventHandler;
    private static int orders;

    public static void initSdk(Context context, String appId, boolean debug) {
        Log.i(TAG, "initSdk " + appId + " debug=" + debug);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
        Log.i(TAG, "registerAccountCallback " + activity.getClass().getSimpleName());
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        missOrderEventHandler = handler;
        Log.i(TAG, "registerMissOrderEventHandler " + context.getClass().getSimpleName());
    }

    /**
     * The name comes from the vivo.user system property and the uid is a hash of it, so the same
     * name always gets the same uid. The real SDK gets both from its own account sign-in.
     */
    public static void login(Activity activity) {
        String name = System.getProperty("vivo.user", "player");
        String uid = UUID.nameUUIDFromBytes(name.getBytes()).toString().replace("-", "");
        Log.i(TAG, "login " + name + " uid=" + uid);
        accountCallback.onVivoAccountLogin(name, uid, UUID.randomUUID().toString());
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        pay("payV2", payInfo, callback);
    }

    public static void payNowV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback, int payType) {
        pay("payNowV2 type=" + payType, payInfo, callback);
    }

    /**
     * Answers synchronously with no payment screen, unlike the real SDK, which shows its checkout
     * UI.
     */
    private static void pay(String call, VivoPayInfo payInfo, VivoPayCallback callback) {
        OrderResultInfo order = new OrderResultInfo(payInfo.params.get("cpOrderNumber") + "-" + ++orders);
        Log.i(TAG, call + " " + payInfo.params + " signature=" + payInfo.signature + " paid=" + paid);
        if (paid) {
            missed.put(order.getTransNo(), order);
        }
        callback.onVivoPayResult(paid ? 0 : 1, order);
    }

    public static void queryMissOrderResult(String uid) {
        Log.i(TAG, "queryMissOrderResult " + uid + ": " + missed.keySet());
        missOrderEventHandler.process(new ArrayList<>(missed.values()));
    }

    public static void reportOrderComplete(List<String> transNos, boolean propsSent) {
        Log.i(TAG, "reportOrderComplete " + transNos + " propsSent=" + propsSent);
        missed.keySet().removeAll(transNos);
        completed.addAll(transNos);
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        Log.i(TAG, "reportRoleInfo " + roleInfo.values);
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }

    public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        callback.onRealNameStatus(5);
    }

    public static void jumpTo(VivoConstants.JumpType type) {
        Log.i(TAG, "jumpTo " + type);
    }
}
