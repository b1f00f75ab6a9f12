package listeners

interface AdminPagingListener {
    fun onPageFailed(message: String)
}
