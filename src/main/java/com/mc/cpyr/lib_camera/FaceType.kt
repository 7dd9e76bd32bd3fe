package com.mc.cpyr.lib_camera

/** The face effects; [value] is the key stored and compared for a type. */
enum class FaceType(val value: String) {
    AGE_CHANGE("age_change"),
    BACK_CHILDHOOD("back_childhood"),
    CARTOON("cartoon"),
    SWAP_GENDER("swap_gender")
}
