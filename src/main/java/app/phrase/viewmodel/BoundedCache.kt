package app.phrase.viewmodel

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import kotlinx.coroutines.delay

private const val GUIDE_DELAY = 5000L

/** The new puzzle's guide: when no answer came for a while, a marker covers the right choice until the page takes it off. */
suspend fun BoundedCache(fragment: PhraseFragment) {
    delay(GUIDE_DELAY)
    val token = fragment.viewModel.findSelectedPhrase() ?: return
    val cell = fragment.binding.wordList.findViewHolderForLayoutPosition(token.position)?.itemView ?: return
    val root = fragment.binding.root as? ViewGroup ?: return
    val marker = View(fragment.requireContext())
    marker.setBackgroundColor(0x66FFEB3B)
    val cellPos = IntArray(2)
    val rootPos = IntArray(2)
    cell.getLocationInWindow(cellPos)
    root.getLocationInWindow(rootPos)
    root.addView(marker, FrameLayout.LayoutParams(cell.width, cell.height).apply {
        leftMargin = cellPos[0] - rootPos[0]
        topMargin = cellPos[1] - rootPos[1]
    })
    fragment.grandAwardButton = marker
}
