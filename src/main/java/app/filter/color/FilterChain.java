/*
 * A GlFilter with no program of its own (it passes null shaders), which forwards size, framebuffer
 * and teardown calls to each filter in its list, in list order. renderToTexture threads a texture
 * id through the filters: each one's output texture becomes the next one's input. The chain
 * returns the last result, or its input unchanged when the list is empty.
 */
package app.filter.color;

import android.content.Context;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import app.gl.filter.GlFilter;

/** Filters run one after the other, each drawing the texture the one before made; with none it hands its input on. */
public class FilterChain extends GlFilter {
    public final List<GlFilter> filters = new ArrayList<>();

    public FilterChain(Context context) {
        super(context, null, null);
    }

    public void add(GlFilter filter) {
        filters.add(filter);
    }

    @Override
    public int renderToTexture(int textureId, FloatBuffer cube, FloatBuffer texCoord) {
        int result = textureId;
        for (GlFilter filter : filters) {
            // A -1 from a filter stops the loop and is returned as is. For example, with filters A
            // and B, if A returns -1 then B is never drawn.
            if (result == -1) {
                break;
            }
            result = filter.renderToTexture(result, cube, texCoord);
        }
        return result;
    }

    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);
        for (GlFilter filter : filters) {
            filter.setSize(width, height);
        }
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        for (GlFilter filter : filters) {
            filter.onOutputSizeChanged(width, height);
        }
    }

    @Override
    public void initFramebuffer(int width, int height) {
        for (GlFilter filter : filters) {
            filter.initFramebuffer(width, height);
        }
    }

    @Override
    public void releaseFramebuffer() {
        for (GlFilter filter : filters) {
            filter.releaseFramebuffer();
        }
    }

    @Override
    public void destroy() {
        for (GlFilter filter : filters) {
            filter.destroy();
        }
        // After destroy the list is empty, so later calls forward to nothing and renderToTexture
        // hands its input back.
        filters.clear();
    }
}
