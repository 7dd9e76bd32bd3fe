package com.support.common.core

/** A value as a repository hands it out. */
data class DataWrapper<T>(val data: T)
