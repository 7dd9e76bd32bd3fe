/*
 * call() returns the Int given at construction on every call.
 */
package app.ads.config

import java.util.concurrent.Callable

/**
 * [自定义类] 常量整数可调用，用于返回固定值
 */
class ConstantIntCallable<V>(val value: Int) : Callable<Int> {
    override fun call(): Int {
        return value
    }
}
