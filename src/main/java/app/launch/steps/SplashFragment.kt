package app.launch.steps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.launch.splash.binding.CloseClickListener
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The splash ad page of the launch. Its ad goes into the binding's container ([StateObserver] asks
 * for it, [LoadStateHandler] follows the load); how the page ended reaches [getObserver]
 * (-1 closed, -2 failed or timed out, -3 no ad), and [showDialog] ends the page.
 */
class SplashFragment : Fragment() {

    lateinit var binding: ViewDataBinding

    var timeoutTask: TimeoutTask? = null

    private val observer = Observer()

    private val handler = Handler(Looper.getMainLooper())

    fun getObserver(): Observer = observer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CloseClickListener.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val task = TimeoutTask(this)
        timeoutTask = task
        handler.postDelayed(task, TIMEOUT_MS)
        (binding as CloseClickListener).closeButton.setOnClickListener {
            observer.update(-1)
            showDialog()
        }
    }

    override fun onDestroyView() {
        timeoutTask?.let { it.cancelled.set(true); handler.removeCallbacks(it) }
        super.onDestroyView()
    }

    /** Ends the splash page: it leaves its host, which goes on with the launch. */
    fun showDialog() {
        if (isAdded && !parentFragmentManager.isStateSaved) {
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    /** How the splash page ended. */
    class Observer {
        val result = MutableLiveData<Int>()

        fun update(code: Int) {
            result.value = code
        }
    }

    /** Ends the page when the ad takes too long, unless cancelled first. */
    class TimeoutTask(private val fragment: SplashFragment) : Runnable {
        val cancelled = AtomicBoolean(false)

        override fun run() {
            if (cancelled.compareAndSet(false, true)) {
                fragment.getObserver().update(-2)
                fragment.showDialog()
            }
        }
    }

    private companion object {
        const val TIMEOUT_MS = 5000L
    }
}
