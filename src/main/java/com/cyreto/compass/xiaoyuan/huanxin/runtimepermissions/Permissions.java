package com.cyreto.compass.xiaoyuan.huanxin.runtimepermissions;

/**
 * 授权方式
 */
enum Permissions {
    /**
     * Result of checking one permission. NOT_FOUND is kept separate from DENIED.
     */
    GRANTED, // Indicates Permission granted
    DENIED, // Indicates Permission denied
    NOT_FOUND // Indicates Permission not found in Manifest
}
