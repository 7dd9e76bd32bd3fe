/*
 * Builds a map of request header values describing the device, the detected ROM, the app tag, a
 * session value and the package name. The static device part is computed once into buildInfo, and
 * getHeaders copies it into a fresh map for each call. It then adds a session value from an
 * expiring cache and a package name that may be filtered by keyword checks. Exceptions while
 * building headers are printed and swallowed, so a caller may get a partly filled map.
 */
package app.device.header

import android.os.Build
import android.text.TextUtils

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Locale

import support.strings.StringDecoder

import app.base.di.AppComponentHolder
import app.base.core.util.ExpiringValue
import app.base.core.util.StringUtils
import app.bootstrap.AppBootstrap
import app.ui.bind.MethodCache
import app.support.env.ViewModelFactory
import app.system.rom.RomDetector
import app.util.text.codec.bytes.ByteStringDecoder
import shared.lazy.core.delegate.LazyFactory

/**
 * 设备与应用请求头构建类
 */
object DeviceHeaders {

    @JvmField
    val sessionCache = ExpiringValue<String>(30000)

    @JvmField
    val buildInfo: Lazy<Map<String, String>> = LazyFactory.create {
        val map = mutableMapOf<String, String>()
        map[StringDecoder.decode(byteArrayOf(), 75)] = Build.BRAND
        map[StringDecoder.decode(byteArrayOf(), 14)] = Build.MODEL
        map[StringDecoder.decode(byteArrayOf(), 188)] =
            Build.VERSION.SDK_INT.toString()

        val clazz = MethodCache()
        // The ROM checks run in order and each match overwrites feature, so when several detectors
        // report true the last one wins. When none match, it stays empty.
        var feature: String? = ""
        if (RomDetector.isPrimaryRom() != false) {
            feature = ByteStringDecoder.decode(ByteArray(0), 114)
        }
        if (RomDetector.isSecondaryRom() != false) {
            feature = StringDecoder.decode(byteArrayOf(), 243)
        }
        if (RomDetector.isTertiaryRom() != false) {
            feature = StringDecoder.decode(byteArrayOf(), 149)
        }
        if (RomDetector.isQuaternaryRom() != false) {
            feature = StringDecoder.decode(byteArrayOf(), 74)
        }
        // 反射获取 Build 中的方法，只查找一次并缓存到 MethodCache
        if (clazz.cachedMethod == null) {
            synchronized(clazz) {
                if (clazz.cachedMethod == null) {
                    val declaredMethod: Method? = try {
                        Build::class.java.getDeclaredMethod(
                            ByteStringDecoder.decode(ByteArray(0), 52),
                            String::class.java
                        )
                    } catch (e: NoSuchMethodException) {
                        // A missing method is not fatal. cachedMethod stays null, and the property
                        // header falls back to an empty string.
                        e.printStackTrace()
                        null
                    }
                    if (declaredMethod != null) {
                        // The looked-up method may not be public. Without this, invoke could throw
                        // IllegalAccessException.
                        declaredMethod.isAccessible = true
                        clazz.cachedMethod = declaredMethod
                    }
                }
            }
        }
        val method = clazz.cachedMethod
        var result: String? = null
        if (method != null) {
            try {
                // Called statically (null receiver) with feature as its single String argument.
                // Any caught exception is printed and leaves result null.
                result = method.invoke(null, feature) as String?
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }
        val propertyValue: String = result ?: ""
        // Both an empty result and one specific decoded value are normalised to an empty string.
        // For example, a failed reflective call gives null, then "" via propertyValue, then "".
        map[StringDecoder.decode(byteArrayOf(), 51)] =
            if (TextUtils.isEmpty(propertyValue) || propertyValue == ByteStringDecoder.decode(
                    ByteArray(0),
                    23
                )
            ) "" else propertyValue
        map[StringDecoder.decode(byteArrayOf(), 146)] =
             RomDetector.currentRom().name

        map[StringDecoder.decode(byteArrayOf(), 204)] =  AppBootstrap.getAppTag()

        map
    }

    /**
     * 包名需包含两个关键字之一才返回，否则返回空串；skipValidation 为 true 时直接返回
     */
    fun getValidatedAppName(skipValidation: Boolean): String {

        // Returns empty until the bootstrap init state is exactly true; both null and false count
        // as not ready.
        if (AppBootstrap.initState.value != true) {
            return  ""
        }
        // Lowercased so that the case-sensitive contains checks below (ignoreCase false) see a
        // normalised name.
        val packageName = if (AppBootstrap.isInitialized) {
            StringUtils.nameOf(AppComponentHolder.baseAppComponent.getAppContext())
                .lowercase(Locale.getDefault())
        } else ""
        // With skipValidation, the name is returned as is, even when empty, without any keyword
        // check.
        if(skipValidation) return packageName

        // 关键字字节按相邻异或还原
        val first = byteArrayOf()
        // Walking from the top index down lets each byte be XORed with its still-unchanged
        // predecessor. Byte 0 is then restored with its own constant. The loop runs only for a
        // non-empty array.
        for (index in (if (first.isEmpty()) IntRange.EMPTY else 5 downTo 1)) {
            first[index] = (first[index].toInt() xor first[index - 1].toInt()).toByte()
        }
        if (first.isNotEmpty()) first[0] = (3 xor first[0].toInt()).toByte()
        // The second keyword is built and checked only when the first is absent. The name passes
        // if either keyword occurs in it.
        if (!packageName.contains(String(first, Charsets.UTF_8), false)) {
            val second = byteArrayOf()
            for (index in (if (second.isEmpty()) IntRange.EMPTY else 5 downTo 1)) {
                second[index] = (second[index].toInt() xor second[index - 1].toInt()).toByte()
            }
            if (second.isNotEmpty()) second[0] = (second[0].toInt() xor 54).toByte()
            if (!packageName.contains(String(second, Charsets.UTF_8), false)) {
                return ""
            }
        }
        return packageName
    }


    fun getHeaders(skipValidation : Boolean): HashMap<String, String> {
        // Starts from a copy of the cached build map, so changes to the returned map never touch
        // buildInfo. If a step throws, entries added so far stay and the rest are missing.
        val headers = HashMap<String, String>()
        try {
            headers.putAll(buildInfo.value)
            headers[StringDecoder.decode(byteArrayOf(), 33)] = getSessionId()
            headers[ByteStringDecoder.decode(ByteArray(0), 48)] = getValidatedAppName(skipValidation)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return headers
    }

    /**
     * 获取会话ID，缓存为空或已过期时重新取值并记录更新时间
     */
    fun getSessionId(): String {

            // The refill value depends on the ViewModelFactory flag at refill time. Once cached, a
            // flag change takes effect only after the cache yields empty again.
            var sessionId: String? = sessionCache.get()
            if (sessionId.isNullOrEmpty()) {

                if (ViewModelFactory.instance.isEnabled()) {
                    sessionId = StringDecoder.decode(byteArrayOf(), 38)
                } else {
                    sessionId = StringDecoder.decode(byteArrayOf(), 43)
                }
                sessionCache.value = sessionId
                sessionCache.timestamp = System.currentTimeMillis()
            }
            return sessionId
    }
}
