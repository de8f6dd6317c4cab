/*
 * Maps tags to loggers: tags with a factory in factories get a logger built once, and any other
 * tag gets a fresh one from the default factory.
 */
package app.log

import app.log.collector.LoggerFactory

open class LoggerRegistry(defaultLogCollectorsFactory: LoggerFactory) {
    private val defaultFactory = defaultLogCollectorsFactory
    protected open val factories: Map<String, LoggerFactory> = mapOf()
    /**
     * Lazy so an overriding factories in a subclass is read after construction, not while it is
     * still uninitialized.
     */
    private val loggers by lazy {
        factories
            .map { (tag, f) -> tag to f.createLogger(tag) }
            .toMap()
    }

    fun getLogger(tag: String): Logger =
        loggers
            .get(tag) ?: defaultFactory.createLogger(tag)
}
