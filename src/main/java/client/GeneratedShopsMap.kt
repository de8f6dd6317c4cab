/*
 * Wraps a GeneratedShopsMap2 model so that equality and hash code depend on that model alone.
 * toString labels it AnGeneratedShopsMap.
 */
package client

public class GeneratedShopsMap(override val model: GeneratedShopsMap2) : Wrapper<GeneratedShopsMap2>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedShopsMap) return false
        if (model == other.model) return true
        return false
    }

    override fun hashCode(): Int {
        var result = model.hashCode()
        return result
    }

    override fun toString(): String = "AnGeneratedShopsMap(model=$model)"

    public companion object
}
