package app.render;

import android.graphics.SurfaceTexture;
import android.opengl.GLES30;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The render thread's queue: 1 the view's surface is there (obj), 2 its size changed (arg1 x arg2),
 * 3 it is gone, 4 draw a frame. [tasks] are run on the thread before the next frame.
 */
public class RefreshListener extends Handler {
    public final List<Runnable> tasks = new ArrayList<>();
    private final WeakReference<TextureRenderThread> threadRef;

    public RefreshListener(Looper looper, TextureRenderThread thread) {
        super(looper);
        threadRef = new WeakReference<>(thread);
    }

    @Override
    public void handleMessage(Message msg) {
        TextureRenderThread thread = threadRef.get();
        if (thread == null) {
            return;
        }
        switch (msg.what) {
            case 1:
                thread.init(new Surface((SurfaceTexture) msg.obj));
                thread.renderer = new PreviewTransformer(thread.context, thread.eglCore);
                thread.eglSurface.makeCurrent();
                break;
            case 2:
                thread.frameDrawer.viewWidth = msg.arg1;
                thread.frameDrawer.viewHeight = msg.arg2;
                thread.frameDrawer.computeSize();
                thread.frameDrawer.updateMatrix();
                break;
            case 3:
                thread.releaseResources();
                break;
            case 4:
                runTasks();
                drawFrame(thread);
                break;
            default:
                super.handleMessage(msg);
        }
    }

    private void runTasks() {
        List<Runnable> pending;
        synchronized (this) {
            pending = new ArrayList<>(tasks);
            tasks.clear();
        }
        for (Runnable task : pending) {
            task.run();
        }
    }

    /** Draws the camera's latest frame while the page shows it; a still asked for is drawn at once. */
    private void drawFrame(TextureRenderThread thread) {
        synchronized (thread.lock) {
            thread.captureRequest.requested = false;
        }
        SurfaceTexture texture = thread.surfaceTexture != null ? thread.surfaceTexture.get() : null;
        if (texture == null || thread.eglSurface == null || thread.defaultState.captureState == null) {
            return;
        }
        thread.eglSurface.makeCurrent();
        thread.updateTexture(texture);
        GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT | GLES30.GL_DEPTH_BUFFER_BIT);
        if (thread.frameDrawer.draw(thread.textureId, thread.transformMatrix)) {
            thread.eglSurface.swapBuffers();
        }
        if (thread.renderer != null) {
            thread.renderer.draw(thread.textureId, thread.transformMatrix);
            thread.eglSurface.makeCurrent();
        }
    }

    /** Drops the tasks left when the thread ends. */
    public void release() {
        synchronized (this) {
            tasks.clear();
        }
    }
}
