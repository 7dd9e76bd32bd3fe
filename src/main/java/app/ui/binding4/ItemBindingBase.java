package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView;

import app.award.viewmodel.AwardViewModel;

/**
 * Base binding class for an item layout.
 * Contains references to UI components and ViewModel.
 */
public abstract class ItemBindingBase extends ViewDataBinding {

    // Image button of the item layout
    public final AppCompatImageButton backButton;

    // Image view of the item layout
    public final AppCompatImageView switchBinding;

    // Marquee text display
    public final MarqueeView marqueeView;

    // Bound ViewModel
    public AwardViewModel viewModel;

    // Toggle switch
    public final SwitchCompat toggleSwitch;

    // Root container for the item layout
    public final ConstraintLayout rootLayout;

    // Lottie animation instance
    public final LottieAnimationView lottieView;

    public ItemBindingBase(Object bindingComponent, View root, int localFieldCount,
                             AppCompatImageView animationContainer,
                             SwitchCompat toggleSwitch,
                             AppCompatImageView headphonesImage,
                             LottieAnimationView lottieAnimation,
                             AppCompatImageView familyImage,
                             LinearLayout marqueeContainer,
                             MarqueeView marqueeView,
                             AppCompatImageButton lockOverlay,
                             AppCompatImageView titleText,
                             AppCompatImageView playstationImage,
                             ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);

        // Assign view references from XML layout
        this.switchBinding = animationContainer;
        this.toggleSwitch = toggleSwitch;
        this.lottieView = lottieAnimation;
        this.marqueeView = marqueeView;
        this.backButton = lockOverlay;
        this.rootLayout = rootLayout;
    }

    // Abstract method for ViewModel association
    public abstract void setViewModel(AwardViewModel viewModel);
}
