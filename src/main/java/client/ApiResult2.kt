/*
 * unwrapSuccess returns a FullState3 result's model, or throws ResultNotMatchException when absent
 * or another subtype.
 */
package client

sealed class ApiResult2 : ResultHolder{
    fun unwrapSuccess(): GeneratedShopsMap2{
        return when(this){
            is FullState3 -> {
                result?.model
            }
            else -> null
        } ?: throw ResultNotMatchException(result)
    }
}
