/* Stand-in for the channel SDK's role bean: what is set, in order, for the stand-in's log. */
package com.fingerfun.psdk.bean;

import java.util.LinkedHashMap;
import java.util.Map;

public class RoleInfo {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public void setServerId(String serverId) {
        fields.put("serverId", serverId);
    }

    public void setServerName(String serverName) {
        fields.put("serverName", serverName);
    }

    public void setRoleId(String roleId) {
        fields.put("roleId", roleId);
    }

    public void setRoleName(String roleName) {
        fields.put("roleName", roleName);
    }

    public void setRoleLevel(String roleLevel) {
        fields.put("roleLevel", roleLevel);
    }

    public void setPartyName(String partyName) {
        fields.put("partyName", partyName);
    }

    public void setBalance(String balance) {
        fields.put("balance", balance);
    }

    public void setVipLevel(String vipLevel) {
        fields.put("vipLevel", vipLevel);
    }

    public void setRoleCTime(String roleCTime) {
        fields.put("roleCTime", roleCTime);
    }

    public void setDataType(int dataType) {
        fields.put("dataType", dataType);
    }

    @Override
    public String toString() {
        return "RoleInfo" + fields;
    }
}
