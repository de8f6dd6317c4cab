package ru.syneren.eshop.presentation.orderCreation

import ru.syneren.eshop.entity.shoppingCart.validation.ShoppingCartFields

// The names the order form's blocks (courier and pickup address, date and time) call the
// presenter and its fields by.

/** The date field was tapped: the receiving dates pop-up opens. */
fun OrderCreationPresenter.showCommentEditor() = showDatesPopUp()

/** The pickup address was tapped once a city is chosen: the pickup points pop-up opens. */
fun OrderCreationPresenter.showPaymentEditor() = showPickupPointsPopUp()

/** The courier block's group (city) selector. */
val ShoppingCartFields.fulfillmentField get() = deliveryCitiesGroupField

/** The courier address inputs' fields by cell id. */
val ShoppingCartFields.addressFields get() = getBlocksByWayId()

/** The pickup block's city (points group) selector. */
val ShoppingCartFields.cityValidator get() = pickupPointField

/** The pickup block's address (point) selector. */
val ShoppingCartFields.addressValidator get() = returnPointField
