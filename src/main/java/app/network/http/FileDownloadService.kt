package app.network.http

import kotlinx.coroutines.Deferred

import retrofit2.http.GET
import retrofit2.http.Url

import okhttp3.ResponseBody

/**
 * 文件下载的服务类
 *
 */
interface FileDownloadService {
    /**
     * 下载文件
     *
     * @param url 文件链接
     */
    @GET
    fun download(@Url url: String): Deferred<ResponseBody>
}
