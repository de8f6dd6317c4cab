package client

import io.ktor.http.t0

/**
 * The second argument is ignored, and only url receives the fixed path.
 */
internal object OrderCardsUrlBuilder : Function2<t0, t0, Unit> {
  override fun invoke(url: t0, it: t0) {
    url.m("/order/cards")
  }
}
