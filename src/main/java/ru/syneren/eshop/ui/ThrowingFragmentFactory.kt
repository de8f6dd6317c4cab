package ru.syneren.eshop.ui

// Default factory for holders that were created without one
internal object ThrowingFragmentFactory : () -> Nothing {
    /**
     * Fails only when a fragment is requested, not when the holder is built.
     */
    override fun invoke(): Nothing {
        throw NotImplementedError("createFragment must be defined")
    }
}
