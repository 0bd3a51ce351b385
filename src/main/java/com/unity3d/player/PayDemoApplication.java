/*
 * Application subclass that initialises the union SDK and registers a missed-order handler when
 * the process starts, before any activity exists. The handler passes each batch of undelivered
 * orders to checkOrder, which collects their trans numbers and reports them to the SDK in one
 * call, with sendProp as the per-order path. CustomActivity.Init repeats the same setup with the
 * activity as context.
 */
package com.unity3d.player;

import android.app.Application;
import android.util.Log;

import com.unity3d.player.util.VivoUnionHelper;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;

import java.util.ArrayList;
import java.util.List;

public class PayDemoApplication extends Application {

    private static final String TAG = "PayDemoApplication";


    @Override
    public void onCreate() {
        super.onCreate();
        //初始化sdk
        VivoUnionHelper.initSdk(this, false);
        // Registered right after initSdk, with a handler held by the Application, so it stays in
        // place for the life of the process.
        VivoUnionHelper.registerMissOrderEventHandler(this, mMissOrderEventHandler);


    }

    /**
     * 注册掉单事件回调
     */
    private MissOrderEventHandler mMissOrderEventHandler = new MissOrderEventHandler() {
        @Override
        public void process(List orderResultInfos) {
            Log.i(TAG, "registerOrderResultEventHandler: orderResultInfos = " + orderResultInfos);
            checkOrder(orderResultInfos);
        }
    };

    /**
     * 查询订单并发货, 若订单发货成功后调sdk接口上报发货成功
     * @param orderList
     */
    public void checkOrder(List<OrderResultInfo> orderList) {
        // A null or empty batch returns without any report.
        if (orderList == null || orderList.isEmpty()) {
            return;
        }
        boolean isSucc = false; //  需要开发者进行判断
        List<String> orderNumbers = new ArrayList<>();
        // isSucc is set true on every pass, so every trans number joins the batch; orders X and Y
        // give a single report of [X, Y].
        for (int i = 0; i < orderList.size(); i++) {
            isSucc = true; //需要开发者进行判断
            if (isSucc) {
                //需要开发者进行发放商品操作，若发放成功则加入至订单号list中，统一进行sdk上报成功，若发放失败，可等待下一次掉单查询继续发放
                orderNumbers.add(orderList.get(i).getTransNo());
            } else {
                //逐笔进行发货以及发货成功后上报sdk，发货失败进行重试，重试后发放成功，上报sdk
                sendProp(orderList.get(i));
            }
        }
        //统一上报发放商品成功的订单号list
        VivoUnionHelper.reportOrderComplete(orderNumbers);
    }

    /**
     * 发货并上报sdk
     * @param orderInfo
     */
    private void sendProp(OrderResultInfo orderInfo) {
        boolean isSucc = true; //  需要开发者进行判断
        if (isSucc) {
            //CP上报游戏方方直接给用户发放了商品则为true，否则为false
            VivoUnionHelper.reportOrderComplete(orderInfo.getTransNo(), true);
        }
    }
}
