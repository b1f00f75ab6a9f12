/*
 * Answer of the token call; StartFragment stores the token for later Bearer headers.
 */
package app.ixvinix.com.network.response

data class MasterTokenResponse(val token: String)
