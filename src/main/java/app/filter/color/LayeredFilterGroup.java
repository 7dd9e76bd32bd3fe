/*
 * A two-stage group whose two aspect-ratio programs are both built from the same pair of shader
 * sources, read from the app's assets.
 */
package app.filter.color;

import android.content.Context;

import app.gl.GlUtils;

import app.util.text.codec.bytes.ByteStringDecoder;
import support.strings.StringDecoder;

public class LayeredFilterGroup extends FilterGroup2 {

    public LayeredFilterGroup(Context context) {
        super(context, GlUtils.readAssetText(context, ByteStringDecoder.decode(new byte[]{}, 160)), GlUtils.readAssetText(context, StringDecoder.decode(new byte[]{}, 119)));
    }
}
