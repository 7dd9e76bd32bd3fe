package app.camera.controller;

import app.gl.filter.GlFilter;

public class AppState {
    public static final AppState INSTANCE = new AppState();

    public AppContextHolder player;
    public boolean ready;
    public GlFilter cache;

    public AppState() {
        player = null;
        ready = false;
        cache = new GlFilter();
    }

}
