// Stand-in for the pre-AndroidX support Fragment: arouter-compiler 1.5.2 looks this type up, and
// arouter-api 1.5.2 checks fragment routes against it while navigating (never one of these here).
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {

    public void setArguments(Bundle args) {
    }
}
