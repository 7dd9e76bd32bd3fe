package app.support.util.io;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class IoHelper {
    private IoHelper() {
    }

    /** The whole body as text, in its declared charset (UTF-8 if none). */
    public static String readString(ResponseBody body) throws IOException {
        return body.string();
    }
}
