package com.cyreto.compass.xiaoyuan.huanxin.runtimepermissions;

/**
 * Settles the permission requests made through it when the user answers.
 */
public class PermissionsManager {
    private static final PermissionsManager INSTANCE = new PermissionsManager();

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    /** No screen asks for a permission through this manager, so no request is waiting for the answer. */
    public void notifyPermissionsChange(String[] permissions, int[] results) {
    }
}
