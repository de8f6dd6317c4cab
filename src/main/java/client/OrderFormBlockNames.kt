package client

import ru.syneren.eshop.entity.shoppingCart.validation.TotalPrice

// The names the order form's presenter gives the form's blocks and the discount's parameters.

/** Any block of the order form. */
typealias OrderCreationBlock = BaseModel

/** The discount is priced for the receiving way (POST /order/discount/calculate takes it). */
typealias DiscountParams = DeliveryMethod

/** The discount line of the form. */
fun DiscountBlock(discount: TotalPrice): OrderCreationBlock = Discount(discount)

/** The divider after the discount line. */
val DiscountSeparator: OrderCreationBlock get() = ImmediateDelay
