/*
 * Shows a two-column staggered grid of FaceParams cards fed by a fragment-scoped
 * ChangeBgGridViewModel, and also watches the activity-scoped ChangeBgMainViewModel's
 * selectedBackground through ResultObserver. initData reads a string and an int from the
 * arguments, registers both observers, then wires a CardAdapter into the outer MultiTypeAdapter. A
 * card click checks that the fragment is attached and online, notifies ItemClickNotifier, tracks
 * an event, and opens an ARouter route carrying the int argument, the clicked position and the
 * grid's current item list.
 */
package app.gallery.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.settings2.EventTracker
import app.camera.feature.base.ui.BaseBindingFragment
import app.camera.feature.gallery.databinding.GalleryBinding
import app.camera.feature.result.action.ItemClickNotifier
import app.ads.feed.bind.CardAdapter
import app.ui.guide.SpacingItemDecoration
import app.net.connection.FaceParams
import app.camera.image.MmkvHolder
import app.camera.result.vm.ChangeBgGridViewModel
import app.camera.result.vm.ChangeBgMainViewModel
import app.base.di.AppComponentHolder
import com.drakeet.multitype.MultiTypeAdapter
import app.base.core.util.StringUtils
import com.alibaba.android.arouter.launcher.ARouter
import app.strings.cipher.StringCipher
import support.strings.StringDecoder

class CameraPageFragment :
    BaseBindingFragment<GalleryBinding, ChangeBgGridViewModel>() {
    /**
     * Outer MultiTypeAdapter; initData declares a local CardAdapter with the same name, so this
     * one is reached there as this.adapter.
     */
    val adapter = MultiTypeAdapter()

    // Fragment-scoped ViewModel
    private val gridViewModel by lazy {
        // Owned by this fragment, so each fragment instance gets its own grid state;
        // NewInstanceFactory needs a no-argument constructor.
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(ChangeBgGridViewModel::class.java)
    }

    // Activity-scoped ViewModel
    private val cash by lazy {
        // Owned by the activity, so any fragment asking with the same activity gets this same
        // instance; requireActivity means first access must happen while attached.
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(ChangeBgMainViewModel::class.java)
    }

    override fun createBinding(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?
    ): GalleryBinding {
        return GalleryBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    /**
     * Hands the base class the same lazy instance that initData observes, so both work on one grid
     * state.
     */
    override fun createViewModel(): ChangeBgGridViewModel {
        return gridViewModel
    }

    override fun initData() {
        val string = arguments?.getString(StringDecoder.decode(byteArrayOf(), 166))
        // The result is null only when the arguments Bundle is absent; a Bundle without the key
        // gives 0.
        val int: Int? = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 99))
        // The string argument is required: without it this throws before any observer is
        // registered.
        string!!
        MmkvHolder.getStore()
            .log(StringCipher.decode(byteArrayOf(), 195) + string)
        cash.selectedBackground.observe(
            this@CameraPageFragment,
            ResultObserver(this, string)
        )
        gridViewModel.gridItems.observe(
            this@CameraPageFragment, FragmentListObserver(this)
        )

        //create a card adapter
        val adapter =
            CardAdapter(object : CardAdapter.OnCardClickListener {
                override fun onItemClick(view: View, position: Int, imageUrl: String) {
                    MmkvHolder.getStore().log(StringCipher.decode(byteArrayOf(), 132) + position)
                    MmkvHolder.getStore().log(StringCipher.decode(byteArrayOf(), 105) + imageUrl)


                    // requireContext below throws when detached, so a click arriving after removal
                    // returns here first.
                    if (!isAdded) return
                    if (isAdded && !StringUtils.isNetworkAvailable(requireContext())) {
                        // The application context lets the toast outlive this fragment.
                        val toast =
                            Toast.makeText(
                                AppComponentHolder.baseAppComponent.context(),
                                StringCipher.decode(byteArrayOf(), 158),
                                Toast.LENGTH_SHORT
                            )
                        toast.show()
                        return
                    }
                    ItemClickNotifier.notifyClick()
                    // A null or empty imageUrl is sent as an empty string.
                    EventTracker.track(
                        StringDecoder.decode(byteArrayOf(), 73),
                        mapOf(
                            StringCipher.decode(byteArrayOf(), 137) to
                                    if (imageUrl.isNullOrEmpty()) "" else imageUrl
                        )
                    )
                    // int!! is evaluated only at click time, and the grid list must currently be
                    // an ArrayList of Parcelable items for the cast to hold.
                    ARouter.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), 17))
                        .withInt(StringCipher.decode(byteArrayOf(), 86), int!!)
                        .withInt(StringCipher.decode(byteArrayOf(), 251), position)
                        .withParcelableArrayList(
                            StringCipher.decode(byteArrayOf(), 103),
                            gridViewModel.gridItems.value as ArrayList<out Parcelable>
                        )
                        .navigation()
                }
            }
            )


        // Every FaceParams item in the list is rendered by the CardAdapter; the cast fits
        // register's expected class type.
        this.adapter.register(
            FaceParams::class as kotlin.reflect.KClass<Any>, adapter
        )
        val recyclerView = binding.recyclerView
        recyclerView.adapter = this.adapter
        recyclerView.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Disable item animations
        recyclerView.itemAnimator = null

        // Add item spacing once
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(SpacingItemDecoration(10))
        }
    }


    override fun initEvents() {
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object
}
