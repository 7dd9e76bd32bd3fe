/*
 * Holds the sizes, scale and GL objects for drawing a camera's external texture as one quad that
 * fills the view. Callers set the four sizes and call init once on the GL thread to build the
 * program and vertex buffers, then call computeSize and updateMatrix whenever a size changes. Each
 * draw rewrites the texture coordinates from that frame's transform before drawing.
 */
package app.render;

import android.content.Context;
import android.opengl.Matrix;

import java.nio.FloatBuffer;

import app.gl.GlUtils;
import app.gl.filter.ExternalTextureProgram;

/**
 * Draws the camera's external texture into a view of [viewWidth]x[viewHeight]: the frame of
 * [previewWidth]x[previewHeight] fills the view keeping its aspect (centre crop).
 */
public class PreviewLayoutParams {
    /**
     * Corners in clip space, in the same order as TEXTURE, so pair i of each array belongs to the
     * same corner.
     */
    private static final float[] CUBE = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /**
     * Unit texture coordinates for those corners; draw maps each one through the frame's transform
     * into texCoord.
     */
    private static final float[] TEXTURE = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    public int previewWidth;
    public int previewHeight;
    public int viewWidth;
    public int viewHeight;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public final float[] mvpMatrix = new float[16];
    public ExternalTextureProgram program;
    public FloatBuffer cube;
    public FloatBuffer texCoord;
    /**
     * Scratch vectors for draw, kept as fields so a frame allocates nothing; sharing them means
     * draw must not run on two threads at once.
     */
    private final float[] corner = new float[4];
    private final float[] mapped = new float[4];

    public PreviewLayoutParams() {
        Matrix.setIdentityM(mvpMatrix, 0);
    }

    public void init(Context context) {
        program = new ExternalTextureProgram(context);
        program.mvpMatrix = mvpMatrix;
        program.initProgram();
        program.setSize(viewWidth, viewHeight);
        cube = GlUtils.createFloatBuffer(CUBE);
        texCoord = GlUtils.createFloatBuffer(TEXTURE);
    }

    /** The scale that makes the frame cover the view. */
    public void computeSize() {
        // A zero size would divide by zero or give a zero ratio below, so the previous scale is
        // kept.
        if (previewWidth == 0 || previewHeight == 0 || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        float frameRatio = previewWidth / (float) previewHeight;
        float viewRatio = viewWidth / (float) viewHeight;
        // Example: a 1920x1080 frame (1.78) in a 1080x1920 view (0.5625) gives scaleX 1.78/0.5625
        // ≈ 3.16 and scaleY 1, so the sides are cropped; equal ratios give 1 and 1.
        scaleX = frameRatio > viewRatio ? frameRatio / viewRatio : 1f;
        scaleY = frameRatio > viewRatio ? 1f : viewRatio / frameRatio;
    }

    public void updateMatrix() {
        // Rebuilt from identity so repeated calls do not multiply scales together.
        Matrix.setIdentityM(mvpMatrix, 0);
        Matrix.scaleM(mvpMatrix, 0, scaleX, scaleY, 1f);
        if (program != null) {
            program.setSize(viewWidth, viewHeight);
        }
    }

    /** Draws [textureId], its coordinates mapped by the surface texture's [transform]. */
    public boolean draw(int textureId, float[] transform) {
        // Before init or after release nothing is drawn, and false tells the caller not to swap
        // buffers.
        if (program == null || cube == null) {
            return false;
        }
        for (int i = 0; i < 4; i++) {
            corner[0] = TEXTURE[i * 2];
            corner[1] = TEXTURE[i * 2 + 1];
            corner[2] = 0f;
            // w is 1 so the transform's translation part applies to the coordinate.
            corner[3] = 1f;
            Matrix.multiplyMV(mapped, 0, transform, 0, corner, 0);
            texCoord.put(i * 2, mapped[0]);
            texCoord.put(i * 2 + 1, mapped[1]);
        }
        return program.drawFrame(textureId, cube, texCoord);
    }

    public void releaseProgram() {
        if (program != null) {
            program.destroy();
            program = null;
        }
    }

    public void releaseBuffers() {
        cube = null;
        texCoord = null;
    }

    public void release() {
        releaseProgram();
        releaseBuffers();
    }
}
