/*
 * Sentinel hashes by identity and keeps default equality, so each instance equals only itself.
 */
package app.media.model

/**
 * 占位对象，哈希值按对象标识计算。
 */
class Sentinel {
    override fun hashCode(): Int = System.identityHashCode(this)
}
