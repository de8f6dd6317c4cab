/*
 * Declares a type exposing a result held in a Wrapper of any model type.
 */
package client

interface ResultHolder {

    val result: Wrapper<*>
}
