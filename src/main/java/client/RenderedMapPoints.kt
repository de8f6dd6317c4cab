/*
 * Wraps a pickup points group, delegating Titled to it, together with rendered items that can be
 * looked up by the selected pickup point.
 */
package client

import ru.syneren.eshop.entity.shoppingCart.validation.ScopedState

public class RenderedMapPoints(
  source: GeneratedPickupPointsGroup,
  public val renderedPoints: List<ReceivingDatesItem>
) : Titled by source {
  public fun findPointForScope(scopedState: ScopedState): ReceivingDatesItem? {
    return renderedPoints.firstOrNull {
      // Matching is on title, compared with the selected id; the first match wins, and the result
      // is null if nothing matches.
      it.title == scopedState.selectedPickupPointId
    }
  }
}
