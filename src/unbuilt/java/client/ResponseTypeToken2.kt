/*
 * Declares ResponseTypeToken as an empty subclass of j, with type argument l.
 */
package client

import g.a.a.n.l
import io.ktor.client.call.j

class ResponseTypeToken : j<l>()
