// Stand-in for the content SDK's toast kinds (com.bytedance.sdk.dp): only the plain kind is used.
package com.bytedance.sdk.dp;

public enum DPToastType {
    NONE
}
