package app.common.file

import app.base.framework.common.tools.file.FileSizeFormatter
import app.file.util.StorageUtils

/** Deletes the files the pop-ups clean and formats the space freed. */
class FileUtils private constructor() {

    fun delete(path: String?): Boolean = StorageUtils.delete(path)

    fun formatSize(size: Long): String = FileSizeFormatter.format(size)

    companion object {
        val instance: FileUtils by lazy { FileUtils() }
    }
}
