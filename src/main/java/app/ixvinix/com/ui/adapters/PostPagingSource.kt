package app.ixvinix.com.ui.adapters

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.ixvinix.com.network.response.GetAllPagesResponseList
import data.AppRepository
import listeners.PagingListener
import paging.loadPage

class PostPagingSource(
    private val repository: AppRepository,
    private val filters: Map<String, String>,
    private val listener: PagingListener
) : PagingSource<Int, GetAllPagesResponseList>() {

    override fun getRefreshKey(state: PagingState<Int, GetAllPagesResponseList>): Int? = null

    override suspend fun load(params: LoadParams<Int>) = loadPage(params, listener::onPageFailed) { page, perPage ->
        repository.getAllPages("posts", filters + mapOf("page" to "$page", "per_page" to "$perPage"))
    }
}
