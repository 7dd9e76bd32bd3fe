/*
 * Shader program that sets two scale uniforms from a horizontal and a vertical ratio, each the
 * base scale divided by that ratio.
 */
package app.gl.filter;

import android.content.Context;
import android.opengl.GLES20;

import app.gl.GlUtils;
import app.util.text.TextDecoder;

public class AspectRatioProgram extends GlFilter {
    public float ratioX;
    public float ratioY;

    /**
     * Numerator for both uniforms. With baseScale 1 and ratioX 2, the width uniform becomes 0.5.
     */
    public float baseScale = 1f;

    public int widthScaleHandle;
    public int heightScaleHandle;

    public AspectRatioProgram(Context context) {
        super(context,
                GlUtils.readAssetText(context, TextDecoder.decode(new byte[]{}, 140)),
                GlUtils.readAssetText(context, TextDecoder.decode(new byte[]{}, 118)));
    }

    public AspectRatioProgram(Context context, String vertexFile, String fragmentFile) {
        super(context, vertexFile, fragmentFile);
    }

    public void setRatio(float ratioX, float ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;

        // A zero ratio uploads 0 instead of dividing, which in float math would give infinity.
        if (ratioX != 0) {
            setFloat(widthScaleHandle, baseScale / ratioX);
        } else {
            setFloat(widthScaleHandle, 0);
        }

        if (ratioY != 0) {
            setFloat(heightScaleHandle, baseScale / ratioY);
        } else {
            setFloat(heightScaleHandle, 0);
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        // Uniform locations exist only once the program is linked here, so setRatio relies on
        // onInit having run first.
        widthScaleHandle = GLES20.glGetUniformLocation(programId, TextDecoder.decode(new byte[]{}, 132));
        heightScaleHandle = GLES20.glGetUniformLocation(programId, TextDecoder.decode(new byte[]{}, 143));
    }
}
