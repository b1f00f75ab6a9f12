/*
 * Turns every ApiService call into a NetworkResult through networkResult, so callers get Success
 * or Error instead of a Retrofit Response or an IOException. getToken reads the saved client id
 * and secret from CredentialStore and posts them, getSettings adds the Bearer prefix itself, and
 * the detail calls choose the posts or pages path. The list calls pass the caller's relative URL
 * and query map straight through.
 */
package data

import android.content.Context
import credentials.CredentialStore
import httpclient.HttpResponse
import java.io.IOException
import remote.ApiService
import remote.NetworkResult

class AppRepository(private val api: ApiService, private val context: Context) {

    suspend fun getToken() = CredentialStore.getCredentials(context).let { (clientId, clientSecret) ->
        networkResult { api.getToken(mapOf("client_id" to clientId, "client_secret" to clientSecret)) }
    }

    suspend fun getSettings(masterToken: String) = networkResult { api.getSettings("Bearer $masterToken") }

    suspend fun getInitApi(initKey: String) = networkResult { api.getInitApi(initKey) }

    suspend fun getPostDetails(postId: String, postLang: String) =
        networkResult { api.getDetails("posts", postId, postLang) }

    suspend fun getAllPages(pagesQuery: String, filters: Map<String, String> = emptyMap()) =
        networkResult { api.getAllPages(pagesQuery, filters) }

    suspend fun getPagesDetails(pageId: String, lang: String) = networkResult { api.getDetails("pages", pageId, lang) }

    suspend fun getAllCategories(categoriesQuery: String) = networkResult { api.getAllCategories(categoriesQuery) }

    suspend fun getAllTagsSearch(tagQuery: String, tagsSearch: Map<String, String>) =
        networkResult { api.getAllTagsSearch(tagQuery, tagsSearch) }
}

/** A 2xx answer with a body is a success; else an error with the server's text or the status. */
suspend fun <T> networkResult(request: suspend () -> HttpResponse<T>): NetworkResult<T> = try {
    val response = request()
    val body = response.body()
    // A 2xx answer without a body, such as a 204, still becomes an Error with its status text.
    if (response.isSuccessful && body != null) {
        NetworkResult.Success(body)
    } else {
        // For example a 404 whose body is No item 4 gives Error("No item 4"), while a 500 with an
        // empty body gives Error("HTTP 500").
        NetworkResult.Error(response.errorBody()?.string().orEmpty().ifEmpty { "HTTP ${response.code()}" })
    }
} catch (e: IOException) {
    // Only IOException, such as a refused connection, becomes an Error; any other exception
    // reaches the caller.
    NetworkResult.Error(e.message ?: e.toString())
}
