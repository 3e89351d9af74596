// Stand-in for the BanMa channel SDK (not served by any registry): called members only.
package com.jiaozi.sdk.union.api;

public class PayInfo {
    private int money;
    private String orderId;
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String ext;
    private String roleLevelExt;
    private String rolePower;

    public void setMoney(int money) {
        this.money = money;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setRoleLevelExt(String roleLevelExt) {
        this.roleLevelExt = roleLevelExt;
    }

    public void setRolePower(String rolePower) {
        this.rolePower = rolePower;
    }

    String getOrderId() {
        return orderId;
    }

    @Override
    public String toString() {
        return "PayInfo{orderId=" + orderId + ", money=" + money + ", roleId=" + roleId
                + ", roleName=" + roleName + ", roleLevel=" + roleLevel + ", serverId=" + serverId
                + ", serverName=" + serverName + ", ext=" + ext + ", roleLevelExt=" + roleLevelExt
                + ", rolePower=" + rolePower + "}";
    }
}
