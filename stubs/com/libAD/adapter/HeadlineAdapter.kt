// Stand-in for the vimedia Pangle adapter (com.libAD.adapter.HeadlineAdapter): its log tag.
package com.libAD.adapter

object HeadlineAdapter {
    const val TAG = "HeadlineAdapter"
}
