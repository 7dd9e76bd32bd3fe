package app.anim.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.databinding.AnimFragmentBinding
import com.airbnb.lottie.LottieAnimationView

// HashAnimationFragment's views under the names its listeners use; its binding is an AnimFragmentBinding.
internal val ViewDataBinding.loading: View get() = (this as AnimFragmentBinding).loading
internal val ViewDataBinding.anchorView: View get() = (this as AnimFragmentBinding).anim
internal val ViewDataBinding.clMask: ViewGroup get() = (this as AnimFragmentBinding).clMask
internal val ViewDataBinding.anim: View get() = (this as AnimFragmentBinding).anim
internal val ViewDataBinding.ivCancel: View get() = (this as AnimFragmentBinding).ivCancel
internal val ViewDataBinding.tvTitle: TextView get() = (this as AnimFragmentBinding).tvTitle
internal val AnimFragmentBinding.lottieView: LottieAnimationView get() = anim
internal val AnimFragmentBinding.animationView: View get() = anim
internal val AnimFragmentBinding.container: ViewGroup get() = clMask
