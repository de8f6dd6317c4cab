package client

import org.kodein.di.Kodein

/**
 * The module is named by this string, and its bindings come from DefaultApiBindings.
 */
val module = Kodein.Module("client.DefaultApi", init = DefaultApiBindings)
