package paging

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import java.io.IOException
import remote.NetworkResult

/**
 * Loads one page for a paging source. The key is the offset of the page's first item, so the
 * larger first load and the later ones line up as pages of loadSize. A page shorter than asked
 * (an empty one too) ends the list; a failure reaches onError and becomes LoadResult.Error.
 */
suspend fun <T : Any> loadPage(
    params: LoadParams<Int>,
    onError: (String) -> Unit,
    fetch: suspend (page: Int, perPage: Int) -> NetworkResult<List<T>>
): LoadResult<Int, T> {
    val offset = params.key ?: 0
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
