/*
 * Feeds posts to Paging: for each page number and size from OffsetPagingSource, fetch requests the
 * posts path with the filters, and the added page and per_page win over same-named filter keys.
 */
package app.ixvinix.com.ui.adapters

import app.ixvinix.com.network.response.GetAllPagesResponseList
import data.AppRepository
import listeners.PagingListener
import paging.OffsetPagingSource

class PostPagingSource(
    private val repository: AppRepository,
    private val filters: Map<String, String>,
    listener: PagingListener
) : OffsetPagingSource<GetAllPagesResponseList>(listener::onPageFailed) {

    override suspend fun fetch(page: Int, perPage: Int) =
        repository.getAllPages("posts", filters + mapOf("page" to "$page", "per_page" to "$perPage"))
}
