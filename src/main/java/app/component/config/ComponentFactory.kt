/*
 * Factory function for the companion's lazy; each call returns a new AppComponentHolder.
 */
package app.component.config

object ComponentFactory : Function0<Any> {
    override fun invoke(): Any {
        return AppComponentHolder()
    }
}
