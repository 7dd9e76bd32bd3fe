package app.config.model.bean

/** A bean field's name in the config's JSON (the config names some fields by short aliases). */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class FieldKey(val value: String)
