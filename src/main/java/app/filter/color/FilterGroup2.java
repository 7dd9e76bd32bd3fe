/*
 * Runs an input texture through two aspect-ratio programs in sequence, the first rendering into a
 * texture that the second consumes. Sizing, framebuffer, program setup, release and teardown calls
 * go to the group's own base state and then to each child, first before second. The children get
 * complementary ratios: the first receives only the height and the second only the width. After
 * destroy both children are null, so every later forwarded call skips them.
 */
package app.filter.color;

import android.content.Context;

import app.gl.filter.AspectRatioProgram;
import app.gl.filter.GlFilter;

import java.nio.FloatBuffer;

public class FilterGroup2 extends GlFilter {
    /**
     * Texture id from the most recent pass. It holds the input id until a child replaces it.
     */
    public int resultId;
    public AspectRatioProgram firstFilter;
    public AspectRatioProgram secondFilter;

    public FilterGroup2(Context context) {
        super(context, null, null);
        firstFilter = new AspectRatioProgram(context);
        secondFilter = new AspectRatioProgram(this.context);
    }

    public FilterGroup2(Context context, String str, String str2) {
        super(context, str, str2);
        firstFilter = new AspectRatioProgram(context, str, str2);
        secondFilter = new AspectRatioProgram(this.context, str, str2);
    }

    @Override
    public int renderToTexture(int texId, FloatBuffer quad, FloatBuffer texCoords) {
        this.resultId = texId;
        if (texId == -1) {
            return texId;
        }
        GlFilter GlFilter = this.firstFilter;
        if (GlFilter != null) {
            this.resultId = GlFilter.renderToTexture(texId, quad, texCoords);
        }
        GlFilter GlFilter2 = this.secondFilter;
        if (GlFilter2 != null) {
            this.resultId = GlFilter2.renderToTexture(this.resultId, quad, texCoords);
        }
        return this.resultId;
    }

    @Override
    public void onOutputSizeChanged(int i, int i2) {
        AspectRatioProgram GlFilter = this.firstFilter;
        if (GlFilter != null) {
            GlFilter.setRatio(0.0f, i2);
        }
        AspectRatioProgram GlFilter2 = this.secondFilter;
        if (GlFilter2 != null) {
            GlFilter2.setRatio(i, 0.0f);
        }
    }

    @Override
    public void setSize(int i, int i2) {
        this.outputWidth = i;
        this.outputHeight = i2;
        GlFilter GlFilter = this.firstFilter;
        if (GlFilter != null) {
            GlFilter.outputWidth = this.outputWidth;
            this.firstFilter.outputHeight = this.outputHeight;
        }
        GlFilter GlFilter2 = this.secondFilter;
        if (GlFilter2 != null) {
            GlFilter2.outputWidth = this.outputWidth;
            this.secondFilter.outputHeight = this.outputHeight;
        }
    }

    @Override
    public void initFramebuffer(int i, int i2) {
        super.initFramebuffer(i, i2);
        GlFilter GlFilter = this.firstFilter;
        if (GlFilter != null) {
            GlFilter.initFramebuffer(i, i2);
        }
        GlFilter GlFilter2 = this.secondFilter;
        if (GlFilter2 != null) {
            GlFilter2.initFramebuffer(i, i2);
        }
    }

    @Override
    public void initProgram() {
        super.initProgram();
        GlFilter GlFilter = this.firstFilter;
        if (GlFilter != null) {
            GlFilter.initProgram();
        }
        GlFilter GlFilter2 = this.secondFilter;
        if (GlFilter2 != null) {
            GlFilter2.initProgram();
        }
    }

    @Override
    public void releaseFramebuffer() {
        super.releaseFramebuffer();
        GlFilter GlFilter = this.firstFilter;
        if (GlFilter != null) {
            GlFilter.releaseFramebuffer();
        }
        GlFilter GlFilter2 = this.secondFilter;
        if (GlFilter2 != null) {
            GlFilter2.releaseFramebuffer();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        GlFilter GlFilter = this.firstFilter;
        if (GlFilter != null) {
            GlFilter.destroy();
            this.firstFilter = null;
        }
        GlFilter GlFilter2 = this.secondFilter;
        if (GlFilter2 != null) {
            GlFilter2.destroy();
            this.secondFilter = null;
        }
    }

    @Override
    public boolean drawFrame(int i, FloatBuffer FloatBuffer, FloatBuffer FloatBuffer2) {
        if (i == -1) {
            return false;
        }
        this.resultId = i;
        GlFilter GlFilter = this.firstFilter;
        if (GlFilter != null) {
            this.resultId = GlFilter.renderToTexture(this.resultId, FloatBuffer, FloatBuffer2);
        }
        GlFilter GlFilter2 = this.secondFilter;
        if (GlFilter2 != null) {
            return GlFilter2.drawFrame(this.resultId, FloatBuffer, FloatBuffer2);
        }
        return false;
    }
}
