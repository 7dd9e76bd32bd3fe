// Stand-in for the vimedia SDK's ADDefine: the result of an ad load.
package com.vimedia.ad.common

class ADDefine private constructor() {
    enum class ADResult { SUCCESS, FAIL }
}
