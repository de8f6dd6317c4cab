/*
 * Subclasses Ktor's TypeBase to carry the ConfigResponse type.
 */
package client

import app.shared.api.config.ConfigResponse
import io.ktor.client.call.TypeBase

public class ConfigResponseType : TypeBase<ConfigResponse>()
