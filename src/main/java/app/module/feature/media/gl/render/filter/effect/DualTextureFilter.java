/*
 * Applies an OpenGL filter program that samples two extra textures and takes three float uniforms:
 * scale, offset and intensity. initProgram must run first, because it looks up the uniform
 * locations on programId, loads both textures and resets the three floats to their defaults.
 * onDrawArraysPre then uploads that state before each draw, and destroy releases the two textures
 * after the base cleanup.
 */
package app.module.feature.media.gl.render.filter.effect;

import android.content.Context;
import android.opengl.GLES30;

import app.common.text.LookupStrings;
import app.gl.filter.GlFilter;
import app.gl.GlUtils;
import support.strings.StringDecoder;

public class DualTextureFilter extends GlFilter {
    public float scale;
    public float offset;
    public float intensity;

    public int firstTextureLocation;
    public int secondTextureLocation;
    public int scaleLocation;
    public int offsetLocation;
    public int intensityLocation;

    public int firstTexture;
    public int secondTexture;

    public DualTextureFilter(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
    }

    @Override
    public void initProgram() {
        super.initProgram();
        firstTextureLocation = GLES30.glGetUniformLocation(programId,
                LookupStrings.decode(new byte[]{}, 46));
        secondTextureLocation = GLES30.glGetUniformLocation(programId,
                StringDecoder.decode(new byte[]{}, 157));
        scaleLocation = GLES30.glGetUniformLocation(programId,
                StringDecoder.decode(new byte[]{}, 28));
        offsetLocation = GLES30.glGetUniformLocation(programId,
                StringDecoder.decode(new byte[]{}, 194));
        intensityLocation = GLES30.glGetUniformLocation(programId,
                StringDecoder.decode(new byte[]{}, 210));

        // Both texture ids stay 0 until this point, so onDrawArraysPre relies on initProgram
        // having run first.
        firstTexture = GlUtils.loadTexture(context,
                LookupStrings.decode(new byte[]{}, 37));
        secondTexture = GlUtils.loadTexture(context, StringDecoder.decode(new byte[]{}, 179));

        // These defaults overwrite any value assigned to the public fields before initProgram.
        // Later changes are sent to the shader on the next draw.
        scale = 1.040816f;
        offset = 0.01960784f;
        intensity = 1.0f;
    }

    @Override
    public void onDrawArraysPre() {
        // Passes 1 and 2 as the last argument, giving the two samplers separate values.
        GlUtils.bindTexture(firstTextureLocation, firstTexture, 1);
        GlUtils.bindTexture(secondTextureLocation, secondTexture, 2);
        GLES30.glUniform1f(scaleLocation, scale);
        GLES30.glUniform1f(offsetLocation, offset);
        GLES30.glUniform1f(intensityLocation, intensity);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Deletes both ids in a single call; the count of 2 matches the array length.
        GLES30.glDeleteTextures(2, new int[]{firstTexture, secondTexture}, 0);
    }
}
