/*
 * Receives the message when a post or tag page load fails.
 */
package listeners

fun interface PagingListener {
    fun onPageFailed(message: String)
}
