package app.ui.items

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.ngctsxjt.jbfctseasy.R
import app.base.di.AppComponentHolder
import app.net.connection.FaceSample
import app.face.result.FaceJob
import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder

/**
 * Holds no fields of its own, so each call to makeFaceJobs builds its items from scratch.
 */
object ItemFactory {
    /**
     * Looked up on each access through AppComponentHolder and never cached, so the base component
     * must be ready before any branch below decodes a drawable.
     */
    private val resources: Resources
        get() = AppComponentHolder.baseAppComponent.context().resources

    /**
     * Returns a new list on every call. A null sample gives an empty list. Ordinal 0 yields five
     * items, 1 yields four, 3 yields three, 2 yields two, and any other ordinal yields none.
     */
    fun makeFaceJobs(sample: FaceSample?): MutableList<FaceJob> {
        if (sample == null) {
            return ArrayList()
        }
        // Left unassigned here; every when branch, including else, assigns it exactly once, which
        // Kotlin requires before the return.
        val list: ArrayList<FaceJob>
        // Each sample type gets its own item set; the first item shows the sample's image,
        // or a default picture when the sample has none.
        when (sample.type.ordinal) {
            // Matching on ordinal ties each set to the declaration order of the type's constants,
            // so reordering those constants changes which set a sample gets.
            0 -> {
                val bitmap = sample.image ?: BitmapFactory.decodeResource(resources, R.drawable.enp)
                // The same bitmap reference goes into the frame info and the first item, so both
                // share one object; only the first item of each set is given frame info.
                val frameInfo = FaceJob.FrameInfo(true, bitmap)
                list = ArrayList()
                list.add(FaceJob(bitmap, ByteStringDecoder.decode(byteArrayOf(), 49), 0L, false, false, frameInfo))
                // Each drawable is decoded afresh on every call, with no cache, so repeated calls
                // allocate new bitmaps.
                val bitmap1 = BitmapFactory.decodeResource(resources, R.drawable.zsq)
                list.add(FaceJob(bitmap1, StringDecoder.decode(byteArrayOf(), 147), 80L, true))
                val bitmap2 = BitmapFactory.decodeResource(resources, R.drawable.j8f)
                list.add(FaceJob(bitmap2, ByteStringDecoder.decode(byteArrayOf(), 103), 70L))
                val bitmap3 = BitmapFactory.decodeResource(resources, R.drawable.g53)
                list.add(FaceJob(bitmap3, StringDecoder.decode(byteArrayOf(), 142), 60L))
                val bitmap4 = BitmapFactory.decodeResource(resources, R.drawable.drn)
                list.add(FaceJob(bitmap4, StringDecoder.decode(byteArrayOf(), 252), 50L))
            }
            1 -> {
                val bitmap = sample.image ?: BitmapFactory.decodeResource(resources, R.drawable.enp)
                val frameInfo = FaceJob.FrameInfo(true, bitmap)
                list = ArrayList()
                list.add(FaceJob(bitmap, ByteStringDecoder.decode(byteArrayOf(), 223), 10L, false, false, frameInfo))
                val bitmap1 = BitmapFactory.decodeResource(resources, R.drawable.i3o)
                list.add(FaceJob(bitmap1, StringDecoder.decode(byteArrayOf(), 155), 10L, true))
                val bitmap2 = BitmapFactory.decodeResource(resources, R.drawable.naa)
                list.add(FaceJob(bitmap2, ByteStringDecoder.decode(byteArrayOf(), 126), 20L))
                val bitmap3 = BitmapFactory.decodeResource(resources, R.drawable.atf)
                list.add(FaceJob(bitmap3, ByteStringDecoder.decode(byteArrayOf(), 235), 30L))
            }
            2 -> {
                val bitmap = sample.image ?: BitmapFactory.decodeResource(resources, R.drawable.enp)
                val frameInfo = FaceJob.FrameInfo(true, bitmap)
                list = ArrayList()
                list.add(FaceJob(bitmap, StringDecoder.decode(byteArrayOf(), 243), 0L, false, false, frameInfo))
                val bitmap1 = BitmapFactory.decodeResource(resources, R.drawable.mcm)
                // This set holds only the sample item and one fixed picture.
                list.add(FaceJob(bitmap1, ByteStringDecoder.decode(byteArrayOf(), 0), 50L, true))
            }
            3 -> {
                val bitmap = sample.image ?: BitmapFactory.decodeResource(resources, R.drawable.enp)
                val frameInfo = FaceJob.FrameInfo(true, bitmap)
                list = ArrayList()
                list.add(FaceJob(bitmap, StringDecoder.decode(byteArrayOf(), 36), -1L, false, false, frameInfo))
                val bitmap1 = BitmapFactory.decodeResource(resources, R.drawable.m_3)
                list.add(FaceJob(bitmap1, ByteStringDecoder.decode(byteArrayOf(), 99), 1L, true))
                val bitmap2 = BitmapFactory.decodeResource(resources, R.drawable.hx5)
                list.add(FaceJob(bitmap2, ByteStringDecoder.decode(byteArrayOf(), 135), 0L))
            }
            else -> list = ArrayList()
        }
        // The list is mutable and handed over to the caller; nothing here keeps a reference to it.
        return list
    }
}
