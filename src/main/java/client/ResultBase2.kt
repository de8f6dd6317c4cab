/*
 * Returns the model when this is a FullResult2 holding one; otherwise it throws
 * ResultNotMatchException.
 */
package client

sealed class ResultBase2 : ResultHolder {
    fun requireValue() = (this as? FullResult2)?.result?.model ?: throw ResultNotMatchException(this.result)
}
