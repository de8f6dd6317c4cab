/*
 * Presents an UpdateRequiredAlert2 as a ResultWrapper. getResult returns the wrapped alert, and
 * equality, hash code and the UpdateRequired(...) string all derive from it alone.
 */
package client

public class UpdateRequired2 (private val result: UpdateRequiredAlert2) :
        ResultWrapper() {
    init {
        result.model
    }

    public override fun getResult(): UpdateRequiredAlert2 = result

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateRequired2) return false
        if (result == other.result) return true
        return false
    }

    override fun hashCode(): Int {
        var result = result.hashCode()
        return result
    }

    override fun toString(): String = "UpdateRequired(result=$result)"
}
