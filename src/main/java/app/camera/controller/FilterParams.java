package app.camera.controller;

/** Strength of the preview's effect, 0..1: the one shown now and the one it moves to. */
public class FilterParams {
    public float current;
    public float target;
}
