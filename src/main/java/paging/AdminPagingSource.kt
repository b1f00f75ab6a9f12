/*
 * Pages through admin apps. Each fetch posts an AllAppsModel of page, size and query, with
 * Apis.token read at fetch time. A token stored or revoked later therefore affects the next load.
 */
package paging

import app.ixvinix.com.network.models.AllAppsModel
import app.ixvinix.com.network.response.AppItem
import data.networkResult
import listeners.AdminPagingListener
import remote.ApiService
import remote.Apis

class AdminPagingSource(
    private val api: ApiService,
    private val query: String,
    listener: AdminPagingListener
) : OffsetPagingSource<AppItem>(listener::onPageFailed) {

    override suspend fun fetch(page: Int, perPage: Int) = networkResult {
        api.getAllApps(mapOf("Authorization" to "Bearer " + Apis.token), AllAppsModel(page, perPage, query))
    }
}
