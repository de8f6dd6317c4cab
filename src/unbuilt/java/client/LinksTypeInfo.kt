/*
 * Type token that fixes TypeBase's type argument to HttpStatement.
 */
package client

import io.ktor.client.call.TypeBase
import io.ktor.client.statement.HttpStatement

class LinksTypeInfo : TypeBase<HttpStatement>()
