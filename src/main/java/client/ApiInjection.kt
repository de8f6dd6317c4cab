package client

import org.kodein.di.Kodein

object ApiInjection {
    /**
     * The module is named by this string, and its bindings come from ServiceBindings.bindServices.
     */
    val module = Kodein.Module("client.DefaultApi", init = ServiceBindings.bindServices)
}
