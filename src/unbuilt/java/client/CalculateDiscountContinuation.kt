/*
 * Keeps the suspended state of OrderDiscountCalculator.calculateDiscount: the value it resumes
 * with, a label for where to continue, and three slots for values held across suspension. Resuming
 * stores the result and re-enters calculateDiscount with this object, passing null for its other
 * arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package client

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "client.GetOrderDiscount", f = "GetOrderDiscount.kt", l = [ 11 ], m = "invoke")
internal class CalculateDiscountContinuation(
  private val outer: OrderDiscountCalculator, completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    label = label or Int.MIN_VALUE
    return outer.calculateDiscount(null, null, this)
  }

  public var result: Any? = null

  public var label: Int = 0

  public var spilled1: Any? = null

  public var spilled2: Any? = null

  public var spilled3: Any? = null
}
