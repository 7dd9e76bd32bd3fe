/*
 * Runs a Looper thread that renders a camera's external OES texture with OpenGL ES 3.0. run()
 * prepares the looper and publishes it under the thread's own monitor, where getLooper() waits for
 * it. getHandler() then binds a RefreshListener to that looper, and onSizeChanged() posts resize
 * messages to it. init() creates the EGL context and window surface. updateTexture() rebuilds the
 * texture when flagged and latches each frame. Once the loop quits, run() tears down the handler
 * and then every GL and EGL resource on this thread.
 */
package app.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES30;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import java.lang.ref.WeakReference;

import support.strings.StringDecoder;

import app.camera.controller.AppState;
import app.camera.core.feature.controller.gl.egl.EglCore;
import app.camera.core.feature.controller.gl.egl.WindowSurface;
import app.gl.GlUtils;
import app.util.text.TextDecoder;

public class TextureRenderThread extends Thread {
    static {
        StringDecoder.decode(new byte[]{}, 239);
    }


    /**
     * Volatile so that a set from another thread is seen here; while true, the next updateTexture
     * deletes the old texture and attaches a new one.
     */
    public volatile boolean textureDirty;
    /**
     * 4x4 column-major matrix that getTransformMatrix refills on every updateTexture call.
     */
    public final float[] transformMatrix = new float[16];
    /**
     * -1 means no texture exists; both the delete paths check it first.
     */
    public int textureId = -1;
    private RefreshListener handler;
    public final Object lock = new Object();
    /**
     * Written in run() and read in getLooper(), both while holding this thread's monitor.
     */
    public Looper looper;
    /**
     * Android thread priority applied in run(); negative values rank above the default of 0.
     */
    public int threadPriority = (-4);

    public Context context;
    public AppState defaultState;
    public WeakReference<SurfaceTexture> surfaceTexture;
    public WindowSurface eglSurface;
    public EglCore eglCore;
    public final PreviewLayoutParams frameDrawer;
    public PreviewTransformer renderer;
    public int cameraId;
    public volatile boolean running;
    public final CaptureRequest captureRequest = new CaptureRequest();

    public TextureRenderThread(Context context) {
        super(StringDecoder.decode(new byte[]{}, 154));
        this.context = context;
        defaultState = AppState.INSTANCE;
        frameDrawer = new PreviewLayoutParams();
        running = false;
    }

    /**
     * Only posts work: message what=2 carries width in arg1 and height in arg2. getHandler blocks
     * until the looper exists, so call this after start().
     */
    public void onSizeChanged(int width, int height) {
        Log.d(
            StringDecoder.decode(new byte[]{}, 11),
            StringDecoder.decode(new byte[]{}, 18) +
                width +
                TextDecoder.decode(new byte[]{}, 4) + height
        );
        final Handler h = getHandler();
        h.sendMessage(h.obtainMessage(2, width, height));
    }


    /**
     * Needs a current GL context on the calling thread, because every texture call below acts on
     * that context.
     */
    public final void updateTexture(SurfaceTexture surfaceTexture) {
        //需要时重新创建外部纹理并绑定到当前GL上下文
        if (textureDirty) {
            // Deleting the old name before generating a new one keeps textures from piling up on
            // each rebuild.
            if (textureId != -1) {
                float[] identity = GlUtils.IDENTITY_MATRIX;
                GLES30.glDeleteTextures(1, new int[]{textureId}, 0);
            }
            float[] identity = GlUtils.IDENTITY_MATRIX;
            int[] textures = new int[1];
            GLES30.glGenTextures(1, textures, 0);
            GlUtils.checkGlError(TextDecoder.decode(new byte[]{}, 138));
            int newTextureId = textures[0];
            GLES30.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, newTextureId);
            GlUtils.checkGlError(StringDecoder.decode(new byte[]{}, 12) + newTextureId);
            GLES30.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_NEAREST);
            GLES30.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR);
            // External textures take clamp-to-edge wrapping on both axes.
            GLES30.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES30.GL_TEXTURE_WRAP_S, GLES30.GL_CLAMP_TO_EDGE);
            GLES30.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES30.GL_TEXTURE_WRAP_T, GLES30.GL_CLAMP_TO_EDGE);
            GlUtils.checkGlError(TextDecoder.decode(new byte[]{}, 189));
            textureId = newTextureId;
            // textureId is already set here, so if attaching fails the next rebuild deletes this
            // name; the dirty flag is cleared only after a successful attach.
            surfaceTexture.attachToGLContext(newTextureId);
            textureDirty = false;
        }
        // Latches the newest frame. The transform read next belongs to that frame, so it must come
        // after.
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(transformMatrix);
    }


    /**
     * Each owner's surface is made current before its objects are freed, because GL deletes act on
     * the current context. The renderer's parts go first, then this thread's texture and drawer,
     * and each window surface is released before its EglCore.
     */
    public void releaseResources() {
        Log.d(TextDecoder.decode(new byte[]{}, 45),
            StringDecoder.decode(new byte[]{}, 67));
        PreviewTransformer fe = renderer;
        if (fe != null) {
            if (fe.glSurface != null) {
                fe.glSurface.makeCurrent();
            }
            if (fe.imageReader != null) {
                fe.imageReader.close();
                fe.imageReader = null;
            }
            if (fe.glFilter != null) {
                fe.glFilter.release();
                fe.glFilter = null;
            }
            if (fe.glSurface != null) {
                fe.glSurface.release();
                fe.glSurface = null;
            }
            if (fe.glCore != null) {
                fe.glCore.release();
                fe.glCore = null;
            }
            renderer = null;
        }
        if (eglSurface != null) {
            eglSurface.makeCurrent();
        }
        if (this.textureId != -1) {
            float[] identity = GlUtils.IDENTITY_MATRIX;
            GLES30.glDeleteTextures(1, new int[]{this.textureId}, 0);
            this.textureId = -1;
        }
        frameDrawer.releaseProgram();
        frameDrawer.releaseBuffers();
        WeakReference<SurfaceTexture> surfaceTextureRef = surfaceTexture;
        if (surfaceTextureRef != null) {
            surfaceTextureRef.clear();
        }

        if (eglSurface != null) {
            eglSurface.release();
            eglSurface = null;
        }
        if (eglCore != null) {
            eglCore.release();
            eglCore = null;
        }
    }

    /**
     * Built once, on the first call, and bound to this thread's looper, so only the first call can
     * block in getLooper.
     */
    public RefreshListener getHandler() {
        if (handler == null) {
            handler = new RefreshListener(getLooper(), this);
        }
        return handler;
    }


    //必须在调用之前对此线程进行初始化
    public final Looper getLooper() {
        // Returns null if the thread is not started or has ended. Otherwise it waits until run()
        // publishes the looper; interrupts are swallowed and the wait resumes.
        if (!isAlive()) {
            return null;
        }
        synchronized (this) {
            while (isAlive() && looper == null) {
                try {
                    wait();
                } catch (InterruptedException ignore) {

                }
            }
        }
        return looper;
    }


    /**
     * Does nothing without a context. The window surface must be current before the GL state calls
     * and frameDrawer.init, which all act on it.
     */
    public void init(Surface surface) {
        if (this.context == null) {
            return;
        }
        Log.d(
            TextDecoder.decode(new byte[]{}, 76),
            TextDecoder.decode(new byte[]{}, 204)
        );
        eglCore = new EglCore(null, 1);
        eglSurface = new WindowSurface(eglCore, surface, false);
        eglSurface.makeCurrent();

        GLES30.glDisable(GLES30.GL_DITHER);
        GLES30.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES30.glEnable(GLES30.GL_CULL_FACE);
        GLES30.glEnable(GLES30.GL_DEPTH_TEST);
        frameDrawer.init(this.context);
    }

    @Override
    public void run() {
        // prepare() must come before myLooper() returns a value. notifyAll then wakes any thread
        // blocked in getLooper.
        Looper.prepare();
        synchronized (this) {
            this.looper = Looper.myLooper();
            notifyAll();
        }
        android.os.Process.setThreadPriority(this.threadPriority);
        // Blocks, handling messages until the looper quits; cleanup below runs on this same
        // thread.
        Looper.loop();
        getHandler().release();
        // Drops all queued messages and callbacks before the GL objects they might touch are
        // freed.
        getHandler().removeCallbacksAndMessages(null);
        releaseResources();
        running = false;
        Log.d(
            TextDecoder.decode(new byte[]{}, 151),
            TextDecoder.decode(new byte[]{}, 101)
        );

    }
}
