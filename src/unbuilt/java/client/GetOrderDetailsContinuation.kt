/*
 * Holds the state of a suspended getConfig call on OrderDetailsRepository. label tracks the resume
 * point and the other fields carry values across suspensions. invokeSuspend stores the result,
 * sets the sign bit of label, and calls getConfig again with itself.
 */
package client

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class GetOrderDetailsContinuation(private val owner: OrderDetailsRepository, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var label: Int = 0
    var executor: Any? = null
    var response: Any? = null
    var operation: Any? = null
    var request: Any? = null
    var statement: Any? = null
    var firstResponse: Any? = null
    var call: Any? = null
    var spare: Any? = null

    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return owner.getConfig(null, this)
    }
}
