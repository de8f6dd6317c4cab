/*
 * Type token that captures HttpStatement through a ktor TypeBase subclass.
 */
package client

import io.ktor.client.call.TypeBase
import io.ktor.client.statement.HttpStatement

class StatementTypeToken : TypeBase<HttpStatement>()
