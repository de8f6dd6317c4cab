/*
 * Holds a ktor TypeBase whose anonymous subclass captures l_2 as its type.
 */
package client

import g.a.a.n.l_2
import io.ktor.client.call.TypeBase

internal val apiResponseType: TypeBase<l_2> = object : TypeBase<l_2>() {}
