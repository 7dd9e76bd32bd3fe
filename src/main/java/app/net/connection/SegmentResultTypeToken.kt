package app.net.connection

import app.net.connection.segment.SegmentResult
import com.google.gson.reflect.TypeToken
import com.mc.cpyr.cloud.common.ApiResponse

/** The type of the cut-out service's answer, for Gson. */
class SegmentResultTypeToken(@Suppress("UNUSED_PARAMETER") api: Any) : TypeToken<ApiResponse<SegmentResult>>()
