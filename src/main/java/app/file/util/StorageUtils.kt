/*
 * Resolves the external storage root, builds paths from decoded segments, and deletes files or
 * directory trees. Deleting by path converts the string with toFile, then removes a single file
 * or, for a directory, deletes its contents depth-first before removing the directory itself.
 */
package app.file.util

import android.os.Environment
import app.text.append.codec.AppendingStringDecoder
import support.strings.StringDecoder
import java.io.File
import app.util.text.TextDecoder

object StorageUtils {

    fun getExternalStoragePath(): String {
        // The path is returned only when the storage state equals the decoded value; otherwise the
        // result is an empty string.
        val path = if (Environment.getExternalStorageState() == StringDecoder.decode(byteArrayOf(), 109)) {
            Environment.getExternalStorageDirectory().absolutePath
        } else {
            ""
        }
        return path
    }

    fun delete(filePath: String?): Boolean {
        return delete(toFile(filePath))
    }

    fun toFile(fileName: String?): File? {
        // A null or empty name gives null, which delete then reports as false.
        return if (fileName != null && fileName.length > 0) File(fileName) else null
    }

    fun delete(file: File?): Boolean {
        if (file == null) {
            return false
        }
        if (file.isDirectory) {
            return deleteRecursively(file)
        }
        // A missing path counts as deleted.
        return !file.exists() || file.isFile && file.delete()
    }

    /**
     * Appends two decoded segments and then the name, each followed by the platform separator, so
     * a name "x" ends in "x/" before the builder goes through decodeAppending, whose result is
     * returned.
     */
    fun getPathFor(name: String): String {
        val builder = StringBuilder()
        builder.append(TextDecoder.decode(byteArrayOf(), 15)).append(File.separatorChar)
        builder.append(StringDecoder.decode(byteArrayOf(), 16)).append(File.separatorChar)
        builder.append(name).append(File.separatorChar)
        return AppendingStringDecoder.decodeAppending(byteArrayOf(), 184, builder)
    }

    fun deleteRecursively(directory: File): Boolean {
        if (!directory.exists()) {
            return true
        }
        if (!directory.isDirectory) {
            return false
        }
        val files = directory.listFiles()
        // When listFiles returns null, only the directory itself is attempted.
        if (files != null && files.isNotEmpty()) {
            for (file in files) {
                if (file.isFile) {
                    if (!file.delete()) {
                        return false
                    }
                } else if (file.isDirectory) {
                    if (!deleteRecursively(file)) {
                        return false
                    }
                }
            }
        }
        // The directory is removed only after every child has been deleted successfully.
        return directory.delete()
    }

}
