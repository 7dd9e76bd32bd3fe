/*
 * Draws with one extra texture. initProgram looks up its sampler uniform once the base program
 * exists. Before each draw, the texture named by textureIndex is bound to that uniform.
 */
package app.filter.color;

import android.content.Context;
import android.opengl.GLES30;

import app.gl.GlUtils;
import app.gl.filter.GlFilter;

import support.strings.StringDecoder;

public class TextureFilter extends GlFilter {
    /**
     * Set by the caller before drawing; it stays 0 until then.
     */
    public int textureIndex;
    public int textureLocation;


    public TextureFilter(Context context) {
        super(context, StringDecoder.decode(new byte[]{}, 22), GlUtils.readAssetText(context, StringDecoder.decode(new byte[]{}, 248)));
    }

    @Override
    public void initProgram() {
        super.initProgram();
        this.textureLocation = GLES30.glGetUniformLocation(this.programId, StringDecoder.decode(new byte[]{}, 204));
    }

    @Override
    public void onDrawArraysPre() {
        GlUtils.bindTexture(this.textureLocation, this.textureIndex, 1);
    }
}
