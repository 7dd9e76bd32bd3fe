/*
 * Builds FeedSource view models, each with a new NewsRepository, and rejects any other class with
 * IllegalArgumentException.
 */
package app.news.single

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cpu.ads.NewsRepositoryImpl as NewsRepository
import o000OO0O.oOOoOOOo.oOo00OoO_2

class NewsSingleViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes of FeedSource, such as ViewModel itself.
        if (modelClass.isAssignableFrom(FeedSource::class.java)) {
            return FeedSource(NewsRepository()) as T
        } else {
            throw IllegalArgumentException(oOo00OoO_2.oOOooOo0(byteArrayOf(), 244))
        }
    }
}
