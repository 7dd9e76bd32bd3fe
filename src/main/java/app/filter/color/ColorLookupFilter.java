/*
 * A GlFilter that looks up the uniform named exposure once its program is linked. It then writes
 * the public exposure field into that uniform on every draw, after the input texture is bound and
 * right before the quad is drawn.
 */
package app.filter.color;

import android.content.Context;
import android.opengl.GLES20;

import app.gl.filter.GlFilter;

/** Colour filter drawn by its own shaders; [exposure] is handed to the shader's exposure uniform. */
public class ColorLookupFilter extends GlFilter {
    public float exposure;
    private int exposureLocation = -1;

    public ColorLookupFilter(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
    }

    @Override
    public void onInit() {
        super.onInit();
        exposureLocation = GLES20.glGetUniformLocation(programId, "exposure");
    }

    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();
        // -1 means the linked program has no active uniform of that name, so the upload is
        // skipped.
        if (exposureLocation != -1) {
            GLES20.glUniform1f(exposureLocation, exposure);
        }
    }
}
