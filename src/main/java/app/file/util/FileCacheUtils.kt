/*
 * Maps string keys to hex digest names, picks a cache directory, and deletes files or whole
 * directory trees. digestHex hashes the key's UTF-8 bytes and builds a hex string with two
 * characters per byte. Deleting by path goes through toFile, then either removes a single file or
 * hands a directory to deleteRecursively, which walks the tree depth-first. getCacheDir prefers
 * the external cache and falls back to internal storage.
 */
package app.file.util

import android.content.Context
import support.strings.StringDecoder
import data.codec.ByteTable
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object FileCacheUtils {
    @JvmField
    val instance = this

    // Cache file name of a key: its digest
    fun toFileName(key: String): String = digestHex(key)

    fun getCacheDir(context: Context): File = getCacheDirectory(context)


    fun digestHex(string: String): String {
        // An empty key comes back unchanged, so its file name is empty rather than a digest.
        if (string.isEmpty()) {
            return string
        }
        try {
            val digest = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 144))
            val sb = StringBuffer()
            for (b in digest.digest(string.toByteArray(Charsets.UTF_8))) {
                val table = ByteTable.bytes
                // Masking with 255 turns a signed byte such as -1 into 255, which gives "ff"
                // instead of a negative hex string.
                val i: Int = b.toInt() and 255
                var hexString = Integer.toHexString(i)
                // A single-digit value such as 10 ("a") gets a decoded prefix, so every byte keeps
                // the same width.
                if (hexString.length == 1) {
                    hexString = StringDecoder.decode(byteArrayOf(), 228) + hexString
                }
                sb.append(hexString)
            }
            return sb.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Reached only after a caught exception; the key itself is then used as the name.
        return string
    }

    fun delete(filePath: String?): Boolean {
        return delete(toFile(filePath))
    }

    fun toFile(fileName: String?): File? {
        return if (fileName != null && fileName.length > 0) File(fileName) else null
    }

    fun delete(file: File?): Boolean {
        if (file == null) {
            return false
        }
        if (file.isDirectory) {
            return deleteRecursively(file)
        }
        // A path that does not exist counts as deleted; something that exists but is neither a
        // file nor a directory returns false.
        return !file.exists() || file.isFile && file.delete()
    }

    fun deleteRecursively(directory: File): Boolean {
        if (!directory.exists()) {
            return true
        }
        if (!directory.isDirectory) {
            return false
        }
        // listFiles returns null on an I/O error or when access is denied; only the directory
        // itself is then tried.
        val files = directory.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (file in files) {
                if (file.isFile) {
                    if (!file.delete()) {
                        // Stops at the first failure and leaves the remaining entries in place.
                        return false
                    }
                } else if (file.isDirectory) {
                    if (!deleteRecursively(file)) {
                        return false
                    }
                }
            }
        }
        return directory.delete()
    }

    fun getCacheDirectory(context: Context): File {
        // externalCacheDir is null when shared storage is unavailable.
        var cacheDir = context.externalCacheDir
        if (cacheDir == null) {
            cacheDir = context.cacheDir
        }
        return cacheDir
    }
}
