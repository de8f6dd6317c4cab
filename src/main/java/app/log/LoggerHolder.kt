package app.log

import kotlin.reflect.KClass

object LoggerHolder {
    /**
     * Replaceable; loggers fetched before a swap keep coming from the old registry.
     */
    var logger = LoggerRegistry(DefaultLoggerFactory)

    // Strips the source-root prefix and any nested-class suffix from the class name.
    fun tagOf(clazz: KClass<out Any>): String =
        clazz.java.name
            .substringAfter("src/jvmMain/java")
            .substringBefore("$")
}
