package ru.syneren.eshop

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware

// Resolves dependencies from the application-wide container.
interface AppKodeinAware: KodeinAware {
    /**
     * Reads the top-level di, which must be assigned before first access.
     */
    override val kodein: Kodein
        get() = di
}
