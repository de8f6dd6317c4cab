package client

/**
 * The order screens name the receiving way (courier delivery or pickup) so; ReceivingWaySerializer
 * reads and writes it.
 */
typealias ReceivingWay = DeliveryMethod
