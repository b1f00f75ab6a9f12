/*
 * Exposes a cached paged list built from AdminPagingSource using the current query and listener,
 * plus a logout request whose result is published through logOutResult.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.ixvinix.com.network.response.LogOutResponse
import httpclient.HttpResponse
import kotlinx.coroutines.launch
import listeners.AdminPagingListener
import paging.AdminPagingSource
import remote.ApiService
import remote.Apis

class AdminViewModel(
    private val api: ApiService
) : ViewModel() {

    /**
     * Both are read each time the pager creates a paging source, so listener must be set before
     * pagingFlow is collected, and a new query only applies on the next refresh or invalidation.
     */
    var listener: AdminPagingListener? = null
    var query: String = ""

    val pagingFlow = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = {
            AdminPagingSource(
                api,
                query,
                listener!!
            )
        }
    )
        .flow
        .cachedIn(viewModelScope)


    val logOutResult = MutableLiveData<HttpResponse<LogOutResponse>>()

    /**
     * Sends the bearer token from Apis.token with fixed headers; viewModelScope runs on the main
     * dispatcher, so assigning value directly is allowed.
     */
    fun logoutService(){
        viewModelScope.launch {
            val aHeaderMap = HashMap<String, String>()
            aHeaderMap["Authorization"] = "Bearer " + Apis.token
            aHeaderMap["key"] = "YOUR_API_KEY"
            aHeaderMap["Content-Type"] = "application/json"
            aHeaderMap["X-App-Device-Type"] = "android"

            logOutResult.value = api.logout(aHeaderMap)
        }
    }

}
