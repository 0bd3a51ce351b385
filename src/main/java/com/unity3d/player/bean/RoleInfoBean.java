/*
 * Immutable holder of the role fields that VivoSign.createPayInfo adds to the signed pay
 * parameters.
 */
package com.unity3d.player.bean;

public class RoleInfoBean {

    /**
     * Like every field here, kept as text and signed as given; empty or null values are left out
     * of the signature.
     */
    private final String balance;
    private final String vipLevel;
    private final String roleLevel;
    private final String party;
    private final String roleId;
    private final String roleName;
    private final String serverName;

    /**
     * Seven string parameters in a row, so swapped arguments still compile. The signature orders
     * the fields by key name, not by this order.
     */
    public RoleInfoBean(String balance, String vipLevel, String roleLevel, String party, String roleId,
                        String roleName, String serverName) {
        this.balance = balance;
        this.vipLevel = vipLevel;
        this.roleLevel = roleLevel;
        this.party = party;
        this.roleId = roleId;
        this.roleName = roleName;
        this.serverName = serverName;
    }

    public String getBalance() {
        return balance;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getParty() {
        return party;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerName() {
        return serverName;
    }
}
