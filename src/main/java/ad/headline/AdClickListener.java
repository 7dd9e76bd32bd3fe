/*
 * Click listener tied to one ad param: any click on its view asks the controller to close that
 * param's message container.
 */
package ad.headline;

import android.view.View;

import com.vimedia.ad.common.ADParam;

public class AdClickListener implements View.OnClickListener {
    public final HeadlineAdController controller;
    public final ADParam adParam;

    public AdClickListener(HeadlineAdController controller, ADParam adParam) {
        this.controller = controller;
        this.adParam = adParam;
    }

    @Override
    public void onClick(View v) {
        controller.closeMessage(adParam);
    }
}
