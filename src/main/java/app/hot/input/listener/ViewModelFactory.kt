/*
 * Builds HotNewsViewModel around a new HotSearchRepository when ViewModelProvider asks for that
 * type, and throws IllegalArgumentException for any other class.
 */
package app.hot.input.listener

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import support.strings.StringDecoder
import com.app.apiimpl.news.repository.HotNewsRepository as HotSearchRepository

/**
 * ViewModel工厂
 */
class ViewModelFactory : ViewModelProvider.Factory {
    
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HotNewsViewModel::class.java)) {
            // The cast holds because of the assignability check above.
            @Suppress("UNCHECKED_CAST")
            return HotNewsViewModel(HotSearchRepository()) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 249))
    }
}
