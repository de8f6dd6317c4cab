/*
 * Subclassing TypeBase captures HttpStatement as a runtime type token.
 */
package client

class HttpStatementTypeToken : io.ktor.client.call.TypeBase<io.ktor.client.statement.HttpStatement>()
