/*
 * Sealed base class whose requireResult returns the model from FullResult3 and throws
 * ResultNotMatchException otherwise.
 */
package client

sealed class ResultBase3 : ResultHolder {

    fun requireResult(): GeneratedOrderCreationConfig {
        return (this as? FullResult3)?.result?.model ?: throw ResultNotMatchException(result)
    }
}
