/*
 * Declares an empty subclass of io.ktor.client.call.j_2, with type argument g.a.a.n.l_2.
 */
package client

class ResponseType : io.ktor.client.call.j_2<g.a.a.n.l_2>()
