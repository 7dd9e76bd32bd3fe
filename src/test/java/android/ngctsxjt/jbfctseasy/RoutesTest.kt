/*
 * Checks that every @Route path written in the files under target/selected-src resolves through
 * ARouter to a destination.
 */
package android.ngctsxjt.jbfctseasy

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RoutesTest {

    /** Every `@Route` of the compiled sources (the fragments' commented ones too) is found by ARouter once the app has started. */
    @Test
    fun everyRouteIsRegistered() {
        // The optional // also counts commented-out routes; group 1 captures the path.
        val pattern = Regex("""^\s*(?://\s*)?@Route\(\s*path\s*=\s*"([^"]+)"""", RegexOption.MULTILINE)
        val paths = File("target/selected-src").walk().filter { it.isFile }
            .flatMap { file -> pattern.findAll(file.readText()).map { it.groupValues[1] } }.toSet()
        val missing = paths.filter { path ->
            val postcard = ARouter.getInstance().build(path)
            // A path counts as missing if completion throws or leaves the postcard without a
            // destination.
            runCatching { LogisticsCenter.completion(postcard) }.isFailure || postcard.destination == null
        }
        // Keeps the test from passing when no route was found at all.
        assertTrue(paths.isNotEmpty())
        assertEquals(emptyList<String>(), missing)
    }
}
