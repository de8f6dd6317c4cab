/*
 * Requires implementers to supply five String values through the methods first to fifth.
 */
package client

public interface StringFields {
    public fun first(): String

    public fun second(): String

    public fun third(): String

    public fun fourth(): String

    public fun fifth(): String
}
