/*
 * Wraps an Android Surface in an EGL window surface from a given EglCore, so drawing can be made
 * current on it and swapped to it. release destroys the EGL surface. It releases the Android
 * surface too only when releaseSurface is set.
 */
package app.camera.core.feature.controller.gl.egl;

import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.view.Surface;

/** An EGL window surface over an Android [Surface] (a view's or an image reader's), drawn with its [EglCore]. */
public class WindowSurface {
    public EglCore eglCore;
    public EGLSurface eglSurface;
    public Surface surface;
    public boolean releaseSurface;

    public WindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
        this.eglCore = eglCore;
        this.surface = surface;
        this.releaseSurface = releaseSurface;
        // Created right away, so the constructor throws if EGL cannot make the surface.
        this.eglSurface = eglCore.createWindowSurface(surface);
    }

    public void makeCurrent() {
        eglCore.makeCurrent(eglSurface);
    }

    public boolean swapBuffers() {
        return eglCore.swapBuffers(eglSurface);
    }

    public void release() {
        if (eglSurface != null && eglSurface != EGL14.EGL_NO_SURFACE) {
            eglCore.releaseSurface(eglSurface);
        }
        eglSurface = EGL14.EGL_NO_SURFACE;
        if (releaseSurface && surface != null) {
            surface.release();
        }
        surface = null;
    }
}
