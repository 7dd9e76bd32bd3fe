/*
 * Comparator that orders ImgItem elements by typeSort, parsed as an integer, in ascending order,
 * with the same shape as ItemIndexComparator.
 */
package app.wallpaper.viewmodel

import app.face.config.remote.ImgItem

/**
 * 计算数据排序索引，按 typeSort 的数值升序比较
 */
class PageIndexComparator<T> : Comparator<T?> {
    override fun compare(p0: T?, p1: T?): Int {
        // A non-numeric typeSort makes parseInt throw NumberFormatException, which aborts the
        // whole sort.
        val n0 = Integer.parseInt((p0 as ImgItem).typeSort)
        val n1 = Integer.parseInt((p1 as ImgItem).typeSort)
        return n0.compareTo(n1);
    }
}
