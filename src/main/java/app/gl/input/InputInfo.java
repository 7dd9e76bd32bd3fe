package app.gl.input;

/** Values the user sets for the preview filters: the light of the picture and the strength of the effect. */
public class InputInfo {
    public float exposure;
    public float intensity = 1.0f;
}
