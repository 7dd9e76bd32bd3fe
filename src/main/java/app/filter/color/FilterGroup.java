/*
 * Runs a fixed five-stage chain of GL filters over one input texture and keeps the stages' sizes,
 * framebuffers and lifetimes in step. The lookup stage renders first, and its output feeds the
 * aspect, color and final stages, while the scaled stage consumes the color stage's result. The
 * aspect, color and scaled stages work at scaleFactor of the output size, and the first and last
 * stages work at full size. Input info sets exposure on the first stage and intensity on the last.
 * initFramebuffer must run before rendering, and destroy leaves every stage field null.
 */
package app.filter.color;

import android.content.Context;

import java.nio.FloatBuffer;

import app.gl.GlUtils;
import app.gl.filter.GlFilter;
import app.gl.input.InputInfo;
import app.gl.input.InputInfoReceiver;
import app.util.text.TextDecoder;
import support.strings.StringDecoder;

public class FilterGroup extends GlFilter implements InputInfoReceiver {
    /**
     * Fraction of the full size used by the aspect, color and scaled stages. With 0.5, a 1920x1080
     * output gives them 960x540, and the int cast truncates, so a height of 1081 also yields 540.
     */
    public float scaleFactor = 0.5f;
    public ColorLookupFilter textureFilter;
    public LayeredFilterGroup aspectFilter;
    public TextureFilter colorFilter;
    public FilterChain scaledFilter;
    public IntensityFilter finalFilter;

    public FilterGroup(Context context) {
        super(context, null, null);
        // First stage of the chain, and the only one given shader text read from assets.
        textureFilter = new ColorLookupFilter(context,
                TextDecoder.decode(new byte[]{}, 224),
                GlUtils.readAssetText(context, StringDecoder.decode(new byte[]{}, 25)));
        aspectFilter = new LayeredFilterGroup(this.context);
        colorFilter = new TextureFilter(this.context);
        scaledFilter = new FilterChain(this.context);
        finalFilter = new IntensityFilter(this.context);
    }

    @Override
    public int renderToTexture(int textureId, FloatBuffer cube, FloatBuffer texCoord) {
        // -1 marks a missing input texture
        if (textureId == -1) {
            // Passes -1 straight through so callers see the same missing-input marker.
            return textureId;
        }

        // The first stage runs unconditionally, and its output is the main source for every later
        // stage except the scaled one.
        int textureResult = textureFilter.renderToTexture(textureId, cube, texCoord);

        int aspectResult = textureResult;
        if (aspectFilter != null) {
            aspectResult = aspectFilter.renderToTexture(textureResult, cube, texCoord);
        }

        int baseResult = aspectResult;
        if (colorFilter != null) {
            // The color stage takes two textures: the aspect output through textureIndex and the
            // lookup output as its main input. If aspectFilter is null, textureIndex gets the
            // lookup output too.
            colorFilter.textureIndex = aspectResult;
            baseResult = colorFilter.renderToTexture(textureResult, cube, texCoord);
        }

        // Defaults to the lookup output, not baseResult. So without a scaled stage, the final
        // stage's second input is the lookup output, and the color result is returned only when
        // finalFilter is also null.
        int scaledResult = textureResult;
        if (scaledFilter != null) {
            scaledResult = scaledFilter.renderToTexture(baseResult, cube, texCoord);
            baseResult = scaledResult;
        }

        if (finalFilter != null) {
            // The final stage gets the aspect and scaled outputs through its two index fields and
            // the lookup output as its main texture. Its result becomes the group's result.
            finalFilter.firstIndex = aspectResult;
            finalFilter.secondIndex = scaledResult;
            baseResult = finalFilter.renderToTexture(textureResult, cube, texCoord);
        }

        return baseResult;
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        // Sizes match initFramebuffer: the first and last stages at full size and the middle three
        // scaled by scaleFactor.
        if (textureFilter != null) {
            textureFilter.onOutputSizeChanged(width, height);
        }

        if (aspectFilter != null) {
            aspectFilter.onOutputSizeChanged((int) (width * scaleFactor), (int) (height * scaleFactor));
        }

        if (colorFilter != null) {
            colorFilter.onOutputSizeChanged((int) (width * scaleFactor), (int) (height * scaleFactor));
        }

        if (scaledFilter != null) {
            scaledFilter.onOutputSizeChanged((int) (width * scaleFactor), (int) (height * scaleFactor));
        }

        if (finalFilter != null) {
            finalFilter.onOutputSizeChanged(width, height);
        }
    }

    @Override
    public void setFrameSize(int frameWidth, int frameHeight) {
        // Frame size goes unscaled to every stage, unlike output sizes. The two nested groups get
        // setFrameSize so they can forward it, and the single filters have their fields set
        // directly.
        outputWidth = frameWidth;
        outputHeight = frameHeight;

        if (textureFilter != null) {
            textureFilter.outputWidth = frameWidth;
            textureFilter.outputHeight = frameHeight;
        }

        if (aspectFilter != null) {
            aspectFilter.setFrameSize(frameWidth, frameHeight);
        }

        if (colorFilter != null) {
            colorFilter.outputWidth = frameWidth;
            colorFilter.outputHeight = frameHeight;
        }

        if (scaledFilter != null) {
            scaledFilter.setFrameSize(frameWidth, frameHeight);
        }

        if (finalFilter != null) {
            finalFilter.outputWidth = frameWidth;
            finalFilter.outputHeight = frameHeight;
        }
    }

    @Override
    public void initFramebuffer(int width, int height) {
        // The group's own framebuffer is created first, then each stage's at the same sizes
        // onOutputSizeChanged uses.
        super.initFramebuffer(width, height);
        if (textureFilter != null) {
            textureFilter.initFramebuffer(width, height);
        }

        if (aspectFilter != null) {
            aspectFilter.initFramebuffer((int) (width * scaleFactor), (int) (height * scaleFactor));
        }

        if (colorFilter != null) {
            colorFilter.initFramebuffer((int) (width * scaleFactor), (int) (height * scaleFactor));
        }

        if (scaledFilter != null) {
            scaledFilter.initFramebuffer((int) (width * scaleFactor), (int) (height * scaleFactor));
        }

        if (finalFilter != null) {
            finalFilter.initFramebuffer(width, height);
        }
    }

    @Override
    public void setInputInfo(InputInfo inputInfo) {
        // Only the first and last stages read input info.
        if (textureFilter != null) {
            textureFilter.exposure = inputInfo.exposure;
        }

        if (finalFilter != null) {
            finalFilter.intensity = inputInfo.intensity;
        }
    }

    @Override
    public void releaseFramebuffer() {
        // Frees the group's framebuffer and each stage's but keeps the stage objects, so
        // initFramebuffer can rebuild them.
        super.releaseFramebuffer();
        if (textureFilter != null) {
            textureFilter.releaseFramebuffer();
        }

        if (aspectFilter != null) {
            aspectFilter.releaseFramebuffer();
        }

        if (colorFilter != null) {
            colorFilter.releaseFramebuffer();
        }

        if (scaledFilter != null) {
            scaledFilter.releaseFramebuffer();
        }

        if (finalFilter != null) {
            finalFilter.releaseFramebuffer();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Each stage is destroyed and its field cleared, so a repeated destroy skips it through
        // the null checks.
        if (textureFilter != null) {
            textureFilter.destroy();
            textureFilter= null;
        }

        if (aspectFilter != null) {
            aspectFilter.destroy();
            aspectFilter = null;
        }

        if (colorFilter != null) {
            colorFilter.destroy();
            colorFilter = null;
        }

        if (scaledFilter != null) {
            scaledFilter.destroy();
            scaledFilter = null;
        }

        if (finalFilter != null) {
            finalFilter.destroy();
            finalFilter = null;
        }
    }

    @Override
    public boolean drawFrameNoResult(int textureId, FloatBuffer cube, FloatBuffer texCoord) {
        // Runs the same chain as renderToTexture, but the final texture is discarded and false is
        // returned in every case, including a missing input.
        if (textureId == -1) {
            return false;
        }

        int textureResult = textureFilter.renderToTexture(textureId, cube, texCoord);

        int aspectResult = textureResult;
        if (aspectFilter != null) {
            aspectResult = aspectFilter.renderToTexture(textureResult, cube, texCoord);
        }

        int baseResult = aspectResult;
        if (colorFilter != null) {
            colorFilter.textureIndex = aspectResult;
            baseResult = colorFilter.renderToTexture(textureResult, cube, texCoord);
        }

        // Without a scaled stage, the final stage's second input falls back to the lookup output,
        // as in renderToTexture.
        int scaledResult = scaledFilter != null ? scaledFilter.renderToTexture(baseResult, cube, texCoord) : textureResult;

        if (finalFilter != null) {
            finalFilter.firstIndex = aspectResult;
            finalFilter.secondIndex = scaledResult;
            finalFilter.renderToTexture(textureResult, cube, texCoord);
        }

        return false;
    }

}
