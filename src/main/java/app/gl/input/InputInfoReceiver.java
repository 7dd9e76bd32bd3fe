package app.gl.input;

/** A filter that follows the user's [InputInfo]. */
public interface InputInfoReceiver {
    void setInputInfo(InputInfo inputInfo);
}
