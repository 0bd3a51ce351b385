/*
 * Builds a signed VivoPayInfo from an order and its role data. createPayInfo sorts all fields by
 * key and joins the non-empty ones as key=value& pairs. It then appends the MD5 of APP_KEY and
 * hashes the whole text with md5 to get the signature.
 */
package com.unity3d.player;

import android.text.TextUtils;

import com.unity3d.player.bean.OrderBean;
import com.unity3d.player.bean.RoleInfoBean;
import com.vivo.unionsdk.open.VivoPayInfo;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class VivoSign {

    public static final String APP_ID = "105123456"; //todo 联运后台的appId
    private static final String APP_KEY = "appkey"; //todo 联运后台的appKey

    public static VivoPayInfo createPayInfo(String uid, OrderBean orderBean) {
        RoleInfoBean roleInfoBean = orderBean.getRoleInfoBean();
        // TreeMap keeps the keys in String order, which fixes the order of the signed text.
        // Uppercase sorts before lowercase, so productDesc comes before productName.
        Map<String, String> params = new TreeMap<>();
        params.put("appId", APP_ID);
        params.put("cpOrderNumber", orderBean.getCpOrderNumber());
        params.put("productName", orderBean.getProductName());
        params.put("productDesc", orderBean.getProductDesc());
        params.put("orderAmount", orderBean.getOrderAmount());
        params.put("notifyUrl", orderBean.getNotifyUrl());
        params.put("extInfo", orderBean.getExtInfo());
        params.put("uid", uid);
        // Throws NullPointerException when the order has no RoleInfoBean.
        params.put("balance", roleInfoBean.getBalance());
        params.put("vipLevel", roleInfoBean.getVipLevel());
        params.put("roleLevel", roleInfoBean.getRoleLevel());
        params.put("party", roleInfoBean.getParty());
        params.put("roleId", roleInfoBean.getRoleId());
        params.put("roleName", roleInfoBean.getRoleName());
        params.put("serverName", roleInfoBean.getServerName());
        StringBuilder source = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // isEmpty also treats null as empty, so null and empty fields are left out of the
            // signed text but are still passed in params.
            if (!TextUtils.isEmpty(param.getValue())) {
                source.append(param.getKey()).append('=').append(param.getValue()).append('&');
            }
        }
        // The trailing & stays in front of the key hash. For an order with only appId 105123456
        // and cpOrderNumber 42, the hashed text is appId=105123456&cpOrderNumber=42& followed by
        // md5(APP_KEY).
        return new VivoPayInfo(params, md5(source + md5(APP_KEY)));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the number positive, and %032x pads leading zeros, so a digest whose
            // first byte is 0x0a still gives 32 lowercase hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
