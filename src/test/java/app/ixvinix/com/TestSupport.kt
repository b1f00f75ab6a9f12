package app.ixvinix.com

import android.os.Looper
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import apiserver.ApiServer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import remote.Apis

/** The API stand-in, started once; call it before the app starts so the app's client uses it. */
val server: ApiServer by lazy { ApiServer().start().also { Apis.baseUrl = it.url } }

/** Idles the main looper, where network replies come back, until done() holds (10 s at most). */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/** The items of a pager's first load, or none once failed() holds. */
fun <T : Any> firstPage(flow: Flow<PagingData<T>>, failed: () -> Boolean = { false }): List<T> {
    val presenter = object : PagingDataPresenter<T>() {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {}
    }
    val job = MainScope().launch { flow.collectLatest { presenter.collectFrom(it) } }
    awaitMain { presenter.size > 0 || failed() }
    job.cancel()
    return presenter.snapshot().items
}
