/*
 * Shared Boolean holder built with a three-hour lifetime of 10,800,000 ms.
 */
package app.account.prompt

import app.support.data.cache.memory.expiring.ExpiringValue
import java.util.concurrent.TimeUnit

/**
 * 缓存布尔状态 3小时
 */
object ExpiringFlagCache {

    @JvmField
    val cache = ExpiringValue<Boolean>(TimeUnit.HOURS.toMillis(3L))

}
