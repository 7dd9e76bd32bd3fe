/*
 * Supplies the lazy initializer that builds the single shared FragmentFacade.
 */
package app.core.common.module.fragment

import kotlin.jvm.internal.Lambda

object FragmentCreator : Lambda<FragmentFacade>(0), () -> FragmentFacade {

    public override fun invoke(): FragmentFacade = FragmentFacade()
}
