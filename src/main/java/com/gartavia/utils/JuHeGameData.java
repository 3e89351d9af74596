/*
 * Holds one role snapshot that the game passes to doJuHeSubmitGameData, together with a type from
 * JuHeConstants; JuHeSdk forwards it to the container unchanged. Every field is text, so numbers
 * such as a level of 10 travel as "10". No setter checks format or null, so whatever the game
 * sets, including null, is what the container gets.
 */
package com.gartavia.utils;

/**
 * The game's role data, submitted on role creation, role login and level up.
 */
public class JuHeGameData {
    private String roleCreateTime;
    private String roleId;
    /**
     * Text like every other field; nothing here checks that it parses as a number.
     */
    private String roleLevel;
    private String roleName;
    private String serverId;
    private String serverName;
    private String roleVip;
    private String rolePower;

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleVip(String roleVip) {
        this.roleVip = roleVip;
    }

    public void setRolePower(String rolePower) {
        this.rolePower = rolePower;
    }
}
