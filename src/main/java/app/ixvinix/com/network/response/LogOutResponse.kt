/*
 * Answer of the logout call, holding the server's message, which may be absent.
 */
package app.ixvinix.com.network.response

data class LogOutResponse(val message: String?)
