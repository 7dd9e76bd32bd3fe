package app.media.model

/**
 * 不支持计算哈希值的占位对象。
 */
class Sentinel {
    override fun hashCode(): Int = throw NullPointerException()
}
