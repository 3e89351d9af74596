// Stand-in for the BanMa channel SDK (not served by any registry): called members only.
package com.jiaozi.sdk.union.api;

public class RoleInfo {
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String serverName;
    private String roleLevelExt;
    private String rolePower;
    private int type;

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleLevelExt(String roleLevelExt) {
        this.roleLevelExt = roleLevelExt;
    }

    public void setRolePower(String rolePower) {
        this.rolePower = rolePower;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "RoleInfo{type=" + type + ", roleId=" + roleId + ", roleName=" + roleName
                + ", roleLevel=" + roleLevel + ", serverId=" + serverId + ", serverName=" + serverName
                + ", roleLevelExt=" + roleLevelExt + ", rolePower=" + rolePower + "}";
    }
}
