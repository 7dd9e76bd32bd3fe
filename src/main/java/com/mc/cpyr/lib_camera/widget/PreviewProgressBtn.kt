/*
 * Compound view that inflates a label, a progress bar and a play icon into itself, reads a label
 * and a maximum from XML attributes, and starts the bar full. Callers then update it through
 * setProgress, which rewrites the label as a decoded prefix plus a percentage, or through
 * setContent, which replaces the label outright.
 */
package com.mc.cpyr.lib_camera.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.ngctsxjt.jbfctseasy.R
import androidx.constraintlayout.widget.ConstraintLayout
import support.strings.StringDecoder
import support.binding.AppBindings
import core.view.widget.preview.databinding.GoldCountdownObserver
import core.view.widget.preview.RefreshListener
import app.util.text.codec.bytes.ByteStringDecoder

/**
 * Progress button showing a text label, a progress bar and a play icon.
 */
class PreviewProgressBtn : ConstraintLayout {

    private var binding : GoldCountdownObserver
    private var content = ""
    /**
     * Read only in the constructor; assigning it later does not change the bar's maximum.
     */
    var maxProgress = 100

    constructor(context: Context, attr:AttributeSet?):super(context,attr,0){
        binding = AppBindings.inflate(LayoutInflater.from(context),R.layout.owy,this,true) as GoldCountdownObserver
        val typeArray = context.obtainStyledAttributes(attr, RefreshListener.ProgressDialogFragment)
        // Attribute index 0 is the label, and a decoded fallback is used when it is absent.
        content = typeArray.getString(0)?: StringDecoder.decode(byteArrayOf(), 59)
        maxProgress = typeArray.getInt(1,100)
        typeArray.recycle()
        binding.contentText.text = content
        binding.progressBar.max = maxProgress
        // Primary, secondary and current progress all start at the maximum, so the bar looks
        // complete until setProgress runs.
        binding.progressBar.secondaryProgress = maxProgress
        binding.progressBar.progress = maxProgress
    }
    /**
     * Returns the label as currently shown, which after setProgress is the percentage text rather
     * than the XML value.
     */
    fun getDefaultContent():String{
        return binding.contentText.text.toString()
    }

    fun setContent(str:String){
        binding.contentText.text = str
    }
    fun setPlayImgVisible(visible:Boolean){
        if(visible) binding.playImage.visibility = View.VISIBLE
        else binding.playImage.visibility = View.INVISIBLE
    }

    fun setProgress(progress:Int){
        // The label treats progress as a percentage, so 40 shows as the prefix plus "40%" whatever
        // maxProgress is.
        binding.contentText.text = StringDecoder.decode(byteArrayOf(), 117) +progress+"%"
        binding.progressBar.progress = progress
    }

}
