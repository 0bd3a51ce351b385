/*
 * Bridges a Unity game to the vivo union SDK: account login, payment, recovery of undelivered
 * orders, real-name verification, forum jump and exit dialog, plus ad SDK start-up. onCreate
 * registers the account callback, so a later login result sets mUid, reports role info and queries
 * missed orders for that uid. Init sets up the SDK and registers the missed-order handler on the
 * UI thread. Payment methods build a VivoPayInfo from mUid and a fresh OrderBean and send the
 * outcome to mVivoPayCallback, which reports successful orders back to the SDK.
 */
package com.unity3d.player;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.bean.OrderBean;
import com.unity3d.player.bean.RoleInfoBean;
import com.unity3d.player.util.VivoUnionHelper;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;

public class CustomActivity extends UnityPlayerActivity {

    private static final String TAG = "VivoFunc";

    private static final int WX_PAY = 1;
    private static final int AL_PAY = 2;
    private String mUid = ""; // 存储本次登录之后获取的uid
    /**
     * Both are overwritten each time getOrderBean builds an order, so they hold the values of the
     * most recently built order.
     */
    private String cpOrderAmount;
    private String cpPayOrderNumber;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The account callback is the only writer of mUid; without this registration a login could
        // succeed in the SDK while mUid stays empty and every payAfterLogin call stops at the
        // login-required toast.
        VivoUnionSDK.registerAccountCallback(this, mAccountCallback);
    }

    /*
    *  联运sdk的初始化
    *
    * */
    public void Init() {
        // The setup is posted to the UI thread, so Init returns before it has run and the caller
        // cannot learn whether it succeeded, since any exception is caught inside.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //初始化sdk
                    VivoUnionHelper.initSdk(CustomActivity.this, false);
                    //注册补单监听器
                    VivoUnionHelper.registerMissOrderEventHandler(CustomActivity.this,
                            mMissOrderEventHandler);
                }catch (Exception e){
                    
                }

            }
        });
    }


    /*
    * 广告
    *
    * */

    public void InitAD(final String appID){

        // Like Init, the work is posted to the UI thread; appID is final so the anonymous Runnable
        // can capture it.
        runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                try {


                    //广告的初始化
                    VivoAdManager.getInstance().init(getApplication(), appID);
                    // Ad SDK logging is switched on every time InitAD runs.
                    VOpenLog.setEnableLog(true);

                }catch (Exception e) {
                }

            }
        });
    }


    /*
     *  退出逻辑
     * 展示退出界面
     * 
     */
    public void onBackPressed() {
        // Instead of closing the activity directly, the SDK exit dialog is shown; the activity
        // finishes only on confirm, and cancel leaves the game running.
        VivoUnionSDK.exit(CustomActivity.this, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                // 取消退出接口，开发者需要做继续游戏的操作
            }

            @Override
            public void onExitConfirm() {
                // 确认退出接口，开发者需要关闭游戏
                finish();
            }
        });
    }
    /*
    *
    * 注册的补单监听器
    *
    * */
    private MissOrderEventHandler mMissOrderEventHandler = new MissOrderEventHandler() {
        // The SDK hands over a raw List, which is passed on unchecked to checkOrder, where its
        // elements are treated as OrderResultInfo.
        @Override
        public void process(List orderResultInfos) {
            Log.i(TAG, "registerOrderResultEventHandler（掉单查询回调）: orderResultInfos = "
                    + orderResultInfos);
            checkOrder(orderResultInfos);
        }
    };
    /**
     * 掉单查询结果处理
     * @param orderList
     */
    public void checkOrder(List<OrderResultInfo> orderList) {
        // A null or empty batch returns early, so no empty report is sent to the SDK.
        if (orderList == null || orderList.isEmpty()) {
            return;
        }
        boolean isSucc = false; // 需要开发者进行判断
        List<String> orderNumbers = new ArrayList<>();
        // Trans numbers are gathered and reported together after the loop; because isSucc is set
        // true on every pass, each order joins the batch and sendProp is not reached, e.g. orders
        // A, B, C give one report of [A, B, C].
        for (int i = 0; i < orderList.size(); i++) {
            isSucc = true; // 需要开发者进行判断
            if (isSucc) {
                // 需要开发者进行发放商品操作，若发放成功则加入至订单号list中，统一进行sdk上报成功，若发放失败，可等待下一次掉单查询继续发放
                orderNumbers.add(orderList.get(i).getTransNo());
            } else {
                // 逐笔进行发货以及发货成功后上报sdk，发货失败进行重试，重试后发放成功，上报sdk
                sendProp(orderList.get(i));
            }
        }
        // 统一上报发放商品成功的订单号list
        VivoUnionHelper.reportOrderComplete(orderNumbers);
    }

    /**
     * 发货并上报sdk
     * @param orderInfo
     */
    private void sendProp(OrderResultInfo orderInfo) {
        // Reports one order through the two-argument overload, unlike the list overload used for
        // the batch in checkOrder.
        boolean isSucc = true; // 需要开发者进行判断
        if (isSucc) {
            // CP上报游戏方方直接给用户发放了商品则为true，否则为false
            VivoUnionHelper.reportOrderComplete(orderInfo.getTransNo(), true);
        }
    }

    /*
    * 请求回调
    *
    * */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 0 is handled: an empty result array or a denied first permission
        // closes the activity.
        if (requestCode == 0) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                finish();
            }
        }
    }

    /**
     * 登录
     */
    public void loginVivoAccount() {
        Log.d(TAG, "调用了登录功能");
        // Nothing in this class clears mUid, so once a login has succeeded every further call
        // stops here.
        if (!TextUtils.isEmpty(mUid)) {
            //用户已经登录了，则禁止重复登陆
            Toast.makeText(this, "已登录成功，禁止重复登录", Toast.LENGTH_SHORT).show();
            return;
        }
        VivoUnionHelper.login(this);
    }

    /**
     * 登录成功后进行支付
     */
    public void payAfterLogin() {
        Log.d(TAG, "调用登录成功后进行支付功能");
        if (TextUtils.isEmpty(mUid)) {
            Toast.makeText(this, "支付失败，请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each call builds a new OrderBean, so every payment attempt gets its own time-based order
        // number.
        VivoPayInfo payInfo = VivoSign.createPayInfo(mUid, getOrderBean()); //创建支付信息
        VivoUnionHelper.payV2(this, payInfo, mVivoPayCallback);
    }

    /**
     * Same login guard as the no-argument overload, but payType is forwarded to payNowV2 instead
     * of calling payV2.
     */
    public void payAfterLogin(int payType) {
        if (TextUtils.isEmpty(mUid)) {
            Toast.makeText(this, "支付失败，请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        VivoPayInfo payInfo = VivoSign.createPayInfo(mUid, getOrderBean()); //创建支付信息
        VivoUnionHelper.payNowV2(this, payInfo, mVivoPayCallback, payType);
    }


    /**
     * 不登录直接支付
     */
    public void payWithoutLogin() {

        // No login check here: mUid may still be empty and is passed to createPayInfo as it is.
        VivoPayInfo payInfo = VivoSign.createPayInfo(mUid, getOrderBean()); //创建支付信息
        VivoUnionHelper.payV2(this, payInfo, mVivoPayCallback);
    }


    public void payWithoutLogin(int payType) {
        Log.d(TAG, "调用未登录进行支付，支付类型：  " + payType);
        VivoPayInfo payInfo = VivoSign.createPayInfo(mUid, getOrderBean()); //创建支付信息
        VivoUnionHelper.payNowV2(this, payInfo, mVivoPayCallback, payType);
    }

    /**
     * 查询掉单
     */
    public void queryMissOrder() {
        Log.d(TAG, "调用查询掉单");
        // A null uid is passed, unlike the login callback, which passes the uid it just received.
        VivoUnionHelper.queryMissOrderResult(null);
    }

    /*
    * 账号登录回调
    *
    * */
    private VivoAccountCallback mAccountCallback = new VivoAccountCallback() {
        // 当用户登录成功的时候会调用这个函数，并返回用户名，用户唯一id，以及token
        @Override
        public void onVivoAccountLogin(String userName, String uid, String authToken) {
            // Set before the missed-order query, so payment methods called after this point treat
            // the user as logged in.
            mUid = uid;
            //上报用户角色信息
            VivoUnionHelper.reportRoleInfo(new VivoRoleInfo("角色ID", "角色等级",
                    "角色名称", "区服ID", "区服名称"));
            Log.i(TAG, "onVivoPayResult: " +"登录成功");
            //登录成功后，用户已有掉单，则客户端上报补单
            VivoUnionHelper.queryMissOrderResult(uid);
        }

        // Logout and cancel do nothing, so mUid keeps its value after a logout.
        @Override
        public void onVivoAccountLogout(int code) {

        }

        @Override
        public void onVivoAccountLoginCancel() {

        }
    };

    /*
    * 支付结果回调
    *
    * */
    private VivoPayCallback mVivoPayCallback = new VivoPayCallback() {
        @Override
        public void onVivoPayResult(int code, OrderResultInfo orderResultInfo) {
            // getTransNo is called before the code is checked, so every result, including cancel
            // and failure, needs a non-null OrderResultInfo or this line throws.
            Log.i(TAG, "onVivoPayResult: " + orderResultInfo.getTransNo());

            // Only 0 leads to reportOrderComplete; -1 and -100 are just logged, and any other code
            // falls to the failure branch.
            if (code == 0) {
                Log.i(TAG, "onVivoPayResult: " +"支付成功");
                //支付成功
                VivoUnionHelper.reportOrderComplete(orderResultInfo.getTransNo());
                Log.i(TAG, "sendCompleteOrderNotification: " + orderResultInfo.getTransNo());
            } else if (code == -1) {
                Log.i(TAG, "onVivoPayResult: " +"取消支付");
                //取消支付
            } else if (code == -100) {
                Log.i(TAG, "onVivoPayResult: " +"未知状态，请查询订单");
            } else {
                Log.i(TAG, "onVivoPayResult: " +"支付失败");
                //支付失败
            }
        }
    };

    public OrderBean getOrderBean() {
        // The order number is the clock reading in milliseconds as a decimal string, e.g. a
        // reading of 1234 gives "1234"; two calls in the same millisecond get the same number.
        long currentTimeMillis = System.currentTimeMillis();

        String cpOrderNumber = String.valueOf(currentTimeMillis);
        cpPayOrderNumber = cpOrderNumber;
        String extInfo = "扩展参数"; //游戏透传参数
        String notifyUrl = "http://urlurlurl"; //todo 下单应用的异步通知的url
        // Amount, title, description and extra data are fixed literals, so only the order number
        // differs between orders.
        String orderAmount = "1";
        cpOrderAmount = orderAmount;
        String orderTitle = "商品名称";
        String orderDesc = "商品描述";
        return new OrderBean( cpOrderNumber, extInfo, notifyUrl, orderAmount, orderTitle, orderDesc, getRoleInfoBean());
    }

    /**
     * Every call returns a new bean filled with the same literal strings.
     */
    public RoleInfoBean getRoleInfoBean() {
        String accountBalance = "用户余额";
        String vipLevel = "用户vip等级";
        String roleLevel = "用户角色等级";
        String partyName = "工会";
        String roleId = "角色ID";
        String roleName = "角色名";
        String serverName = "区服信息";
        return new RoleInfoBean(accountBalance, vipLevel, roleLevel, partyName, roleId,
                roleName, serverName);
    }




    /*
    * 实名认证
 */
    public void fillRealName(){
        Log.d(TAG, "调用拉起实名认证");
        VivoUnionSDK.fillRealNameInfo(this, new FillRealNameCallback() {
            @Override
            public void onRealNameStatus(int result) {
                // Codes 0 to 5 each show a toast; any other result matches no case and gives no
                // feedback.
                switch (result) {
                    case 0:
                        //   用户已实名制
                        Toast.makeText(CustomActivity.this,"用户已实名制",Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        //   实名制成功
                        Toast.makeText(CustomActivity.this,"实名制成功",Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        //  实名制失败
                        Toast.makeText(CustomActivity.this,"实名制失败",Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        //   实名状态未知
                        Toast.makeText(CustomActivity.this,"实名状态未知",Toast.LENGTH_SHORT).show();
                        break;
                    case 4:
                        //   apk版本不支持，请去应用商店更新vivo服务安全插件
                        Toast.makeText(CustomActivity.this,"apk版本不支持，请去应用商店更新vivo服务安全插件",Toast.LENGTH_SHORT).show();
                        break;
                    case 5:
                        //  非vivo手机不支持
                        Toast.makeText(CustomActivity.this,"非vivo手机不支持",Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }
    /*
     * 跳转官方论坛
     */
    public void jumpLunTan(){
        Log.d(TAG, "调用跳到论坛");
        // Opens the SDK forum page; no result is returned to the caller.
        VivoUnionSDK.jumpTo(VivoConstants.JumpType.FORUM);
    }

    /**退出游戏，展示退出界面
     */
    public void ExitGame(VivoExitCallback mCallback) {

        // Unlike onBackPressed, the caller supplies the callback, so closing the activity on
        // confirm is left to it.
        VivoUnionSDK.exit(CustomActivity.this, mCallback);
    }
}
