package com.base.lib.common.arch.data

import androidx.lifecycle.MutableLiveData

/** Live cache result. */
class ResultLiveData<T> : MutableLiveData<CacheResult<T>>()
