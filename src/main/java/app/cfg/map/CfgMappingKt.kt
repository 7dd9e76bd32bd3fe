/*
 * Converts the config enum and integer result codes into the forms the config checks use.
 */
package app.cfg.map

import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE

/**
 * 按枚举序号把 CFGTYPE 映射为整数，只认识 4 个取值，其余抛出异常
 */
fun CFGTYPE.toIndex(): Int = when (ordinal) {
    0 -> 0
    1 -> 1
    2 -> 2
    3 -> 3
    else -> throw NoWhenBranchMatchedException()
}

/**
 * 整数结果码转 CFGCODE，未知值按连接错误处理
 */
fun Int.toCfgCode(): CFGCODE = when (this) {
    0 -> CFGCODE.SUCCESS
    1 -> CFGCODE.FAIL_TASKING
    2 -> CFGCODE.FAIL_EXPIRES
    3 -> CFGCODE.FAIL_NET
    4 -> CFGCODE.FAIL_CONNECT_ERROR
    5 -> CFGCODE.FAIL_CONFIG_ERROR
    6 -> CFGCODE.FAIL_APIGET
    7 -> CFGCODE.FAIL_DEBUG
    8 -> CFGCODE.FAIL_ADFLAG
    else -> CFGCODE.FAIL_CONNECT_ERROR
}
