/*
 * Reads and writes whole text files by path, reporting failure as null or false instead of
 * throwing. readTextFile first checks that the path can be reached, through the file itself, a
 * file from FileCacheUtils.toFile, or on Android Q and later a descriptor opened through the
 * content resolver, then reads it into a string. writeTextFile creates a missing file and its
 * parent directories and then overwrites it. Neither method keeps state between calls.
 */
package app.file.util

import android.net.Uri
import android.os.Build
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset
import o000OO0O.oOOoOOOo.oOo00OoO_2

object FileUtils {

	fun readTextFile(filePath: String): String? {
		NameProvider.log4(oOo00OoO_2.oOOooOo0(byteArrayOf(), 202), oOo00OoO_2.oOOooOo0(byteArrayOf(), 185) + filePath)
		// An empty path returns null before any File is built.
		if (filePath.isEmpty()) {
			NameProvider.log6(oOo00OoO_2.oOOooOo0(byteArrayOf(), 101), oOo00OoO_2.oOOooOo0(byteArrayOf(), 230))
			return null
		}
		val file = File(filePath)
		// 异常检查
		val context = AppHolder.context
		// accessible becomes true if the file exists, if FileCacheUtils.toFile gives a file that
		// exists, or if the path opens as a Uri; a null from toFile leaves it false.
		var accessible = file.exists()
		if (!accessible) {
			val cacheFile = FileCacheUtils.toFile(file.absolutePath)
			if (cacheFile != null) {
				if (cacheFile.exists()) {
					accessible = true
				} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					// 尝试按 uri 打开
					try {
						// The descriptor only tests that the Uri opens: it is closed at once, and
						// FileNotFoundException leaves accessible false.
						val afd = context.contentResolver.openAssetFileDescriptor(Uri.parse(file.absolutePath), oOo00OoO_2.oOOooOo0(byteArrayOf(), 49))
						if (afd != null) {
							try {
								afd.close()
							} catch (e: IOException) {
							}
							accessible = true
						}
					} catch (e: FileNotFoundException) {

					}
				}
			}

		}
		if (!accessible) {
			NameProvider.log6(oOo00OoO_2.oOOooOo0(byteArrayOf(), 98), oOo00OoO_2.oOOooOo0(byteArrayOf(), 154))
			return null
		}
		// 读取
		var fis: FileInputStream? = null
		try {
			fis = FileInputStream(file)
			// The buffer is sized by available() and filled by a single read call.
			val length = fis.available()
			val array = ByteArray(length)
			fis.read(array)
			return String(array, Charset.forName(oOo00OoO_2.oOOooOo0(byteArrayOf(), 31)))
		} catch (e: Exception) {
			e.printStackTrace()
		} finally {
			try {
				fis?.close()
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
		return null
	}

	// The name the news cache writers call
	fun writeFile(filePath: String, content: String): Boolean = writeTextFile(filePath, content)

	fun writeTextFile(filePath: String, content: String): Boolean {
		NameProvider.log4(support.strings.StringDecoder.decode(byteArrayOf(), 113), oOo00OoO_2.oOOooOo0(byteArrayOf(), 149) + filePath)

		if (filePath.isEmpty()) {
			NameProvider.log6(oOo00OoO_2.oOOooOo0(byteArrayOf(), 142), oOo00OoO_2.oOOooOo0(byteArrayOf(), 129))
			return false
		}
		// 异常检查
		val file = File(filePath)
		// A failure to create the file here is swallowed; the FileOutputStream below decides the
		// result.
		if (!file.exists()) {
			file.parentFile?.mkdirs()
			runCatching { file.createNewFile() }
		}
		// 写入
		var fos: FileOutputStream? = null
		try {
			// false means truncate, so existing content is replaced, not appended.
			fos = FileOutputStream(file, false)
			fos.write(content.toByteArray())
			return true
		} catch (e: Exception) {
			e.printStackTrace()
		} finally {
			try {
				fos?.close()
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
		return false
	}

}
