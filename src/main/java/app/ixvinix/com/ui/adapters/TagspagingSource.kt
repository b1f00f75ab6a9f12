package app.ixvinix.com.ui.adapters

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.ixvinix.com.network.response.Tags
import data.AppRepository
import listeners.PagingListener
import paging.loadPage

class TagspagingSource(
    private val repository: AppRepository,
    private val filters: Map<String, String>,
    private val listener: PagingListener
) : PagingSource<Int, Tags>() {

    override fun getRefreshKey(state: PagingState<Int, Tags>): Int? = null

    override suspend fun load(params: LoadParams<Int>) = loadPage(params, listener::onPageFailed) { page, perPage ->
        repository.getAllTagsSearch("tags", filters + mapOf("page" to "$page", "per_page" to "$perPage"))
    }
}
