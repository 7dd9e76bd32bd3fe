package app.gl.filter;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

import app.gl.GlUtils;

/**
 * One GL program drawing an input texture through a vertex and a fragment shader, on screen or into its own
 * framebuffer texture. The vertex position and texture coordinate attributes are found among the program's
 * active attributes (a vec4 or the first one is the position), the input texture is on unit 0.
 */
public class GlFilter {
    public Context context;
    public String vertexShader;
    public String fragmentShader;
    public int programId;
    public int positionHandle = -1;
    public int texCoordHandle = -1;
    public int outputWidth;
    public int outputHeight;
    public int frameBufferId = -1;
    public int frameTextureId = -1;
    public boolean initialized;

    public GlFilter() {
        this(null, null, null);
    }

    public GlFilter(Context context, String vertexShader, String fragmentShader) {
        this.context = context;
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /** Compiles and links the program, then lets the subclass look up its uniforms. */
    public void initProgram() {
        if (vertexShader == null || fragmentShader == null) {
            return;
        }
        int vertex = GlUtils.loadShader(GLES20.GL_VERTEX_SHADER, vertexShader);
        int fragment = GlUtils.loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader);
        programId = GLES20.glCreateProgram();
        GLES20.glAttachShader(programId, vertex);
        GLES20.glAttachShader(programId, fragment);
        GLES20.glLinkProgram(programId);
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        findAttributes();
        onInit();
        initialized = true;
    }

    private void findAttributes() {
        int[] count = new int[1];
        GLES20.glGetProgramiv(programId, GLES20.GL_ACTIVE_ATTRIBUTES, count, 0);
        int[] size = new int[1];
        int[] type = new int[1];
        int first = -1;
        int second = -1;
        for (int i = 0; i < count[0] && i < 2; i++) {
            String name = GLES20.glGetActiveAttrib(programId, i, size, 0, type, 0);
            int location = GLES20.glGetAttribLocation(programId, name);
            if (type[0] == GLES20.GL_FLOAT_VEC4 && first != -1) {
                second = first;
                first = location;
            } else if (first == -1) {
                first = location;
            } else {
                second = location;
            }
        }
        positionHandle = first;
        texCoordHandle = second;
    }

    /** Called once the program is linked: look up uniforms here. */
    public void onInit() {
    }

    /** Called with the program in use, before the quad is drawn. */
    public void onDraw() {
    }

    /** Called right before the quad is drawn, after the input texture is bound. */
    public void onDrawArraysPre() {
    }

    public int getTextureTarget() {
        return GLES20.GL_TEXTURE_2D;
    }

    public void setFloat(final int location, final float value) {
        if (programId == 0 || location < 0) {
            return;
        }
        GLES20.glUseProgram(programId);
        GLES20.glUniform1f(location, value);
    }

    public void onOutputSizeChanged(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    public void setSize(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    /** Draws [textureId] into the current surface; a group first runs it through its filters. */
    public boolean drawFrameNoResult(int textureId, FloatBuffer cube, FloatBuffer texCoord) {
        return drawFrame(textureId, cube, texCoord);
    }

    /** Size of the frames this filter draws; same as [setSize]. */
    public void setFrameSize(int frameWidth, int frameHeight) {
        setSize(frameWidth, frameHeight);
    }

    /** Makes the framebuffer and its texture that [renderToTexture] draws into. */
    public void initFramebuffer(int width, int height) {
        releaseFramebuffer();
        int[] ids = new int[1];
        GLES20.glGenFramebuffers(1, ids, 0);
        frameBufferId = ids[0];
        GLES20.glGenTextures(1, ids, 0);
        frameTextureId = ids[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameTextureId);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D,
                frameTextureId, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public void releaseFramebuffer() {
        if (frameTextureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{frameTextureId}, 0);
            frameTextureId = -1;
        }
        if (frameBufferId != -1) {
            GLES20.glDeleteFramebuffers(1, new int[]{frameBufferId}, 0);
            frameBufferId = -1;
        }
    }

    /** Draws [textureId] into this filter's framebuffer and returns its texture (the input if there is none). */
    public int renderToTexture(int textureId, FloatBuffer cube, FloatBuffer texCoord) {
        if (frameBufferId == -1 || !initialized) {
            return textureId;
        }
        GLES20.glViewport(0, 0, outputWidth, outputHeight);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
        draw(textureId, cube, texCoord);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return frameTextureId;
    }

    /** Draws [textureId] into the current surface. */
    public boolean drawFrame(int textureId, FloatBuffer cube, FloatBuffer texCoord) {
        if (!initialized || textureId == -1) {
            return false;
        }
        GLES20.glViewport(0, 0, outputWidth, outputHeight);
        draw(textureId, cube, texCoord);
        return true;
    }

    private void draw(int textureId, FloatBuffer cube, FloatBuffer texCoord) {
        GLES20.glUseProgram(programId);
        onDraw();
        cube.position(0);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, cube);
        GLES20.glEnableVertexAttribArray(positionHandle);
        texCoord.position(0);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, texCoord);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(getTextureTarget(), textureId);
        onDrawArraysPre();
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        GLES20.glBindTexture(getTextureTarget(), 0);
    }

    public void destroy() {
        releaseFramebuffer();
        if (programId != 0) {
            GLES20.glDeleteProgram(programId);
            programId = 0;
        }
        initialized = false;
    }
}
