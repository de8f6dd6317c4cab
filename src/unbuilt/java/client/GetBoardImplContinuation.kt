/*
 * Keeps the suspended state of BoardResultFetcher.fetchData: the resume value, a label for where
 * to continue, and nine slots for values held across suspension. Resuming stores the result and
 * re-enters fetchData with this object, passing null for its first two arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package client

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "client.GeneratedGetBoard\$Impl", f = "DefaultApi.kt", l = [ 1942, 1944, 1952, 1938, 546 ],
    m = "invoke")
internal class GetBoardImplContinuation(
  private val outer: BoardResultFetcher, completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // The sign bit set on label lets fetchData tell a resume from a first call.
    label = label or Int.MIN_VALUE
    return outer.fetchData(null, null, this)
  }

  public var result: Any? = null

  public var label: Int = 0

  public var spilled1: Any? = null

  public var spilled2: Any? = null

  public var spilled3: Any? = null

  public var spilled4: Any? = null

  public var spilled5: Any? = null

  public var spilled6: Any? = null

  public var spilled7: Any? = null

  public var spilled8: Any? = null

  public var spilled9: Any? = null
}
