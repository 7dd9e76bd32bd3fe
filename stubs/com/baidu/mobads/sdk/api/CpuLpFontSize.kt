// Stand-in for the Baidu content-feed SDK's font size of its article pages.
package com.baidu.mobads.sdk.api

enum class CpuLpFontSize { REGULAR, LARGE, EXTRA_LARGE }
