/*
 * Shader program that samples an external OES texture and uploads a model-view-projection matrix
 * on each draw.
 */
package app.gl.filter;

import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES30;

import app.gl.GlUtils;
import app.util.text.TextDecoder;
import support.strings.StringDecoder;

public class ExternalTextureProgram extends GlFilter {
    /**
     * Must hold at least 16 floats from index 0 before any draw. onDraw reads them in column-major
     * order because transpose is false.
     */
    public float[] mvpMatrix;

    public int mvpMatrixHandle;

    public ExternalTextureProgram(Context context) {
        super(context,
                GlUtils.readAssetText(context, TextDecoder.decode(new byte[]{}, 239)),
                GlUtils.readAssetText(context, StringDecoder.decode(new byte[]{}, 2)));
    }

    @Override
    public void onInit() {
        super.onInit();
        mvpMatrixHandle = GLES30.glGetUniformLocation(programId, TextDecoder.decode(new byte[]{}, 174));
    }

    @Override
    public void onDraw() {
        GLES30.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0);
    }

    @Override
    public int getTextureTarget() {
        // Reports the external OES target for this program's input texture.
        return GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    }
}
