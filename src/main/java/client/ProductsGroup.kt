package client

/**
 * The cart's order rows and the order list parser name an order preview so (id, status, count,
 * total and fields are OrderPreview's).
 */
typealias ProductsGroup = OrderPreview
