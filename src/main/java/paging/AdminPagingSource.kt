package paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.ixvinix.com.network.models.AllAppsModel
import app.ixvinix.com.network.response.AppItem
import data.networkResult
import listeners.AdminPagingListener
import remote.ApiService
import remote.Apis

class AdminPagingSource(
    private val api: ApiService,
    private val query: String,
    private val listener: AdminPagingListener
) : PagingSource<Int, AppItem>() {

    override fun getRefreshKey(state: PagingState<Int, AppItem>): Int? = null

    override suspend fun load(params: LoadParams<Int>) = loadPage(params, listener::onPageFailed) { page, perPage ->
        val headers = mapOf("Authorization" to "Bearer " + Apis.token)
        networkResult { api.getAllApps(headers, AllAppsModel(page = page, limit = perPage, search = query)) }
    }
}
