/*
 * Lets one type be both an ARouter provider and a runtime interceptor.
 */
package com.mc.cpyr.lib_common.router.provider

import com.alibaba.android.arouter.facade.template.IProvider

import core.base.kit.tools.runtime.intercept.Interceptors

interface ToolInterceptor : IProvider, Interceptors.Interceptor
