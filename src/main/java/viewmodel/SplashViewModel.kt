/*
 * Connects observers to AppRepository: each fetch method launches a coroutine in viewModelScope
 * and stores the repository's NetworkResult in its matching LiveData. Two cached paged flows share
 * one filters map and the listener that setListener supplies, which must be set before either flow
 * is collected.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.ixvinix.com.network.response.Categories
import app.ixvinix.com.network.response.GetAllPagesResponseList
import app.ixvinix.com.network.response.InitApiResponse
import app.ixvinix.com.network.response.MasterTokenResponse
import app.ixvinix.com.network.response.Tags
import app.ixvinix.com.network.response.settingsResponse.SettingsResponse
import app.ixvinix.com.ui.adapters.PostPagingSource
import app.ixvinix.com.ui.adapters.TagspagingSource
import data.AppRepository
import kotlinx.coroutines.launch
import listeners.PagingListener
import remote.NetworkResult

class SplashViewModel(
    private val repository: AppRepository
) : ViewModel() {

    /**
     * Each LiveData holds only the latest result, so repeating a call replaces the earlier value
     * with whichever request finishes last.
     */
    val masterTokenResult = MutableLiveData<NetworkResult<MasterTokenResponse>>()
    val settingsResult = MutableLiveData<NetworkResult<SettingsResponse>>()
    val initResult = MutableLiveData<NetworkResult<InitApiResponse>>()
    val postDetailsResult = MutableLiveData<NetworkResult<GetAllPagesResponseList>>()
    val allPagesResult = MutableLiveData<NetworkResult<List<GetAllPagesResponseList>>>()
    val pageDetailsResult = MutableLiveData<NetworkResult<GetAllPagesResponseList>>()
    val categoriesResult = MutableLiveData<NetworkResult<List<Categories>>>()
    val tagsResult = MutableLiveData<NetworkResult<List<Tags>>>()
    val tagsSearchResult = MutableLiveData<NetworkResult<List<Tags>>>()


    /**
     * Both pager factories dereference this with !!, so setListener must run before the first
     * collection of either flow.
     */
    private var listener: PagingListener? = null
    private var filters: HashMap<String, String> = hashMapOf()

    /**
     * With pageSize 2 and Paging's default initial load of three pages, the first load asks for 6
     * items and later loads ask for 2 each; cachedIn keeps loaded pages across re-collection.
     */
    val postsPagingFlow = Pager(
        config = PagingConfig(pageSize = 2),
        pagingSourceFactory = {
            PostPagingSource(
                repository,
                filters,
                listener!!
            )
        }
    )
        .flow
        .cachedIn(viewModelScope)

    /**
     * Receives the same filters map instance as the posts source, so both sources read the same
     * entries.
     */
    val tagsPagingFlow = Pager(
        config = PagingConfig(pageSize = 2),
        pagingSourceFactory = {
            TagspagingSource(
                repository,
                filters,
                listener!!
            )
        }
    )
        .flow
        .cachedIn(viewModelScope)



    /**
     * Setting value directly works because viewModelScope launches on the main dispatcher.
     */
    fun getSettings(masterToken: String) {
        viewModelScope.launch {
            settingsResult.value = repository.getSettings( masterToken)
        }
    }

    fun getToken(){
        viewModelScope.launch {
            masterTokenResult.value = repository.getToken()
        }
    }

    fun setListener(listener: PagingListener) {
        this.listener = listener
    }

    fun getInitApi(initKey: String) {
        viewModelScope.launch {
            initResult.value = repository.getInitApi(initKey)
        }
    }


    fun getPostDetails(postId: String, postLang: String){
        viewModelScope.launch {
            postDetailsResult.value  = repository.getPostDetails(postId,postLang)
        }
    }

    fun getAllPages(pagesQuery: String){
        viewModelScope.launch {
            allPagesResult.value = repository.getAllPages(pagesQuery)
        }
    }

    fun getPagesDetails(pageId:String, lang: String){
        viewModelScope.launch {
            pageDetailsResult.value = repository.getPagesDetails(pageId, lang)
        }
    }

    fun getAllCategories(categoriesQuery: String){
        viewModelScope.launch {
            categoriesResult.value = repository.getAllCategories(categoriesQuery)
        }
    }

    /**
     * Stored in tagsSearchResult, apart from tagsResult and tagsPagingFlow, so a search leaves
     * other tag data untouched.
     */
    fun getAllTagsSearch(tagQuery: String, tagsSearch: Map<String,String>){
        viewModelScope.launch {
            tagsSearchResult.value = repository.getAllTagsSearch(tagQuery, tagsSearch)
        }
    }
}
