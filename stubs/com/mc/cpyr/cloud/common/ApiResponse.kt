// Stand-in for the cloud SDK's response envelope (the AI face service can't be had).
package com.mc.cpyr.cloud.common

class ApiResponse<T>(val response: T)
