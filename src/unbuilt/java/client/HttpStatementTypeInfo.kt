/*
 * Subclasses ktor's TypeBase with HttpStatement as its type argument, giving a reusable type-info
 * class.
 */
package client

import io.ktor.client.call.TypeBase
import io.ktor.client.statement.HttpStatement

class HttpStatementTypeInfo : TypeBase<HttpStatement>()
