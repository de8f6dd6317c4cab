/*
 * Type token capturing HttpStatement as its generic argument for Ktor.
 */
package client

import io.ktor.client.call.TypeBase
import io.ktor.client.statement.HttpStatement

public class BoardSearchSuggestionsTypeToken : TypeBase<HttpStatement>()
