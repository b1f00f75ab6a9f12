/*
 * Adapts a page-number API to androidx Paging. Subclasses supply fetch, which load calls with a
 * 1-based page number. Failures go both to onError and out as LoadResult.Error.
 */
package paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import remote.NetworkResult

/** Pages keyed by their first item's offset; a short or empty page ends the list. */
abstract class OffsetPagingSource<T : Any>(private val onError: (String) -> Unit) : PagingSource<Int, T>() {
    abstract suspend fun fetch(page: Int, perPage: Int): NetworkResult<List<T>>

    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val offset = params.key ?: 0
        // For example, offset 20 with loadSize 10 asks for page 3, and a full answer of 10 items
        // sets the next key to 30.
        return when (val result = fetch(offset / params.loadSize + 1, params.loadSize)) {
            is NetworkResult.Success -> LoadResult.Page(
                result.data,
                null,
                if (result.data.size < params.loadSize) null else offset + params.loadSize
            )
            is NetworkResult.Error -> {
                onError(result.message)
                LoadResult.Error(IOException(result.message))
            }
        }
    }
}
