/*
 * Wraps a Product model and gives it value equality. Two wrappers are equal, and hash alike,
 * exactly when their models are equal.
 */
package client

class GeneratedProduct(
    override val model: Product
) : Wrapper<Product>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedProduct) return false

        if (model != other.model) return false

        return true
    }

    override fun hashCode(): Int {
        return model?.hashCode() ?: 0
    }


    override fun toString(): String {
        return "AnGeneratedProduct(model=$model)"
    }

    companion object
}
