/*
 * The lazy initializer that constructs the single ProviderRegistry held by its companion.
 */
package app.core.common.module.fragment

import kotlin.jvm.internal.Lambda

object RegistryCreator : Lambda<ProviderRegistry>(0), () -> ProviderRegistry {
    override fun invoke(): ProviderRegistry = ProviderRegistry()
}
