package client

import io.ktor.http.t0

private object ShopsPathLambda : (t0, t0) -> Unit {
  /**
   * The second argument is ignored. Only the fixed "/shops" text is handed to the receiver.
   */
  override operator fun invoke(receiver: t0, it: t0) {
    receiver.m("""/shops""")
  }
}
