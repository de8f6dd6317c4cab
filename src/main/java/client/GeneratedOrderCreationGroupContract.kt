package client

/**
 * A group of the order form's pickup points or delivery zones as the selection lists show it: the
 * Titled group (id, title, and its id as subtitle).
 */
typealias GeneratedOrderCreationGroupContract = Titled

/**
 * A delivery group of the order form with its zones rendered.
 */
typealias DeliveryGroupItem = ShoppingCartZones
