/*
 * An IllegalStateException that also keeps a response code and a response message.
 */
package com.tz.gg.appproxy.config

internal class ApiResponseException(message: String?, val respCode: Int, val respMsg: String) : IllegalStateException(message)
