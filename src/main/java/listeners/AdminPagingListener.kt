/*
 * Receives the message of a failed admin page load from AdminPagingSource.
 */
package listeners

fun interface AdminPagingListener {
    fun onPageFailed(message: String)
}
