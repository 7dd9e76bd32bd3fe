/*
 * Builds a cache path under external storage, creates that directory if it is missing, and returns
 * a longer path inside it. The path grows in stages: the storage root plus decoded segments, then
 * the package name, then another decoded segment. The last appended piece goes only into the
 * returned string and is not created on disk.
 */
package app.file.util

import app.bootstrap.AppBootstrap
import app.codec.builder.helper.ByteDecoderHelper
import java.io.File
import support.strings.StringDecoder

object CacheDirectory {
    init {
        StringDecoder.decode(byteArrayOf(), 132)
    }

    fun getCacheDirectory(): String {
        val packageName = AppBootstrap.getPackageName()
        val externalStoragePath = StorageUtils.getExternalStoragePath()
        // With no external storage path the prefix stays empty, so the later segments form a path
        // without the storage root.
        var accessDir = if (externalStoragePath.length > 0) {
            val sb = ByteDecoderHelper.newBuilder(externalStoragePath)
            sb.append(File.separatorChar)
            sb.append(StringDecoder.decode(byteArrayOf(), 17))
            sb.append(File.separatorChar)
            ByteDecoderHelper.appendAndBuild(byteArrayOf(), 110, sb)
        } else {
            ""
        }

        // The package name is added only when a prefix exists.
        if (accessDir.length > 0) {
            accessDir = ByteDecoderHelper.newBuilder(accessDir).append(File.separatorChar).append(packageName).toString()
        }

        val littleEndianIndex = ByteDecoderHelper.appendAndFinish(byteArrayOf(), 253, ByteDecoderHelper.newBuilder(accessDir))
        val dir = File(littleEndianIndex)
        // The result of mkdirs is ignored, so a failure shows up only when the path is later used.
        if (!dir.exists()) {
            dir.mkdirs()
        }

        val sb2 = ByteDecoderHelper.newBuilder(littleEndianIndex)
        return ByteDecoderHelper.appendAndBuild(byteArrayOf(), 74, sb2)
    }
}
