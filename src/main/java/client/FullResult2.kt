/*
 * Wraps a ResultPayload, calls result() during construction, and prints as Full(result=...).
 */
package client

data class FullResult2(override val result: ResultPayload) : ResultBase2() {
    init {
        result()
    }

    override fun toString() = "Full(result=$result)"
}
