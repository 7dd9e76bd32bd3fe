/*
 * Describes an ad flow: a source, a style, an ordered list of path strings and optional extra
 * parameters. Each accessor first calls parser(), which lazily splits every path string into a key
 * and an ad name and keeps the keys in step order. It also builds a flowKey from, style, trimmed
 * senseParams and all the paths. Equality and hashing compare only that flowKey, so two flows
 * built from the same inputs are equal. The parsed fields are transient and are rebuilt after
 * deserialization.
 */
package com.tz.gg.appproxy.config.bean

import java.io.Serializable
import o000OO0O.oOOoOOOo.oOo00OoO_2
import oOOOOo0.o000000.OOOO.oo0oOo0.oo0oOo0

/**
 * 广告链路信息
 *
 * from: 来源
 * paths: 广告链路
 * senseParams：参与计算 flowKey 的自定义参数
 */
class FlowPath(
    val from: String,
    val style: String,
    val paths: List<String>,
    val senseParams: String = ""
) :
    Serializable {
    /**
     * 是否包含某个广告位
     */
    fun containsPath(path: String): Boolean {
        parser()
        if (path.isEmpty()) {
            return false
        }
        return pathHash.containsKey(path)
    }

    /**
     * 是否包含某个链路步骤
     */
    fun containsStep(stepNo: Int):Boolean{
        return containsPath(getStepPath(stepNo))
    }

    /**
     * 获取广告名称
     */
    fun getPathAdName(path: String): String {
        parser()
        if (path.isEmpty()) {
            return ""
        }
        // A path missing from the map yields an empty name rather than null.
        val pathEntry: PathEntry? = pathHash[path]
        return pathEntry?.value ?: ""
    }

    /**
     * 获取某个步骤的path（步骤从 1 开始）
     */
    fun getStepPath(step: Int): String {
        parser()
        // Steps are 1-based, so step 1 reads pathNames[0]. Zero, negative steps or steps past the
        // end return an empty string, which containsPath and getPathAdName treat as absent.
        val i = step - 1
        return if (i < 0 || i >= pathNames.size) "" else pathNames[i]
    }

    /**
     * 获取某个步骤的广告名称
     */
    fun getStepAdName(stepNo: Int) = getPathAdName(getStepPath(stepNo))

    @Transient
    private var pathNames: MutableList<String> = ArrayList()

    @Transient
    private var pathHash: Map<String, PathEntry> = mapOf()

    @Transient
    private var flowKey: String = ""

    // deserialization skips the transient fields: a fresh copy gives them their start values
    private fun readResolve(): Any = FlowPath(from, style, paths, senseParams)

    private fun parser() {
        // Parsing runs only while pathHash is empty, so with non-empty paths it runs once;
        // pathNames is cleared first so that a rerun cannot append keys twice.
        if (paths.isNotEmpty() && (pathHash.isNullOrEmpty())) {
            val newHash  = HashMap<String, PathEntry>()
            pathNames.clear()
            paths.forEach {
                val p: PathEntry = if (!it.isNullOrEmpty()) {
                    // Only the first two pieces of the split are used: the first becomes the key
                    // and the second the ad name, and any further pieces are ignored.
                    val pathEntries: List<String> = it.split(oOo00OoO_2.oOOooOo0(byteArrayOf(), 212))
                    if (pathEntries.isEmpty()) {
                        PathEntry("", "")
                    } else if (pathEntries.size == 1) {
                        PathEntry(pathEntries[0]!!, "")
                    } else if (pathEntries.size > 1) {
                        PathEntry(pathEntries[0]!!, pathEntries[1]!!)
                    } else {
                        PathEntry("", "")
                    }
                } else {
                    PathEntry("", "")
                }
                // A repeated key keeps only its last entry in the map, but every path still adds a
                // step to pathNames.
                newHash[p.key] = p
                pathNames.add(p.key)
            }
            pathHash = newHash
        }
        // The result always contains a slash, so it is never empty and is built only once: from,
        // style and params joined by one separator, then a slash, then all paths joined by another
        // separator.
        if (flowKey.isNullOrEmpty()) {
            //自定义参数参与计算flowKey
            val params:String = senseParams.trim().takeIf(String::isNotEmpty)?:""
            flowKey = paths.joinToString(oo0oOo0.oo0oOo0(byteArrayOf(), 118)) { it }
            flowKey = "${listOf(from, style, params).joinToString(oOo00OoO_2.oOOooOo0(byteArrayOf(), 44)) { it }}/${flowKey}"
        }
    }

    override fun hashCode(): Int {
        parser()
        // Hashing on flowKey alone keeps hashCode consistent with equals.
        return 31 * flowKey.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so a subclass instance never equals a FlowPath.
        if (javaClass != other?.javaClass) return false
        val other1: FlowPath = other as FlowPath
        this.parser()
        other1.parser()
        return flowKey == other1.flowKey
    }

    @get:JvmName("paramMap")
    val param: Map<String, String> get() = getParam()

    fun getParam() = mapOf(oOo00OoO_2.oOOooOo0(byteArrayOf(), 168) to getFlowKey())

    fun getFlowKey(): String {
        parser()
        return flowKey
    }

    /**
     * Key and ad-name pair parsed from one path string; two entries are equal when both fields
     * match.
     */
    class PathEntry(val key: String, val value: String) {
        override fun equals(other: Any?): Boolean {
            if (this !== other) {
                if (other is PathEntry) {
                    if (this.key == other.key
                        && this.value == other.value
                    ) {
                        return true
                    }
                }
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return key.hashCode() * 31 + value.hashCode()
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(oOo00OoO_2.oOOooOo0(byteArrayOf(), 115)).append(key)
                .append(oOo00OoO_2.oOOooOo0(byteArrayOf(), 127)).append(value)
            return oOOOOo0.o000000.OOOO.oo0oOo0.oo0oOo0.oOOOoo00(byteArrayOf(-94), 139, builder)
        }
    }

}
