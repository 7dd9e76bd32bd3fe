// Stand-in for the vimedia kinetic SDK's Constant: the config result enums.
package com.vimedia.core.kinetic.api

class Constant private constructor() {

    /** Config kinds; callers switch on the ordinal: 0 the strategy config, 1 the ad config, 4 ordinals known. */
    enum class CFGTYPE {
        STRATEGY,
        AD,
        TYPE_2,
        TYPE_3,
    }

    /** Config result codes, in the order of the integer codes 0..8. */
    enum class CFGCODE {
        SUCCESS,
        FAIL_TASKING,
        FAIL_EXPIRES,
        FAIL_NET,
        FAIL_CONNECT_ERROR,
        FAIL_CONFIG_ERROR,
        FAIL_APIGET,
        FAIL_DEBUG,
        FAIL_ADFLAG,
    }
}
