/*
 * Handles a tap on a gallery item by recording the position and storage path in MmkvHolder.store,
 * logging an event, and looking up the tapped Photo in the fragment's view model. It then shows a
 * dialog through DialogHelper and waits for its callback. If the callback's status ordinal is 6 or
 * 7, the photo's caption is used as a path in one of two ways. When the fragment has no
 * returnTarget, the path goes to a routed page and the host activity finishes. When it has one,
 * the path goes to the shared edit view model and the dialog is dismissed.
 */
package app.gallery.dialog.handler

import android.os.Environment
import android.view.View
import ad.dialog.DialogHelper
import app.bootstrap.EventDispatcher
import app.camera.image.MmkvHolder
import app.changebg.edit.viewmodel.ChangeBgEditViewModel
import app.util.text.codec.bytes.ByteStringDecoder
import app.gallery.model.Photo
import app.router.core.base.launcher.RouterBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import app.ads.feed.list.item.OnItemClickListener
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment
import support.strings.StringDecoder

class GalleryItemClickListener(private val fragment: GalleryDialogFragment): OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Both store writes and the log call run on every tap, before the dialog result is known,
        // so they happen even if no later branch acts.
        MmkvHolder.store.write(StringDecoder.decode(byteArrayOf(), 192) + position)
        MmkvHolder.store.write(
            StringDecoder.decode(
                byteArrayOf(), 19
            ) + Environment.getExternalStorageDirectory().absolutePath
        )
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 231))
        // The list from OOOO() is cast without a check and indexed by the adapter position, so it
        // must stay in the same order as the adapter data; a position past its end throws.
        val photoList = fragment.viewModel.photos.OOOO() as List<Photo>
        val photo = photoList[position]
        // A null caption becomes an empty string, so both branches below always get a non-null
        // path, possibly empty.
        val path = photo.caption ?: ""
        // The lambda runs when the dialog reports a result; all work after this point depends on
        // that callback.
        DialogHelper.instance.showDialog(
            ByteStringDecoder.decode(byteArrayOf(), 192),
            fragment.childFragmentManager
        ) { adStatusResult ->
            when (adStatusResult.status.ordinal) {
                // Only ordinals 6 and 7 do anything; every other status falls to the empty else
                // branch and the tap has no further effect.
                6, 7 -> {
                    val target = fragment.returnTarget
                    // Both null and empty returnTarget take the routing path, which passes along
                    // the fragment's page type, max count, title, album name and the chosen path.
                    if (target.isNullOrEmpty()) {
                        val fragmentActivity = fragment.requireActivity()
                        // Navigation and finishing are skipped while the activity is already
                        // finishing, so the tap then does nothing more.
                        if (!fragmentActivity.isFinishing) {
                            RouterBuilder.getInstance()
                                .build(
                                    ByteStringDecoder.decode(
                                        byteArrayOf(), 80
                                    )
                                )
                                .withInt(
                                    ByteStringDecoder.decode(
                                        byteArrayOf(), 189
                                    ), fragment.pageType
                                )
                                .withInt(
                                    ByteStringDecoder.decode(
                                        byteArrayOf(), 68
                                    ), fragment.maxCount
                                )
                                .withString(
                                    ByteStringDecoder.decode(
                                        byteArrayOf(), 62
                                    ), fragment.title
                                )
                                .withString(
                                    StringDecoder.decode(
                                        byteArrayOf(), 189
                                    ), fragment.albumName
                                )
                                .withString(
                                    ByteStringDecoder.decode(
                                        byteArrayOf(), 180
                                    ), path
                                )
                                .navigation()
                            // The host activity is finished right after navigation, so the routed
                            // page replaces it rather than stacking on top of it.
                            fragment.requireActivity().finish()
                        }
                    } else {
                        (fragment.activityViewModel.value as ChangeBgEditViewModel).errorMessage.OoOOO00(path)
                        // dismissAllowingStateLoss does not throw if the fragment's state has
                        // already been saved, which can happen when the callback arrives late.
                        fragment.dismissAllowingStateLoss()
                    }
                }

                else -> {}
            }
        }
    }
}
