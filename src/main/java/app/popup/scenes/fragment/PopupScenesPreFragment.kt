package app.popup.scenes.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.media.model.BindCallback

/** The page shown before a scene pop-up: once shown it reports itself finished to [onFinish]. */
class PopupScenesPreFragment : Fragment() {
    var onFinish: BindCallback<Fragment, Boolean>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post { onFinish?.onResult(this, true) }
    }

    companion object {
        fun newInstance(onFinish: BindCallback<Fragment, Boolean>): PopupScenesPreFragment =
            PopupScenesPreFragment().also { it.onFinish = onFinish }
    }
}
