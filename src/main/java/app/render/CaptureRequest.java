package app.render;

/** A still asked for by the shutter; the render thread draws the latest frame at once and clears it. */
public class CaptureRequest {
    public boolean requested;
}
