package mvp

/**
 * Marks presenters that follow the screen's lifecycle; LifecycleAware gives them attach and detach.
 */
interface Lifecycle
