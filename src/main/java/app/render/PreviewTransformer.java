package app.render;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.ImageReader;

import app.camera.core.feature.controller.gl.egl.EglCore;
import app.camera.core.feature.controller.gl.egl.WindowSurface;

/**
 * A copy of the drawn preview at the camera's frame size, in an [ImageReader] that readers take frames from.
 * Its own EGL context shares the render thread's, so it draws the same camera texture.
 */
public class PreviewTransformer {
    public final Context context;
    public EglCore glCore;
    public WindowSurface glSurface;
    public ImageReader imageReader;
    public PreviewLayoutParams glFilter;

    public PreviewTransformer(Context context, EglCore shared) {
        this.context = context;
        this.glCore = new EglCore(shared.context, EglCore.FLAG_RECORDABLE);
    }

    private int width;
    private int height;
    private volatile boolean dirty;

    /** Makes the copy [width]x[height]; the GL side follows on the render thread's next frame. */
    public void configure(int width, int height) {
        this.width = width;
        this.height = height;
        dirty = true;
    }

    private void setUp() {
        dirty = false;
        if (glSurface != null) {
            glSurface.release();
        }
        if (imageReader != null) {
            imageReader.close();
        }
        imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
        glSurface = new WindowSurface(glCore, imageReader.getSurface(), false);
        glSurface.makeCurrent();
        if (glFilter == null) {
            glFilter = new PreviewLayoutParams();
            glFilter.viewWidth = width;
            glFilter.viewHeight = height;
            glFilter.init(context);
        }
        glFilter.previewWidth = width;
        glFilter.previewHeight = height;
        glFilter.viewWidth = width;
        glFilter.viewHeight = height;
        glFilter.updateMatrix();
    }

    /** Draws the camera texture into the copy (on the render thread). */
    public void draw(int textureId, float[] transform) {
        if (dirty && width > 0 && height > 0) {
            setUp();
        }
        if (glSurface == null || glFilter == null) {
            return;
        }
        glSurface.makeCurrent();
        if (glFilter.draw(textureId, transform)) {
            glSurface.swapBuffers();
        }
    }
}
