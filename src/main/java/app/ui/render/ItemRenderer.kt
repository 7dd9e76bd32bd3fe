/*
 * Renders a native ad as a template method. render calls createView first, then calls each
 * optional create* hook, fills the views the hooks return from the ad's fields, and collects them
 * in a list. The list goes to the ad's viewBinder together with the passed group. This happens
 * right away if that group is attached to a window, otherwise on its first attach. A hook that
 * returns null skips its slot; only createView and createContainer must be overridden.
 */
package app.ui.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import app.ad.nativead.model.NativeAdInfo
import app.image.transition.ImageTransitionBuilder
import support.strings.StringDecoder

abstract class ItemRenderer : Renderer {

    override fun render(
        context: Context,
        viewGroup: ViewGroup,
        ad: NativeAdInfo
    ): View {

        // createView runs before every hook, so the root view exists by the time the hooks are
        // called.
        val result: View =
            createView(
                context,
                viewGroup,
                ad
            )

        // Despite its name, the list gathers every created view except the action view, in this
        // order: container, title, subtitle, caption, icon, image.
        val textViewList: MutableList<View> =
            ArrayList()

        val adContainer: ViewGroup? =
            createContainer()

        if (adContainer != null) {

            textViewList.add(adContainer)

            // Empties the container so that only the ad view ends up inside it.
            adContainer.removeAllViews()

            val parent: ViewParent? =
                ad.adView.parent

            // A View can have only one parent, so the ad view is detached from any previous one
            // first; this clears all of that parent's children, not just the ad view.
            if (
                parent is ViewGroup
            ) {

                (parent as ViewGroup)
                    .removeAllViews()
            }

            adContainer.addView(
                ad.adView
            )
        }

        val titleView: TextView? =
            createTitle()

        if (titleView != null) {

            textViewList.add(titleView)

            titleView.text =
                ad.title
        }

        val subtitleView: TextView? =
            createSubtitle()

        if (subtitleView != null) {

            textViewList.add(subtitleView)

            subtitleView.text =
                ad.body
        }

        val captionView: TextView? =
            createCaption()

        if (captionView != null) {

            textViewList.add(captionView)

            captionView.text =
                ad.callToAction
        }

        val iconImageView: ImageView? =
            createIcon()

        if (iconImageView != null) {

            textViewList.add(
                iconImageView
            )

            ImageTransitionBuilder
                .getInstance()
                .transition(
                    iconImageView,
                    ad.clickUrl
                )
        }

        val adImageView: ImageView? =
            createImage()

        if (adImageView != null) {

            textViewList.add(
                adImageView
            )

            val smallBitmap =
                ad.icon

            // A null or recycled bitmap is skipped, which leaves the image view's visibility and
            // content as they were; drawing a recycled bitmap would throw.
            if (
                smallBitmap != null &&
                !smallBitmap.isRecycled
            ) {

                adImageView
                    .visibility =
                    View.VISIBLE

                adImageView
                    .setImageBitmap(
                        smallBitmap
                    )
            }
        }

        val actionView: View? =
            createAction()

        if (actionView != null) {

            // The action view gets a ClickListener for this ad but is not added to the list passed
            // to the binder.
            actionView.setOnClickListener(
                ClickListener(
                    ad
                )
            )
        }

        // The binder receives the passed group, not the root view that render returns.
        if (
            viewGroup.isAttachedToWindow
        ) {

            val viewBinder =
                ad.viewBinder

            if (
                viewBinder != null
            ) {

                viewBinder.onResult(
                    viewGroup,
                    textViewList
                )
            }

        } else {

            // Deferred binding: the listener removes itself on the first attach, so binding runs
            // at most once, and a later detach does nothing.
            viewGroup.addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {

                    override fun onViewAttachedToWindow(
                        v: View
                    ) {

                        viewGroup
                            .removeOnAttachStateChangeListener(
                                this
                            )

                        // viewBinder is read at attach time, so a binder set on the ad after
                        // render still runs.
                        val viewBinder =
                            ad.viewBinder

                        if (
                            viewBinder != null
                        ) {

                            viewBinder.onResult(
                                viewGroup,
                                textViewList
                            )
                        }
                    }

                    override fun onViewDetachedFromWindow(
                        v: View
                    ) {
                        // Nothing.
                    }
                }
            )
        }

        return result
    }

    /**
     * Must build and return the root view; render returns this value unchanged.
     */
    abstract fun createView(
        context: Context,
        viewGroup: ViewGroup,
        ad: NativeAdInfo
    ): View

    /**
     * Returning null means ad.adView is not placed anywhere.
     */
    abstract fun createContainer(): ViewGroup?
    open fun createTitle(): TextView? = null
    open fun createSubtitle(): TextView? = null
    open fun createCaption(): TextView? = null
    open fun createIcon(): ImageView? = null
    open fun createImage(): ImageView? = null
    open fun createAction(): View? = null

    companion object {
        init {
            // Decodes the class's encoded string when the class is loaded.
            StringDecoder.decode(byteArrayOf(), 169)
        }
    }

}
