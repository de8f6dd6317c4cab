/*
 * Declares a Ktor type token whose generic argument captures HttpStatement for type-based lookups.
 */
package client

import io.ktor.client.call.TypeBase
import io.ktor.client.statement.HttpStatement

class HttpStatementTypeToken2 : TypeBase<HttpStatement>()
