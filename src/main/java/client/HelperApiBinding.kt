package client

import org.kodein.di.Kodein

/**
 * HelperApiModuleInit supplies the bindings, and the name string identifies this module.
 */
val helperApiModule: Kodein.Module = Kodein.Module("client.HelperApi", init = HelperApiModuleInit)
