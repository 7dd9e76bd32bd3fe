/*
 * Sets up an EGL display and an OpenGL ES context, trying version 3 first and falling back to 2,
 * with an RGBA 8-bit config that is optionally recordable. Window surfaces are created from that
 * config, made current with the context, and swapped. release unbinds and destroys the context and
 * terminates the display. WindowSurface builds its surfaces through this class, so its surfaces
 * should be released before this core is.
 */
package app.camera.core.feature.controller.gl.egl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.view.Surface;

/** An EGL display and an OpenGL ES 3 (else 2) context, to draw into window surfaces on the calling thread. */
public class EglCore {
    /** Flag: the surfaces are read by a video encoder or an image reader. */
    public static final int FLAG_RECORDABLE = 1;
    /**
     * Added to the config attributes only when FLAG_RECORDABLE is set.
     */
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;

    public EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    public EGLContext context = EGL14.EGL_NO_CONTEXT;
    public EGLConfig config;

    public EglCore(EGLContext sharedContext, int flags) {
        // A null shared context becomes EGL_NO_CONTEXT, so the new context shares objects with no
        // other context.
        if (sharedContext == null) {
            sharedContext = EGL14.EGL_NO_CONTEXT;
        }
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        if (display == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(display, version, 0, version, 1)) {
            throw new IllegalStateException("unable to initialize EGL");
        }
        // The loop ends once a context exists. Version 3 is tried first, then 2, and a version
        // whose config or context fails is skipped.
        for (int glVersion = 3; glVersion >= 2 && context == EGL14.EGL_NO_CONTEXT; glVersion--) {
            EGLConfig chosen = chooseConfig(flags, glVersion);
            if (chosen == null) {
                continue;
            }
            int[] attributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, glVersion, EGL14.EGL_NONE};
            EGLContext made = EGL14.eglCreateContext(display, chosen, sharedContext, attributes, 0);
            // Besides a valid handle, the last EGL call must also report no error.
            if (made != null && made != EGL14.EGL_NO_CONTEXT && EGL14.eglGetError() == EGL14.EGL_SUCCESS) {
                context = made;
                config = chosen;
            }
        }
        if (context == EGL14.EGL_NO_CONTEXT) {
            throw new IllegalStateException("unable to create an EGL context");
        }
    }

    private EGLConfig chooseConfig(int flags, int glVersion) {
        int renderable = glVersion >= 3 ? EGLExt.EGL_OPENGL_ES3_BIT_KHR : EGL14.EGL_OPENGL_ES2_BIT;
        int[] base = {
                EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, renderable};
        // The recordable flag adds one key/value pair. The array grows by that pair plus the
        // closing EGL_NONE: 10 base entries become 13 with the flag, or 11 without it.
        int extra = (flags & FLAG_RECORDABLE) != 0 ? 2 : 0;
        int[] attributes = java.util.Arrays.copyOf(base, base.length + extra + 1);
        if (extra != 0) {
            attributes[base.length] = EGL_RECORDABLE_ANDROID;
            attributes[base.length + 1] = 1;
        }
        attributes[attributes.length - 1] = EGL14.EGL_NONE;
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // Asks for at most one matching config. If none is found, null is returned and the
        // constructor moves on to the next version.
        if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            return null;
        }
        return configs[0];
    }

    public EGLSurface createWindowSurface(Surface surface) {
        int[] attributes = {EGL14.EGL_NONE};
        EGLSurface eglSurface = EGL14.eglCreateWindowSurface(display, config, surface, attributes, 0);
        if (eglSurface == null || eglSurface == EGL14.EGL_NO_SURFACE) {
            throw new IllegalStateException("unable to create a window surface");
        }
        return eglSurface;
    }

    public void makeCurrent(EGLSurface eglSurface) {
        if (!EGL14.eglMakeCurrent(display, eglSurface, eglSurface, context)) {
            throw new IllegalStateException("eglMakeCurrent failed");
        }
    }

    public boolean swapBuffers(EGLSurface eglSurface) {
        return EGL14.eglSwapBuffers(display, eglSurface);
    }

    public void releaseSurface(EGLSurface eglSurface) {
        EGL14.eglDestroySurface(display, eglSurface);
    }

    /**
     * Unbinds the context before destroying it, releases the thread's EGL state, then terminates
     * the display. The fields are reset, so a second call skips EGL entirely.
     */
    public void release() {
        if (display != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroyContext(display, context);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(display);
        }
        display = EGL14.EGL_NO_DISPLAY;
        context = EGL14.EGL_NO_CONTEXT;
        config = null;
    }
}
