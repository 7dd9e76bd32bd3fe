/*
 * Turns a bitmap into a Base64 JPEG string, or saves it as a full-quality JPEG either into a
 * folder under external storage or into the MediaStore image collection. encodeToBase64 stands
 * alone. saveToGallery2 builds a time-stamped file name and picks a folder. On the IO dispatcher
 * it then writes the file directly below API 29 and through the ContentResolver from API 29 on. It
 * returns true once compress has been called, and false only when MediaStore gives no URI. The
 * object's init block runs once, on first access, before either method.
 */
package app.camera.image

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.strings.cipher.StringCipher
import app.common.text.TextBuilders
import app.platform.StorageChecks
import support.strings.StringDecoder
import app.base.log.LogFactory as CameraLogger

object ImageUtils {
    init {
        StringCipher.decode(byteArrayOf(), 81)
    }

    /**
     * A null bitmap compresses nothing, so the result is the Base64 of an empty byte array;
     * Base64.DEFAULT also wraps long output with line breaks.
     */
    fun encodeToBase64(bitmap: Bitmap?): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // use closes the stream only after toByteArray and encoding, and closing a
        // ByteArrayOutputStream does not clear its bytes.
        return byteArrayOutputStream.use {
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            byteArrayOutputStream.flush()
            val bytes = byteArrayOutputStream.toByteArray()
            Base64.encodeToString(bytes, Base64.DEFAULT)
        }
    }

    suspend fun saveToGallery2(context: Context, bitmap: Bitmap): Boolean{
        // The current time in milliseconds goes into the name, so calls made in different
        // milliseconds get different names.
        val filename = TextBuilders.buildFileName(
            byteArrayOf(),
            111,
            StringBuilder().append(StringDecoder.decode(byteArrayOf(), 147)).append(System.currentTimeMillis())
        )
        // APP_FOLDER is relative to the external storage root; the else branch checks two
        // candidate subfolders of DCIM in order and falls back to DCIM itself.
        val APP_FOLDER = if (StorageChecks.usePicturesDirectory()) {
            TextBuilders.buildFolderPath(
                byteArrayOf(),
                196,
                StringBuilder().append(Environment.DIRECTORY_PICTURES).append(File.separator)
            )
        } else {
            "${Environment.DIRECTORY_DCIM}${File.separator}${if (File(Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_DCIM, StringCipher.decode(byteArrayOf(), 172)).exists()) StringDecoder.decode(byteArrayOf(), 255)
            else if (File(Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_DCIM, StringDecoder.decode(byteArrayOf(), 236)).exists()) StringCipher.decode(byteArrayOf(), 27)
            else Environment.DIRECTORY_DCIM}"
        }
        val folder = File(Environment.getExternalStorageDirectory().absolutePath, APP_FOLDER)
        // The mkdirs result is ignored; from API 29 on, the folder is used only in the log line,
        // since the write goes through MediaStore.
        if (!folder.exists()) folder.mkdirs()
        val file = File(folder,filename)
        var result = false
        CameraLogger.get().log(StringDecoder.decode(byteArrayOf(), 198) + file)
        // Only the write runs on IO; naming, the folder checks and mkdirs run on the caller's
        // dispatcher.
        withContext(Dispatchers.IO) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                CameraLogger.get().log(StringDecoder.decode(byteArrayOf(), 142) + file)
                FileOutputStream(file).use { os ->
                    bitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        100,
                        os
                    )
                }
                context.sendBroadcast(Intent(StringCipher.decode(byteArrayOf(), 98), Uri.fromFile(file)))
                result = true
            } else {
                // Each key and value of the new row is a decoded string, except the generated
                // filename.
                val contentValues = ContentValues().apply {
                    put(StringDecoder.decode(byteArrayOf(), 103), StringCipher.decode(byteArrayOf(), 161))
                    put(StringDecoder.decode(byteArrayOf(), 191), filename)
                    put(StringCipher.decode(byteArrayOf(), 52), StringCipher.decode(byteArrayOf(), 33))
                    put(StringCipher.decode(byteArrayOf(), 108), StringCipher.decode(byteArrayOf(), 212))
                    put(StringCipher.decode(byteArrayOf(), 46), StringCipher.decode(byteArrayOf(), 92))
                }
                val uri = context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )

                // insert returns null when the provider cannot create the row, and then nothing is
                // written.
                if (uri == null) result = false
                else {
                    // use closes the stream after compress returns, so the data is flushed before
                    // result is set.
                    context.contentResolver.openOutputStream(uri).use { outputStream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    }
                    result = true
                }
            }
        }
        // withContext finishes before this line, so result holds whatever the chosen branch
        // assigned.
        return result
    }
}
