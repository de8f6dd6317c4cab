/*
 * Turns a pickup points group into RenderedMapPoints by rendering each of its points with the same
 * receiving times.
 */
package client

public fun GeneratedPickupPointsGroup.render(
    receivingTimes: List<ReceivingTime>,
): RenderedMapPoints {
    return RenderedMapPoints(
        this,
        points
            .map { it.render(receivingTimes) }
    )
}
