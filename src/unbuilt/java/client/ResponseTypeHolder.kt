/*
 * Fixes the type argument of ktor's TypeBase so that type can be read at runtime.
 */
package client

import io.ktor.client.call.TypeBase

class ResponseTypeHolder : TypeBase<g.a.a.n.l_2>()
