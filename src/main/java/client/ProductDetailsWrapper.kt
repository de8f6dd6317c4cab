/*
 * Wraps a ProductDetails2 model so that equality, hash code and string form all come from the
 * model; two wrappers with equal models are equal.
 */
package client

public class ProductDetails(
    public override val model: ProductDetails2,
) : Wrapper<ProductDetails2>() {
    public companion object

    public override fun equals(other: Any?): Boolean {
        return this === other || (other is ProductDetails && model == other.model)
    }

    public override fun hashCode(): Int {
        return model.hashCode()
    }

    public override fun toString(): String {
        return "AnGeneratedProductDetails(model=$model)"
    }
}
