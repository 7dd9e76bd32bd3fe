/*
 * Holds the settings for one request: flags, a position and lazy providers, with value equality, a
 * combined hash and a labelled text form.
 */
package app.bridge.impl

import java.util.concurrent.Callable
import support.strings.StringDecoder
import app.codec.builder.helper.ByteDecoderHelper
import app.common.text.LookupStrings
import app.base.log.LogFactory.HomeTracker

/**
 * Only position and classProvider must be passed; the other parameters default to false or to the
 * shared RefreshListener and LabelCallable objects.
 */
class RequestOptions(
    val enabled: Boolean = false,
    val position: IntPair,
    val classProvider: Callable<Class<*>>,
    val componentProvider: Callable<HomeTracker> = RefreshListener,
    val autoStart: Boolean = false,
    val verbose: Boolean = false,
    val nameProvider: Callable<String> = LabelCallable
) {

    override fun equals(other: Any?): Boolean {
        // Providers are compared with their own equals, so distinct instances, such as two
        // separate lambdas, make the options unequal unless those types define equality.
        return (this === other) || (other is RequestOptions)
                && (enabled == other.enabled
                && position == other.position
                && classProvider == other.classProvider
                && componentProvider == other.componentProvider
                && autoStart == other.autoStart
                && verbose == other.verbose
                && nameProvider == other.nameProvider)
    }

    override fun hashCode(): Int {
        // Each field is added and then multiplied by 31; with enabled = true and a position
        // hashing to 0, the first two steps give 31 and then (31 + 0) * 31 = 961.
        var result = (if (enabled) 1 else 0) * 31
        result = (result + position.hashCode()) * 31
        result = (result + classProvider.hashCode()) * 31
        result = (result + componentProvider.hashCode()) * 31
        result = (result + (if (autoStart) 1 else 0)) * 31
        result = (result + (if (verbose) 1 else 0)) * 31
        return result + nameProvider.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(LookupStrings.decode(byteArrayOf(), 162)).append(enabled)
            .append(StringDecoder.decode(byteArrayOf(), 231)).append(position)
            .append(LookupStrings.decode(byteArrayOf(), 19)).append(classProvider)
            .append(LookupStrings.decode(byteArrayOf(), 156)).append(componentProvider)
            .append(StringDecoder.decode(byteArrayOf(), 247)).append(autoStart)
            .append(StringDecoder.decode(byteArrayOf(), 227)).append(verbose)
            .append(StringDecoder.decode(byteArrayOf(), 112)).append(nameProvider)
        // The finished builder is passed to ByteDecoderHelper.appendAndBuild, which returns the
        // final string.
        return ByteDecoderHelper.appendAndBuild(byteArrayOf(-74), 159, builder)
    }
}
