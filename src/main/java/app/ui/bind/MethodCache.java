/*
 * Keeps one public reflective Method slot that nothing here assigns; loading the class runs four
 * decoding calls on empty byte arrays and discards their results.
 */
package app.ui.bind;

import java.lang.reflect.Method;

import support.strings.StringDecoder;
import o000OO0O.oOOoOOOo.oOo00OoO_2;

public class MethodCache
{
    public Method cachedMethod;

    // The decoded strings are not kept.
    static {
        oOo00OoO_2.oOOooOo0(new byte[]{}, 144);
        StringDecoder.decode(new byte[]{}, 173);
        StringDecoder.decode(new byte[]{}, 236);
        oOo00OoO_2.oOOooOo0(new byte[]{}, 77);
    }
}
