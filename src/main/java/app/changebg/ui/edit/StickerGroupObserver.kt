package app.changebg.ui.edit

import android.util.Log
import androidx.lifecycle.Observer
import app.background.edit.BackgroundEditActivity
import app.face.config.remote.ImageList
import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder

/**
 * Observer for the loaded image list.
 *
 * Passes the list to the edit view model and, when it is not empty, to the
 * adapter. Then records for every type group, in order of first appearance,
 * its start and end position in the list.
 */
class StickerGroupObserver<T>(
	private val host: BackgroundEditActivity
) : Observer<T> {
	override fun onChanged(value: T) {
		val data = value as ImageList

		val vm = host.editViewModel
		vm.publishTypes(data)
		if (data.images.isNotEmpty()) {
			val item = data.images[0]
			Log.d(StringDecoder.decode(byteArrayOf(), 70), ByteStringDecoder.decode(byteArrayOf(), 47) + item + " ")
			host.adapter.setList(data.images)
		}
		val ranges = HashMap<Int, List<Int>>()
		val groups = data.images.groupBy { it.type }
		var index = 0
		var start = 0
		for (entry in groups.entries) {
			ranges[index] = listOf(start, entry.value.size + start)
			start += entry.value.size
			index++
		}
		host.selectionMap = ranges
	}
}
