/*
 * Lets cms code use Category as another name for the Categories response.
 */
package cms

typealias Category = app.ixvinix.com.network.response.Categories
