/*
 * Gives ResultHolder subtypes requireResult, which returns the Full case's model or throws
 * ResultNotMatchException.
 */
package client

public sealed class ResultHolder2 : ResultHolder {

    public fun requireResult(): GeneratedConfig {
        val fullModel = (this as? Full)?.result?.model ?: throw ResultNotMatchException(result)
        return fullModel
    }

}
