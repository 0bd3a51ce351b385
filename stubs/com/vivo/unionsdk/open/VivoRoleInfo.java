// Stand-in for vivo's union SDK.
package com.vivo.unionsdk.open;

import java.util.Arrays;
import java.util.List;

public class VivoRoleInfo {
    public final List<String> values;

    public VivoRoleInfo(String roleId, String roleLevel, String roleName, String serverId, String serverName) {
        values = Arrays.asList(roleId, roleLevel, roleName, serverId, serverName);
    }
}
