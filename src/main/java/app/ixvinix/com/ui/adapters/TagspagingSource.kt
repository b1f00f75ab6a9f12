/*
 * Feeds tag search results to Paging: fetch requests the tags path with the filters plus page and
 * per_page, which win over same-named filter keys.
 */
package app.ixvinix.com.ui.adapters

import app.ixvinix.com.network.response.Tags
import data.AppRepository
import listeners.PagingListener
import paging.OffsetPagingSource

class TagspagingSource(
    private val repository: AppRepository,
    private val filters: Map<String, String>,
    listener: PagingListener
) : OffsetPagingSource<Tags>(listener::onPageFailed) {

    override suspend fun fetch(page: Int, perPage: Int) =
        repository.getAllTagsSearch("tags", filters + mapOf("page" to "$page", "per_page" to "$perPage"))
}
