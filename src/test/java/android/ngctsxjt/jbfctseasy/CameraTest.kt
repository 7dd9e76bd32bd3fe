/*
 * Robolectric tests drive the camera, gallery, photo viewer and face-effect features with real
 * bitmaps written to the app's cache directory. Most tests draw a solid red picture with photo(),
 * save it or pass it in directly, then idle the main looper or poll with waitFor until the result
 * shows up. DeviceImages is registered as the MediaStore provider, so gallery queries read the
 * companion's paths list, and saves go to a known file bound to the URI that insert returns.
 * Several tests expect a RuntimeException where a screen or click reaches an ARouter route or key
 * built from an empty string.
 */
package android.ngctsxjt.jbfctseasy

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import app.camera.preview.handler.CameraErrorAction
import org.robolectric.shadows.ShadowToast
import app.camera.result.vm.MagicCameraResultViewModel
import app.camera.result.vm.reqCartoonPic
import app.camera.result.vm.reqSwapGender
import android.os.Bundle
import app.face.typedialog.FaceTypeDialog
import android.util.Base64
import app.camera.result.vm.AgeChangeViewModel
import android.graphics.drawable.TransitionDrawable
import android.view.View
import app.camera.core.feature.hometabs.ActionPanel
import app.photo.PhotoPreviewActivity
import app.ui.action.ActionClickListener
import camera.result.CameraResultActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.github.chrisbanes.photoview.PhotoView
import photo.viewer.picture.PhotoPictureActivity
import android.widget.ImageView
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.RuntimeEnvironment
import app.camera.preview.handler.PhotoListFragment
import app.camera.image.ImageUtils
import app.gallery.ui.FaceTypeSelectFunction
import com.mc.cpyr.lib_camera.FaceType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertThrows
import photo.gallery.PhotoGalleryActivity
import org.robolectric.Robolectric
import app.camera.face.dispatch.CompressCoroutine
import app.camera.face.dispatch.FaceConfig
import app.image.loader.ImageLoader
import app.image.transition.ImageTransitionBuilder
import bitmap.file.BitmapFileSaver
import io.reactivex.rxjava3.core.Observable
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CameraTest {

    /**
     * The application is the only context used; its cacheDir holds every input picture the tests
     * write.
     */
    private val context: android.content.Context = RuntimeEnvironment.getApplication()

    /**
     * A solid red ARGB_8888 bitmap, so later checks can prove an output came from this input,
     * either by its size or by reading Color.RED at a pixel.
     */
    private fun photo(w: Int, h: Int): Bitmap =
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

    @Test
    fun takenPhotoIsCompressedTurnedAndPublishedToFaceConfig() {
        val file = File(context.cacheDir, "shot.jpg")
        file.outputStream().use { photo(64, 48).compress(Bitmap.CompressFormat.JPEG, 90, it) }

        // The main looper is idled right after, so a result posted to the main thread is in
        // FaceConfig.cache before it is read.
        CompressCoroutine.compress(context, file.path, 90, 1)
        shadowOf(Looper.getMainLooper()).idle()

        val sample = FaceConfig.cache.value!!.payload!!
        assertEquals(file.path, sample.label)
        // The 64x48 input comes back 48 wide and 64 tall, so the picture was turned a quarter
        // turn.
        assertEquals(48, sample.image!!.width)
        assertEquals(64, sample.image!!.height)
        assertTrue(sample.source!!.isNotEmpty())
    }

    @Test
    fun bitmapSaverWritesThePictureAndEmitsItsPath() {
        val path = File(context.cacheDir, "share.png").path
        // BitmapFileSaver is the subscribe function of Observable.create; blockingFirst waits for
        // the first emission, which must be the target path, and the file at that path must decode
        // 30 wide.
        val emitted = Observable.create(BitmapFileSaver<Any>(path, photo(30, 20))).blockingFirst()

        assertEquals(path, emitted)
        assertEquals(30, BitmapFactory.decodeFile(path).width)
    }

    @Test
    fun imageLoaderPutsAFileIntoAnImageView() {
        val file = File(context.cacheDir, "grid.png")
        file.outputStream().use { photo(40, 40).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val view = ImageView(context)

        // transitionIn must return true at once, but the picture arrives later. The loop below
        // polls for up to 5 s, idling the main looper every 20 ms, until pixel (1,1) of the view's
        // BitmapDrawable is red.
        assertTrue(ImageTransitionBuilder.getInstance().transitionIn(view, file, 0, 40, 40))
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end &&
            ((view.drawable as? BitmapDrawable)?.bitmap?.getPixel(1, 1) != Color.RED)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Checked again after the loop, so a timeout fails here instead of passing silently.
        assertEquals(Color.RED, (view.drawable as BitmapDrawable).bitmap.getPixel(1, 1))
    }

    @Test
    fun galleryListsTheDeviceImagesAndFollowsTheirChanges() {
        // Queries on the MediaStore authority in this test are answered by DeviceImages from its
        // paths list.
        Robolectric.setupContentProvider(DeviceImages::class.java, MediaStore.AUTHORITY)
        // paths lives in a companion object shared by every test in the JVM, so it is cleared
        // before one image is added.
        DeviceImages.paths.apply { clear(); add("/sdcard/DCIM/a.jpg") }
        val activity = Robolectric.buildActivity(PhotoGalleryActivity::class.java).setup().get()
        // Item count of the first PhotoListFragment's adapter. It reads 0 while the fragment,
        // binding or adapter is absent, so it can be polled safely.
        val list = { activity.supportFragmentManager.fragments.filterIsInstance<PhotoListFragment>()
            .firstOrNull()?.binding?.recyclerView?.adapter?.itemCount ?: 0 }
        waitFor { list() == 1 }

        DeviceImages.paths.add("/sdcard/DCIM/b.jpg")
        // Adding to paths alone changes nothing. The gallery is expected to query again only after
        // this change notification on the external images URI.
        context.contentResolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
        waitFor { list() == 2 }
        assertEquals(2, list())
    }

    @Test
    fun resultPictureIsSavedIntoTheGallery() {
        Robolectric.setupContentProvider(DeviceImages::class.java, MediaStore.AUTHORITY)
        // Drops any saved.jpg left over from an earlier run, so the width check reads only this
        // save's bytes.
        DeviceImages.saved.delete()
        // The URI is the one DeviceImages.insert returns (the images URI with "1" appended), so
        // bytes written through the resolver to the new row land in saved.jpg.
        shadowOf(context.contentResolver).registerOutputStream(
            Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), DeviceImages.saved.outputStream())

        assertTrue(runBlocking { ImageUtils.saveToGallery2(context, photo(20, 10)) })
        assertEquals(20, BitmapFactory.decodeFile(DeviceImages.saved.path).width)
    }

    @Test
    fun restylePickSetsTheFaceTypeBeforeItsHiddenRoute() {
        // the next page's route is hidden (empty): ARouter refuses it after the type is set
        assertThrows(RuntimeException::class.java) { FaceTypeSelectFunction(2) }
        // The type is checked after the throw, which proves FaceTypeSelectFunction(2) set CARTOON
        // before it navigated.
        assertEquals(FaceType.CARTOON, FaceConfig.type)
    }

    @Test
    fun pictureViewerShowsThePhotoAndItsPanelClosesIt() {
        val file = File(context.cacheDir, "picture.png")
        file.outputStream().use { photo(40, 30).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // the path's extra key is hidden (empty)
        ARouter.getInstance().build("/photo/picture").withString("", file.path).navigation(context)
        // Under Robolectric the navigation only records the started intent. nextStartedActivity
        // takes it, so the activity is built with its extras.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(PhotoPictureActivity::class.java, intent).setup().get()
        val view = activity.findViewById<PhotoView>(R.id.photo_view)
        // While a fade is running, the view holds a TransitionDrawable whose layer 1 is the target
        // picture; otherwise the view's drawable is used as it is.
        val shown = { (view.drawable as? TransitionDrawable)?.getDrawable(1) ?: view.drawable }
        waitFor { (shown() as? BitmapDrawable)?.bitmap?.getPixel(1, 1) == Color.RED }
        assertEquals(0.5f, view.minimumScale)

        val panel = ActionPanel().apply { callback = PhotoPictureActivity.Callback(activity) }
        // "go on" stops at its hidden route; "close" finishes the page
        assertThrows(RuntimeException::class.java) { ActionClickListener(panel, 2).onClick(View(context)) }
        ActionClickListener(panel, 1).onClick(View(context))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun resultAndPreviewHostsStopAtTheirHiddenPageRoutes() {
        // both hosts look their page up by a hidden (empty) route, which ARouter refuses
        assertThrows(RuntimeException::class.java) { Robolectric.buildActivity(CameraResultActivity::class.java).setup() }
        assertThrows(RuntimeException::class.java) { Robolectric.buildActivity(PhotoPreviewActivity::class.java).setup() }
    }

    @Test
    fun ageEffectAnswersWithAResultImageMadeFromThePhoto() {
        val file = File(context.cacheDir, "face.jpg")
        file.outputStream().use { photo(24, 16).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val model = AgeChangeViewModel()

        // The result arrives later in resultLiveData as a Base64 string, so it is polled until it
        // is non-null and then decoded to a bitmap.
        model.changeAgePic(30, file.path)
        waitFor { model.resultLiveData.latest() != null }
        val bytes = Base64.decode(model.resultLiveData.latest(), Base64.DEFAULT)
        val result = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(24, result.width)
        val pixel = result.getPixel(12, 8)
        // The centre pixel of the pure red input must come back with red and green within 10 of
        // each other and red in 50..110, so it is far from the input's colour.
        assertTrue(Math.abs(Color.red(pixel) - Color.green(pixel)) < 10 && Color.red(pixel) in 50..110)
    }

    @Test
    fun restyleDialogOffersOneOfTheOtherTypes() {
        val activity = Robolectric.buildActivity(PhotoGalleryActivity::class.java).setup().get()
        // the type's argument key is hidden (empty)
        val dialog = FaceTypeDialog().apply { arguments = Bundle().apply { putString("", FaceType.CARTOON.value) } }
        var picked: Int? = null
        // The value the dialog emits is stored in picked; the looper is idled so the show and,
        // later, the confirm click are handled.
        dialog.showForResult(activity.supportFragmentManager, "type").subscribe { picked = it }
        shadowOf(Looper.getMainLooper()).idle()

        dialog.binding.buttonConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog was opened with CARTOON, which FaceTypeSelectFunction(2) sets, and the pick
        // must be 0, 1 or 3, so 2 is never offered back.
        assertTrue(picked in listOf(0, 1, 3))
    }

    @Test
    fun cartoonAndGenderEffectsAnswerWithImagesMadeFromThePhoto() {
        val file = File(context.cacheDir, "faces.png")
        file.outputStream().use { photo(20, 10).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val model = MagicCameraResultViewModel()
        // Decodes the latest Base64 result each time it is called, so after each request it reads
        // that request's output.
        val result = { Base64.decode(model.resultLiveData.latest(), Base64.DEFAULT).let { BitmapFactory.decodeByteArray(it, 0, it.size) } }

        // Both requests run to completion inside runBlocking, so their output is read without
        // polling.
        runBlocking { model.reqSwapGender(1, file.path) }
        // At (10,5), the centre of the 20x10 red input, the gender result must be strongly blue
        // (over 200) with red under 60.
        assertTrue(Color.blue(result().getPixel(10, 5)) > 200 && Color.red(result().getPixel(10, 5)) < 60)
        runBlocking { model.reqCartoonPic(file.path) }
        assertEquals(20, result().width)
        // The cartoon result keeps the 20-pixel width and a red channel in 200..240 at the same
        // centre pixel.
        assertTrue(Color.red(result().getPixel(10, 5)) in 200..240)
    }

    @Test
    fun refusedCameraPermissionShowsAToast() {
        val before = ShadowToast.shownToastCount()
        // The toast count is compared with the count read just before, so exactly one toast must
        // come from this call.
        CameraErrorAction(false)
        assertEquals(before + 1, ShadowToast.shownToastCount())
    }

    /**
     * Polls for up to 5 s, idling the main looper and then sleeping 20 ms each round, so both
     * main-thread posts and background work can move forward. The final assert fails the test on
     * timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /** The device's image store, as the media provider answers it. */
    class DeviceImages : ContentProvider() {
        /**
         * Shared between the tests and the provider instance Robolectric creates. paths feeds
         * every query, and saved is the file the save test binds to the inserted URI.
         */
        companion object {
            val paths = ArrayList<String>()
            val saved = File(RuntimeEnvironment.getApplication().cacheDir, "saved.jpg")
        }
        override fun onCreate() = true
        /**
         * Each query, whatever its URI, projection or selection, answers one DATA column with one
         * row per entry in paths, in list order.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { paths.forEach { addRow(arrayOf(it)) } }
        override fun getType(uri: Uri): String? = null
        /**
         * insert always answers the given URI with "1" appended. That fixed URI is the one the
         * save test binds to saved.jpg.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, "1")
        /**
         * Nothing is ever deleted or updated; both report 0 rows.
         */
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }
}
