/*
 * A tag with its id and optional name, as the tag calls list them.
 */
package app.ixvinix.com.network.response

data class Tags(val id: Int, val name: String?)
