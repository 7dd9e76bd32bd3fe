/*
 * Builds NewsMultiViewModel instances backed by a new NewsRepositoryImpl for ViewModelProvider.
 */
package app.news.multi.tabs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cpu.ads.NewsRepositoryImpl as NewsRepository
import support.strings.StringDecoder

/**
 * NewsMultiViewModel 工厂
 */
class NewsMultiViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for NewsMultiViewModel and any supertype of it; any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(NewsMultiViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return NewsMultiViewModel(NewsRepository()) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 207))
    }
}
