/*
 * Declares ResponseTypeToken as a subclass of j_2 parameterized with l_2.
 */
package client

import g.a.a.n.l_2
import io.ktor.client.call.j_2

public final class ResponseTypeToken : j_2<l_2>()
