/*
 * A category with an id and an optional name, as the API lists them.
 */
package app.ixvinix.com.network.response

data class Categories(val id: Int, val name: String?)
