/*
 * Builds the absolute path of a named subdirectory inside the app's external Pictures directory,
 * taking the context from the shared app component; the subdirectory name is decoded from bytes.
 */
package app.camera.face.dispatch

import android.os.Environment
import java.io.File
import support.strings.StringDecoder
import app.util.text.codec.bytes.ByteStringDecoder
import app.base.di.BaseAppComponent as AppComponent
import app.base.di.AppComponentHolder

object PictureStorage {

    init {
        // Decoded values are discarded
        StringDecoder.decode(byteArrayOf(), 254)
        ByteStringDecoder.decode(byteArrayOf(), 117)
        ByteStringDecoder.decode(byteArrayOf(), 124)
        StringDecoder.decode(byteArrayOf(), 6)
    }

    /**
     * Returns the absolute path of a subdirectory of the app's external
     * Pictures directory.
     */
    @JvmStatic
    fun getPicturesDir(): String {

        val appComponent: AppComponent = AppComponentHolder.baseAppComponent

        val appContext = appComponent.context()

        // Returns null when external storage is unavailable; File then gets a null parent and
        // resolves the child name against the working directory.
        val directory = appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val pictureDirectory =
            File(directory?.absolutePath, ByteStringDecoder.decode(byteArrayOf(), 4))

        // Only the path is computed; the directory is not created here.
        return pictureDirectory.absolutePath
    }
}
