/*
 * Shows the result of a face transformation. It waits for a successful FaceSample on
 * FaceResultBus, shows a blurred copy of its bitmap as a placeholder, builds a horizontal list of
 * FaceJob styles and asks AgeChangeViewModel for a result. Clicking a style moves the single
 * `finished` flag to that item, then either shows the item's stored result or blurs the source
 * again. Each base64 result from the view model is decoded, stored on the finished item and shown.
 * saveResult, the reset button and the result observer all find the current selection by searching
 * for the first finished item, not by using selectedPosition.
 */
package com.mc.cpyr.module_magic_camera.view.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.face.core.camera.databinding.FragmentMagicCameraResultBinding
import app.face.result.FaceJob
import app.wallpaper.adapter.SelectableImageAdapter
import app.face.core.camera.ui.callback.ConfirmCallback
import app.gallery.ui.FaceTypeSelectFunction
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraNoOpAction as FirstUseCallback
import app.face.core.camera.ui.callback.ResultDialogCallback
import app.face.typedialog.FaceTypeDialog
import app.face.core.camera.ui.dialog.ResultDialog
import app.face.core.camera.util.BitmapBlur
import app.face.core.camera.util.BitmapBlur.BlurProcess.BlurTask
import app.ui.items.ItemFactory
import app.ad.show.AdShower
import core.common.ui.dialog.effect.playZoomAnim
import app.face.core.common.base.BaseBindingFragment
import app.base.viewmodel.BaseViewModel
import app.face.core.common.dialog.DialogController
import app.splash.anim.ToastUtils
import app.camera.result.vm.AgeChangeViewModel
import app.camera.result.vm.ReqCartoonPicContinuation
import app.camera.result.vm.ReqSwapGenderContinuation
import app.camera.face.dispatch.FaceConfig
import app.camera.face.dispatch.FaceConfig.cache as FaceResultBus
import app.ui.dialog2.MessageDialog
import app.net.connection.FaceSample
import app.core.common.event.Event as Resource
import app.page.track.core.registry.PageManager
import app.platform.service.event.DataReporter
import app.bootstrap.AppBootstrap as AgreementManager
import app.util.text.TextDecoder
import app.widget.popup.queue.manager.DialogManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.mc.cpyr.lib_camera.FaceType
import com.mc.cpyr.module_magic_camera.R
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.view.holder.ImageHolder as AdRequestOptions
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraNoOpAction as MagicCameraSaveAction
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraSaveClickListener as GenderClick
import support.strings.StringDecoder

// arouter-compiler 1.5.2 refuses @Route on AndroidX fragments: restore once the build jetifies it
// @Route(path = "/magic/camera/result")
class MagicCameraResultFragment : BaseBindingFragment() {
    /**
     * Default MMKV instance; this class only reads one boolean from it, which decides whether the
     * first-use confirm dialog appears.
     */
    private val mmkv: MMKV = MMKV.defaultMMKV()
    /**
     * Style jobs shown in the list. It is replaced whenever a new sample arrives, and the click
     * handler indexes this field, so it must stay the same list that the adapter holds.
     */
    var items: MutableList<FaceJob> = ArrayList()
    /**
     * Starts at 1 and is changed only by item clicks; the other paths locate the selection through
     * the `finished` flag instead.
     */
    var selectedPosition = 1
    private val controller by lazy { DialogController(this) }

    // Created through the plain new-instance factory
    private val viewModel by lazy {
        // NewInstanceFactory builds AgeChangeViewModel through a no-argument constructor. The
        // model is scoped to this fragment's ViewModelStore.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(AgeChangeViewModel::class.java)
    }
    /**
     * Null until the bus delivers a successful sample with a bitmap. Before that, blurring does
     * nothing, saveResult falls back to defaults and the type dialog gets a null value.
     */
    private var faceResult: FaceSample? = null
    /**
     * Assigned in initView; any access before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: SelectableImageAdapter

    /**
     * Casts the base class's binding, so it is valid only while the view created by inflateBinding
     * exists.
     */
    private val viewBinding: FragmentMagicCameraResultBinding
        get() = binding as FragmentMagicCameraResultBinding

    override fun obtainViewModel(): BaseViewModel = viewModel

    override fun onReady() {
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        return FragmentMagicCameraResultBinding.inflate(inflater, parent, false)
    }

    /**
     * Hides the result area and shows an error dialog. Only a `which` value of -3 finishes the
     * host activity; other values do nothing here.
     */
    override fun onError(msg: String) {
        viewBinding.content.resultGroup.isVisible = false
        controller.showDialog(
            MessageDialog.newInstance(
                getString(R.string.magic_camera_error_title),
                getString(R.string.magic_camera_error_message)
            ), parentFragmentManager, TextDecoder.decode(byteArrayOf(), 197)
        ) { which: Int ->
            if (which == -3) {
                requireActivity().finish()
            }
        }
    }

    override fun initView() {
        DataReporter.report(TextDecoder.decode(byteArrayOf(), 111))
        FaceConfig.setFaceId(TextDecoder.decode(byteArrayOf(), 23))

        PageManager.getInstance().register(this)
        // The save button label depends on whether AgreementManager reports that the agreement has
        // been accepted.
        if (AgreementManager.isAgreed()) {
            viewBinding.content.saveButton.text = TextDecoder.decode(byteArrayOf(), 195)
        } else {
            viewBinding.content.saveButton.text = StringDecoder.decode(byteArrayOf(), 197)
        }
        // Zooms the save button between scale 1.0 and 1.3 over 800 ms.
        viewBinding.content.saveButton.playZoomAnim(this, 1.0f, 1.3f, 800L)
        // Ignores events that are null, not successful, or carry a sample without a bitmap, so
        // faceResult only ever holds a usable sample.
        FaceResultBus.observe(this) { value ->
            val resource = value as Resource<*>?
            if (resource != null && resource.isSuccess()) {
                val sample = resource.data as FaceSample?
                if (sample?.bitmap != null) {
                    faceResult = sample
                    // Blurs the new source as a placeholder, then rebuilds the jobs from this
                    // sample and swaps them into the adapter.
                    processBitmap(sample.bitmap)
                    items = ItemFactory.makeFaceJobs(faceResult)
                    adapter.setNewData(items)
                    viewBinding.content.typeText.text = (resource.data as FaceSample?)?.type?.value

                    // If the stored flag is absent it reads as false, so the first-use dialog is
                    // shown.
                    if (!mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), 11), false)) {
                        showConfirmDialog(
                            StringDecoder.decode(byteArrayOf(), 13),
                            FirstUseCallback
                        )
                    }

                    // Every accepted sample immediately triggers a new result request.
                    saveResult()
                }
            }
        }
        viewBinding.content.typeButton.setOnClickListener {
            showTypeDialog()
        }
        // faceResult is still null here unless the observer has already run, so the first list is
        // built from a null sample.
        items = ItemFactory.makeFaceJobs(faceResult)
        adapter = SelectableImageAdapter(items)
        viewBinding.content.recyclerView.adapter = adapter
        viewBinding.content.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        adapter.setOnItemClickListener { adapter, _, position ->
            logFaceType(FaceConfig.type, position)
            selectedPosition = position
            viewBinding.content.resultGroup.isVisible = true

            // Clears the old flag before setting the new one, so exactly one item is finished
            // afterwards. For example, with item 2 finished, clicking item 4 sets item 2 to false
            // and item 4 to true.
            val selected = items.indexOfFirst { it.finished }

            if (selected != -1) {
                items[selected].finished = false
            }
            items[position].finished = true

            // selectedPosition was just set to position, so both lines read the clicked item.
            val isEdited = items[selectedPosition].result?.edit
            val image = items[selectedPosition].result?.image

            // Three cases. If the item is not edited, or has no result, the source is blurred
            // again. If it is edited and has an image, that image is shown and the result area is
            // hidden. If it is edited but has no image, the source is blurred.
            if (isEdited != true) {
                viewBinding.content.hintGroup.isVisible = false
                processBitmap(faceResult?.bitmap)
            } else {
                if (image != null) {
                    viewBinding.content.hintGroup.isVisible = true
                    viewBinding.content.previewImage.setImageBitmap(image)
                    viewBinding.content.resultGroup.isVisible = false
                } else {
                    processBitmap(faceResult?.bitmap)
                }
            }

            // An item marked as applied disables the gender button and changes its label.
            if (items[selectedPosition].applied) {
                viewBinding.content.genderButton.isEnabled = false
                viewBinding.content.genderButton.text =
                    StringDecoder.decode(byteArrayOf(), 22)
            } else {
                viewBinding.content.genderButton.isEnabled = true
                viewBinding.content.genderButton.text =
                    TextDecoder.decode(byteArrayOf(), 248)
            }
            // A full refresh is used because up to two rows changed their finished state.
            adapter.notifyDataSetChanged()
        }
        viewBinding.content.genderButton.setOnClickListener(GenderClick(this))
        // Clears the finished item's result, so the next click on that item blurs the source
        // again. If no item is finished, the button does nothing.
        viewBinding.content.resetButton.setOnClickListener {
            DataReporter.report(StringDecoder.decode(byteArrayOf(), 246))
            FaceConfig.setFaceId(StringDecoder.decode(byteArrayOf(), 246))
            val selected = items.indexOfFirst { it.finished }
            if (selected == -1) {
                return@setOnClickListener
            }
            items[selected].result = null
            viewBinding.content.hintGroup.isVisible = false
            viewBinding.content.previewImage.setImageBitmap(faceResult?.bitmap)
            ToastUtils.showToast(getString(R.string.magic_camera_reset_tip))
        }
        // Sends a new request, then offers a confirm dialog that runs MagicCameraSaveAction.
        viewBinding.content.saveButton.setOnClickListener {
            DataReporter.report(TextDecoder.decode(byteArrayOf(), 186))
            FaceConfig.setFaceId(StringDecoder.decode(byteArrayOf(), 79))
            saveResult()
            showConfirmDialog(
                TextDecoder.decode(byteArrayOf(), 49),
                MagicCameraSaveAction
            )
        }

        // A null or empty result only re-shows the result area. Any other value is decoded from
        // base64 and stored on the finished item as an edited frame, so clicking that item again
        // shows it without a new request.
        viewModel.resultLiveData.observe(this) { base ->
            if (base.isNullOrEmpty()) {
                viewBinding.content.resultGroup.isVisible = true
                return@observe
            }
            // BitmapFactory returns null when the bytes do not form an image, so the stored and
            // shown bitmap can be null.
            val bitmap = Base64.decode(base, Base64.DEFAULT)
                .run {
                    BitmapFactory.decodeByteArray(this, 0, size)
                }
            val selected = items.indexOfFirst { it.finished }
            if (selected != -1) {
                items[selected].result = (
                    FaceJob.FrameInfo(
                        true,
                        bitmap
                    )
                )
            }
            viewBinding.content.previewImage.setImageBitmap(bitmap)
            viewBinding.content.hintGroup.isVisible = true
        }
        AdShower.showAd(
            StringDecoder.decode(byteArrayOf(), 198), viewBinding.content.adContainer, this,
            AdRequestOptions(), MagicCameraAdStatusCallback
        )
        // Tied to this fragment's lifecycle. The callback replaces the default back action with
        // the type dialog.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showTypeDialog()
            }
        })
    }

    /**
     * Does nothing for a null bitmap. Otherwise it blurs with radius 40 in two passes over one
     * shared pixel array and loads the outcome into the preview.
     */
    private fun processBitmap(bitmap: Bitmap?) {
        if (bitmap == null) {
            return
        }
        viewBinding.content.resultGroup.isVisible = true
        val blur = BitmapBlur(bitmap)
        val view = viewBinding.content.previewImage
        val requests = Glide.with(view)
        val source = blur.source
        val radius = 40f
        val width = source.width
        val height = source.height
        // Holds one Int per pixel. For example, 1080 × 1440 gives 1,555,200 ints, about 6.2 MB.
        val pixels = IntArray(width * height)
        source.getPixels(pixels, 0, width, 0, 0, width, height)
        val cores = BitmapBlur.THREAD_COUNT
        // The pixels are blurred in two passes, each split across the executor's threads
        val firstPass = ArrayList<BlurTask>(cores)
        val secondPass = ArrayList<BlurTask>(cores)
        for (i in 0 until cores) {
            // Each task gets the same pixel array, its index out of `cores`, and pass number 1 or
            // 2.
            firstPass.add(BlurTask(pixels, width, height, radius.toInt(), cores, i, 1))
            secondPass.add(BlurTask(pixels, width, height, radius.toInt(), cores, i, 2))
        }
        var blurred: Bitmap? = null
        try {
            val executor = BitmapBlur.EXECUTOR
            // invokeAll waits until every task finishes, so the second pass starts only after the
            // whole first pass is done.
            executor.invokeAll(firstPass)
            executor.invokeAll(secondPass)
            // If the thread is interrupted, `blurred` stays null, and that null is both stored on
            // `blur` and passed to Glide.
            blurred = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        } catch (e: InterruptedException) {
            // Interrupted: the blurred bitmap stays null
        }
        blur.result = blurred
        requests.load(blurred).into(viewBinding.content.previewImage)
    }

    /**
     * Requests a result for the finished item, using the sample's name, type and the item's time.
     */
    private fun saveResult() {
        val sample = faceResult
        // Without a sample, the name is empty and the type falls back to BACK_CHILDHOOD.
        val name = sample?.name ?: ""
        val type = sample?.type ?: FaceType.BACK_CHILDHOOD
        val selectedPosition = items.indexOfFirst { it.finished }
        // Uses -1 as the time when no item is finished.
        val time = if (selectedPosition != -1) {
            items[selectedPosition].time
        } else {
            -1L
        }
        val viewModel = viewModel
        // Ordinals 0 and 1 both request an age change; 2 requests a cartoon without a time; 3
        // swaps gender using the time. Any other ordinal sends no request.
        when (type.ordinal) {
            0 -> {
                viewModel.changeAgePic(time, name)
            }

            1 -> {
                viewModel.changeAgePic(time, name)
            }

            2 -> {
                viewModel.launch(Dispatchers.IO, block = ReqCartoonPicContinuation(viewModel, name))
            }

            3 -> {
                viewModel.launch(Dispatchers.IO, block = ReqSwapGenderContinuation(viewModel, time, name))
            }
        }
        // Hides the result area until the view model answers; an empty answer shows it again.
        viewBinding.content.resultGroup.isVisible = false
    }

    /**
     * Passes the current type's value, which is null without a sample, to FaceTypeDialog.
     * FaceTypeSelectFunction receives the selection.
     */
    private fun showTypeDialog() {
        val dialogController = controller
        val value = faceResult?.type?.value
        val bundle = Bundle()
        bundle.putString(TextDecoder.decode(byteArrayOf(), 8), value)
        val dialog = FaceTypeDialog()
        dialog.arguments = bundle
        dialogController.showDialog(
            dialog, parentFragmentManager,
            TextDecoder.decode(byteArrayOf(), 18), FaceTypeSelectFunction
        )
    }

    /**
     * Puts the text and the flag into the dialog's arguments before showing ResultDialog with
     * ResultDialogCallback.
     */
    fun showResultDialog(text: String, flag: Boolean) {
        val dialogController = controller
        val bundle = Bundle()
        bundle.putString(TextDecoder.decode(byteArrayOf(), 193), text)
        bundle.putBoolean(StringDecoder.decode(byteArrayOf(), 231), flag)
        val dialog = ResultDialog()
        dialog.arguments = bundle
        dialogController.showDialog(
            dialog, parentFragmentManager,
            TextDecoder.decode(byteArrayOf(), 131), ResultDialogCallback
        )
    }

    /**
     * Only delegates to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Reports which style position was picked for each face type
    private fun logFaceType(faceType: FaceType, position: Int) {
        // Combinations not listed report nothing. For example, ordinal 2 reports only position 1,
        // and ordinal 0 with position 5 reports nothing.
        when (faceType.ordinal) {
            0 -> when (position) {
                0 -> DataReporter.report(StringDecoder.decode(byteArrayOf(), 82))
                1 -> DataReporter.report(TextDecoder.decode(byteArrayOf(), 75))
                2 -> DataReporter.report(TextDecoder.decode(byteArrayOf(), 36))
                3 -> DataReporter.report(StringDecoder.decode(byteArrayOf(), 227))
                4 -> DataReporter.report(TextDecoder.decode(byteArrayOf(), 53))
            }

            1 -> when (position) {
                0 -> DataReporter.report(StringDecoder.decode(byteArrayOf(), 113))
                1 -> DataReporter.report(TextDecoder.decode(byteArrayOf(), 26))
                2 -> DataReporter.report(StringDecoder.decode(byteArrayOf(), 122))
                3 -> DataReporter.report(StringDecoder.decode(byteArrayOf(), 64))
            }

            2 -> when (position) {
                1 -> DataReporter.report(TextDecoder.decode(byteArrayOf(), 255))
            }

            3 -> when (position) {
                1 -> DataReporter.report(StringDecoder.decode(byteArrayOf(), 9))
                2 -> DataReporter.report(StringDecoder.decode(byteArrayOf(), 110))
            }
        }
    }

    /**
     * Wraps the action in ConfirmCallback and uses childFragmentManager, while the other dialogs
     * in this class use parentFragmentManager.
     */
    private fun showConfirmDialog(scheme: String, action: () -> Unit) {
        DialogManager.show(scheme, childFragmentManager, listener = ConfirmCallback(action))
    }
}
