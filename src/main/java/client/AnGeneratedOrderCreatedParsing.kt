package client

import kotlinx.serialization.json.Json

/** The base of the model wrappers, as OrderCreatedState.kt names it. */
typealias ModelHolder<T> = Wrapper<T>

/** The answer "OrderCreated" of POST /order, as EventFetcher and JsonPayloadParser name it. */
typealias OrderCreatedState = AnGeneratedOrderCreated

typealias OrderCreatedPayload = AnGeneratedOrderCreated

/** Parses the answer "OrderCreated"; malformed JSON throws. */
fun AnGeneratedOrderCreated.Companion.parse(string: String, json: Json): AnGeneratedOrderCreated =
    JsonPayloadParser.parseInput(string, json)

/** Parses the answer "PriceOrAvailabilityChanged" of POST /order; malformed JSON throws. */
fun GeneratedPriceOrAvailabilityChanged.Companion.parse(string: String, json: Json): GeneratedPriceOrAvailabilityChanged =
    GeneratedPriceOrAvailabilityChanged(json.parse(PriceOrAvailabilityChanged.serializer(), string))
