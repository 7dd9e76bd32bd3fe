package app.bridge.impl

import android.content.Context
import app.bridge.impl.LookupCallable as BaseLoadListener
import support.strings.StringDecoder

class LoadMoreListener(context: Context, str: String?, mask: Int) : BaseLoadListener(
    context,
    StringDecoder.decode(byteArrayOf(), 1),
    // Bit 2 of the mask selects the empty default for the second argument
    if ((mask and 2) != 0) "" else str!!
)
