/*
 * Process-wide mutable state: INSTANCE holds a capture marker, a ready flag, a GlFilter built at
 * construction, and filter parameters.
 */
package app.camera.controller;

import app.gl.filter.GlFilter;

public class AppState {
    public static final AppState INSTANCE = new AppState();

    public SurfaceMarker captureState;
    public boolean ready;
    public GlFilter cache;
    public final FilterParams params = new FilterParams();

    public AppState() {
        captureState = null;
        ready = false;
        cache = new GlFilter();
    }

}
