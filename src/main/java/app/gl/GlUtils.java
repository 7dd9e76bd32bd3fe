/*
 * Static helpers for OpenGL ES 3.0 on Android: compiling shaders, loading asset images into 2D
 * textures, reading asset text, binding a texture to a sampler uniform, logging a pending GL
 * error, and wrapping float arrays in buffers GL can read. The methods that call GLES30 need a
 * current GL context on the calling thread. The one piece of shared state is the identity matrix
 * built when the class loads.
 */
package app.gl;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES30;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import app.codec.builder.helper.ByteDecoderHelper;
import app.util.text.codec.bytes.ByteStringDecoder;
import support.strings.StringDecoder;

public class GlUtils {
    /**
     * Filled with the 4x4 identity by the static block; IDENTITY_MATRIX is the same array, so a
     * write through either name is seen through both and by every other caller.
     */
    public static final float[] identityMatrix = new float[16];
    public static final float[] IDENTITY_MATRIX = identityMatrix;

    static {
        Matrix.setIdentityM(GlUtils.identityMatrix, 0);
        StringDecoder.decode(new byte[]{}, 220);
    }


    /**
     * Creates and compiles a shader of the given type and returns its handle, or 0 when
     * compilation fails, in which case the info log is logged and the shader deleted; callers must
     * treat 0 as failure.
     */
    public static int loadShader(int type, String source) {
        int shader = GLES30.glCreateShader(type);

        checkGlError(ByteStringDecoder.decode(new byte[]{}, 152) + type);

        GLES30.glShaderSource(shader, source);
        GLES30.glCompileShader(shader);
        int[] compiled = new int[1];
        // compiled[0] receives GL_TRUE or GL_FALSE, so zero means the source did not compile.
        GLES30.glGetShaderiv(shader, GLES30.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            Log.e(StringDecoder.decode(new byte[]{}, 42), StringDecoder.decode(new byte[]{}, 86) + type + ByteStringDecoder.decode(new byte[]{}, 5));
            Log.e(ByteStringDecoder.decode(new byte[]{}, 89), StringDecoder.decode(new byte[]{}, 197) + GLES30.glGetShaderInfoLog(shader));
            // Deleted only after its info log has been read, since the handle is no longer usable
            // afterward.
            GLES30.glDeleteShader(shader);
            shader = 0;
        }
        return shader;
    }

    /**
     * Generates one texture name, decodes the named asset into a bitmap, uploads it as level 0 of
     * a GL_TEXTURE_2D and returns the name; a zero name skips the upload and ends in a
     * RuntimeException. The texture is left bound to GL_TEXTURE_2D on the active unit.
     */
    public static int loadTexture(Context context, String textureName) {
        int[] textureHandle = new int[1];

        GLES30.glGenTextures(1, textureHandle, 0);

        if (textureHandle[0] != 0) {
            // 读取该字段会触发 Constants 类的初始化
            int baseIndex = Constants.baseIndex;
            AssetManager mgr = context.getResources().getAssets();
            InputStream bitmapStream = null;
            Bitmap bitmap = null;
            try {
                bitmapStream = mgr.open(textureName);
                bitmap = BitmapFactory.decodeStream(bitmapStream);

                bitmapStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // 绑定到纹理
            GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textureHandle[0]);


            // 设置纹理过滤参数
            GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR);
            // Linear minification needs no mipmap chain, which fits the single level uploaded
            // below.
            GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR);
            // 设置纹理环绕方式
            GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_WRAP_S, GLES30.GL_CLAMP_TO_EDGE);
            // Texture coordinates outside 0 to 1 take the edge texels instead of repeating the
            // image.
            GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_WRAP_T, GLES30.GL_CLAMP_TO_EDGE);

            // 加载位图
            GLUtils.texImage2D(GLES30.GL_TEXTURE_2D, 0, bitmap, 0);
            // 回收
            bitmap.recycle();
        }

        if (textureHandle[0] == 0) {
            throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 90));
        }

        return textureHandle[0];
    }

    /**
     * Returns the whole asset as text, with the same separator string appended after every line
     * including the last; returns null, after printing the stack trace, when the asset cannot be
     * opened or a read fails.
     */
    public static String readAssetText(Context context, String fileName) {
        InputStream stream = null;
        try {
            AssetManager assets = context.getResources().getAssets();
            stream = assets.open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String source = null;

        if (stream != null) {
            StringBuilder resourceData = null;
            try {
                // InputStreamReader without a charset uses the platform default, which on Android
                // is UTF-8.
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                String nextLine;
                resourceData = new StringBuilder();
                while ((nextLine = reader.readLine()) != null) {
                    resourceData.append(nextLine).append(ByteStringDecoder.decode(new byte[]{}, 156));
                }
                // Closing the reader also closes the asset stream it wraps.
                reader.close();
                source = resourceData.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return source;
    }

    /**
     * 绑定纹理
     *
     * @param uniformIndex  目标sampler2D的uniform位置
     * @param textureHandle 纹理对象ID
     * @param textureIndex  纹理单元索引
     */
    public static void bindTexture(int uniformIndex, int textureHandle, int textureIndex) {
        // GL_TEXTURE0 to GL_TEXTURE31 are the 32 unit constants GLES30 defines, so larger indices
        // are rejected before any GL call.
        if (textureIndex > 31) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 95));
        }
        // Example: textureIndex 2 activates GL_TEXTURE2, binds the texture there and sets the
        // sampler to 2, so the shader samples unit 2; the program owning uniformIndex must be in
        // use for glUniform1i to apply.
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0 + textureIndex);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textureHandle);
        GLES30.glUniform1i(uniformIndex, textureIndex);
    }


    /**
     * Takes one error flag from glGetError and, if it is not GL_NO_ERROR (0), logs op, a separator
     * and the code in hex, e.g. GL_INVALID_OPERATION, 1282, appears as 502; any other flags stay
     * set for later calls.
     */
    public static void checkGlError(String op) {
        int error = GLES30.glGetError();
        if (error != 0) {
            String msg = ByteDecoderHelper.newBuilder(op).append(ByteStringDecoder.decode(new byte[]{}, 27)).append(Integer.toHexString(error)).toString();
            Log.e(ByteStringDecoder.decode(new byte[]{}, 239), msg);
        }
    }


    /**
     * 将浮点数转为FloatBuffer
     */
    public static FloatBuffer createFloatBuffer(float[] d) {
        // Four bytes per float, so 8 floats take 32 bytes; the buffer is direct so native GL calls
        // can read its memory.
        ByteBuffer bb = ByteBuffer.allocateDirect(d.length * 4);
        // ByteBuffer defaults to big-endian, while GL reads floats in the device's native order.
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer buffer = bb.asFloatBuffer();
        // put leaves the position at the end; it is reset to 0 below so readers start from the
        // first float.
        buffer.put(d);
        ((Buffer) buffer).position(0);
        return buffer;
    }
}
