/*
 * Blends two caller-supplied textures under a single intensity uniform. initProgram looks up the
 * three uniform locations once the base program is built. Each draw then binds firstIndex and
 * secondIndex and uploads the intensity.
 */
package app.filter.color;

import android.content.Context;
import android.opengl.GLES20;

import app.gl.GlUtils;
import app.gl.filter.GlFilter;

import app.util.text.codec.bytes.ByteStringDecoder;
import support.strings.StringDecoder;

public class IntensityFilter extends GlFilter {
    public int firstIndex;
    public int firstLocation;
    /**
     * Reset to 1.0 by every initProgram call, so a value set earlier is lost and must be set again
     * after the program is created.
     */
    public float intensity;
    public int intensityLocation;
    public int secondIndex;
    public int secondLocation;


    public IntensityFilter(Context context) {
        super(context, StringDecoder.decode(new byte[]{}, 182), GlUtils.readAssetText(context, ByteStringDecoder.decode(new byte[]{}, 111)));
    }

    @Override
    public void initProgram() {
        super.initProgram();
        this.firstLocation = GLES20.glGetUniformLocation(this.programId, ByteStringDecoder.decode(new byte[]{}, 244));
        this.secondLocation = GLES20.glGetUniformLocation(this.programId, ByteStringDecoder.decode(new byte[]{}, 185));
        this.intensityLocation = GLES20.glGetUniformLocation(this.programId, ByteStringDecoder.decode(new byte[]{}, 229));
        this.intensity = 1.0f;
    }

    @Override
    public void onDrawArraysPre() {
        GlUtils.bindTexture(this.firstLocation, this.firstIndex, 1);
        // The two textures are given different third arguments, 1 and 2, so they do not share a
        // binding.
        GlUtils.bindTexture(this.secondLocation, this.secondIndex, 2);
        GLES20.glUniform1f(this.intensityLocation, this.intensity);
    }
}
