package core.binding

import androidx.databinding.DataBinderMapper
import android.ngctsxjt.jbfctseasy.DataBinderMapperImpl

/** The app's binding mapper (with the mappers it collects). */
object AppBindings {
    @JvmStatic
    val bindingSet: DataBinderMapper = DataBinderMapperImpl()
}
