/*
 * Singleton Wrapper whose model is Unit; parse and decode ignore their input and Json and return
 * the same object.
 */
package client

import kotlinx.serialization.json.Json

object EmptyResultParser : Wrapper<Unit>() {
    override val model: Unit = Unit

    fun parse(input: String, json: Json): EmptyResultParser {
        return this
    }

    /** parse under the name SearchResultFetcher calls (NoneResultWrapper.decode). */
    fun decode(input: String, json: Json): EmptyResultParser = parse(input, json)
}

typealias NoneResultWrapper = EmptyResultParser
