package listeners

interface PagingListener {
    fun onPageFailed(message: String)
}
