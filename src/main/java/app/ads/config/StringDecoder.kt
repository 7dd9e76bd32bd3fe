package app.ads.config

/** A config field's short alias; [AnnotationFieldNamingStrategy] turns it into the field's JSON name. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class StringDecoder(val value: String)
