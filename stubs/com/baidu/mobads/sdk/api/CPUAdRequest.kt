// Stand-in for the Baidu content-feed SDK's request parameters.
package com.baidu.mobads.sdk.api

class CPUAdRequest private constructor(val extras: Map<String, String>) {

    class Builder {
        private val extras = LinkedHashMap<String, String>()

        fun setDownloadAppConfirmPolicy(policy: Int) = apply { extras["policy"] = policy.toString() }
        fun setCustomUserId(id: String) = apply { extras["userId"] = id }
        fun setListScene(scene: Int) = apply { extras["scene"] = scene.toString() }
        fun setKeyWords(words: String) = apply { extras["keywords"] = words }
        fun setLpFontSize(size: CpuLpFontSize) = apply { extras["fontSize"] = size.name }
        fun addExtra(key: String, value: String) = apply { extras[key] = value }
        fun build() = CPUAdRequest(HashMap(extras))
    }
}
