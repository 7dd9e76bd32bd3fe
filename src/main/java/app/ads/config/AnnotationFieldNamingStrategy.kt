/*
 * Maps a reflected field to the JSON key Gson uses for it, so fields marked with FieldKey
 * (imported as StringDecoder) go by an alias-derived key. translateName scans the field's
 * annotations and runs each alias through a chain of lookups: a hash-keyed group, then
 * AliasTable.resolve, then three more hash-keyed groups. Each matching branch rebuilds its key
 * from a byte array by chained XOR and UTF-8 decoding. Without a match or annotation, the field's
 * own name is returned.
 */
package app.ads.config

import app.ads.AliasTable
import app.config.model.bean.FieldKey as StringDecoder
import app.strings.cipher.StringCipher
import com.google.gson.FieldNamingStrategy
import app.util.text.TextCipher
import java.lang.reflect.Field

/**
 * The class has no fields, so one instance can be shared by any number of Gson builders.
 */
class AnnotationFieldNamingStrategy : FieldNamingStrategy {

    override fun translateName(field: Field): String {
        val declaredAnnotations = field.declaredAnnotations
        // Annotations of other types are skipped. An alias that matches nothing lets the loop go
        // on before the final fallback to the field name.
        for (annotation in declaredAnnotations.filterNotNull()) {
            if (annotation is StringDecoder) {
                val alias = annotation.value
                // The alias is looked up in several tables in turn; the first match is the serialized name.
                val serializedName = when (alias.hashCode()) {
                    97 -> if (alias == TextCipher.decode(byteArrayOf(), 159)) {
                        val bArr = byteArrayOf()
                        // The loop walks down from the last index so each byte is XORed with its
                        // predecessor before that predecessor changes. With branch constant k,
                        // bytes [5, 6] become [k xor 5, 6 xor 5 = 3].
                        for (i10 in 12 downTo 1) {
                            bArr[i10] = (bArr[i10].toInt() xor bArr[i10 - 1].toInt()).toByte()
                        }
                        // Byte 0 has no predecessor, so it is XORed with a per-branch constant
                        // instead. Every later branch repeats this with its own length and
                        // constant.
                        bArr[0] = (235 xor bArr[0].toInt()).toByte()
                        String(bArr, Charsets.UTF_8)
                    } else null

                    98 -> if (alias == StringCipher.decode(byteArrayOf(), 121)) {
                        val bArr2 = byteArrayOf()
                        for (i11 in 10 downTo 1) {
                            bArr2[i11] = (bArr2[i11].toInt() xor bArr2[i11 - 1].toInt()).toByte()
                        }
                        bArr2[0] = (28 xor bArr2[0].toInt()).toByte()
                        String(bArr2, Charsets.UTF_8)
                    } else null

                    99 -> if (alias == StringCipher.decode(byteArrayOf(), 116)) {
                        val bArr3 = byteArrayOf()
                        for (i12 in 9 downTo 1) {
                            bArr3[i12] = (bArr3[i12].toInt() xor bArr3[i12 - 1].toInt()).toByte()
                        }
                        bArr3[0] = (89 xor bArr3[0].toInt()).toByte()
                        String(bArr3, Charsets.UTF_8)
                    } else null

                    100 -> if (alias == TextCipher.decode(byteArrayOf(), 177)) {
                        val bArr4 = byteArrayOf()
                        for (i13 in 10 downTo 1) {
                            bArr4[i13] = (bArr4[i13].toInt() xor bArr4[i13 - 1].toInt()).toByte()
                        }
                        bArr4[0] = (30 xor bArr4[0].toInt()).toByte()
                        String(bArr4, Charsets.UTF_8)
                    } else null

                    else -> null
                } ?: AliasTable.resolve(alias) ?: when (alias.hashCode()) {
                    3459 -> if (alias == TextCipher.decode(byteArrayOf(), 239)) {
                        val bArr3 = byteArrayOf()
                        for (i3 in 8 downTo 1) {
                            bArr3[i3] = (bArr3[i3].toInt() xor bArr3[i3 - 1].toInt()).toByte()
                        }
                        bArr3[0] = (148 xor bArr3[0].toInt()).toByte()
                        String(bArr3, Charsets.UTF_8)
                    } else null

                    3490 -> if (alias == TextCipher.decode(byteArrayOf(), 230)) {
                        val bArr2 = byteArrayOf()
                        for (i2 in 13 downTo 1) {
                            bArr2[i2] = (bArr2[i2].toInt() xor bArr2[i2 - 1].toInt()).toByte()
                        }
                        bArr2[0] = (71 xor bArr2[0].toInt()).toByte()
                        String(bArr2, Charsets.UTF_8)
                    } else null

                    3521 -> if (alias == TextCipher.decode(byteArrayOf(), 85)) {
                        val bArr = byteArrayOf()
                        for (i in 8 downTo 1) {
                            bArr[i] = (bArr[i].toInt() xor bArr[i - 1].toInt()).toByte()
                        }
                        bArr[0] = (97 xor bArr[0].toInt()).toByte()
                        String(bArr, Charsets.UTF_8)
                    } else null

                    else -> null
                } ?: when (alias.hashCode()) {
                    3552 -> if (alias == TextCipher.decode(byteArrayOf(), 5)) {
                        val bArr5 = byteArrayOf()
                        for (i5 in 10 downTo 1) {
                            bArr5[i5] = (bArr5[i5].toInt() xor bArr5[i5 - 1].toInt()).toByte()
                        }
                        bArr5[0] = (192 xor bArr5[0].toInt()).toByte()
                        String(bArr5, Charsets.UTF_8)
                    } else null

                    3583 -> if (alias == TextCipher.decode(byteArrayOf(), 196)) {
                        val bArr4 = byteArrayOf()
                        for (i4 in 6 downTo 1) {
                            bArr4[i4] = (bArr4[i4].toInt() xor bArr4[i4 - 1].toInt()).toByte()
                        }
                        bArr4[0] = (bArr4[0].toInt() xor 241).toByte()
                        String(bArr4, Charsets.UTF_8)
                    } else null

                    else -> null
                } ?: when (alias.hashCode()) {
                    3614 -> if (alias == TextCipher.decode(byteArrayOf(), 13)) {
                        val bArr7 = byteArrayOf()
                        for (i7 in 7 downTo 1) {
                            bArr7[i7] = (bArr7[i7].toInt() xor bArr7[i7 - 1].toInt()).toByte()
                        }
                        bArr7[0] = (169 xor bArr7[0].toInt()).toByte()
                        String(bArr7, Charsets.UTF_8)
                    } else null

                    3645 -> if (alias == TextCipher.decode(byteArrayOf(), 40)) {
                        val bArr6 = byteArrayOf()
                        for (i6 in 8 downTo 1) {
                            bArr6[i6] = (bArr6[i6].toInt() xor bArr6[i6 - 1].toInt()).toByte()
                        }
                        bArr6[0] = (bArr6[0].toInt() xor 121).toByte()
                        String(bArr6, Charsets.UTF_8)
                    } else null

                    else -> null
                }
                // Null means no lookup matched this annotation's alias, so scanning continues with
                // the field's remaining annotations.
                if (serializedName != null) {
                    return serializedName
                }
            }
        }
        // When no alias matches, the Java field name is used unchanged.
        return field.name
    }


}
