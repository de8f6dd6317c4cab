package client

import org.kodein.di.Kodein

object HelperApiBinding {
    /**
     * ServiceBindings2 supplies the bindings, and the name string identifies this module.
     */
    val binding: Kodein.Module = Kodein.Module("client.HelperApi", init = ServiceBindings2)
}
