/*
 * WrappedCallback implements several unrelated callback interfaces over one captured target, and
 * each override casts that target to the one type it needs. A given instance therefore works only
 * for the callback matching its target's type; any other call fails with a ClassCastException. The
 * callbacks cover Sentry option setup, grouping cursor rows into a map, window insets,
 * pull-to-refresh with a connectivity check, forwarding a Task result, and a colour transfer
 * function. The only state touched besides the target is the static fields written in
 * onApplyWindowInsets.
 */
package app.callbacks

import android.content.Context
import android.database.Cursor
import android.graphics.ColorSpace
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.ixvinix.com.R

import com.appmysite.baselibrary.custompages.AMSCustomPageListView
import com.google.android.gms.internal.measurement.x2_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import ei.x_2
import ei.z_2

import io.sentry.android.core.SentryAndroidOptions
import io.sentry.SentryOptions
import io.sentry.v0_2
import io.sentry.w0_2
import io.sentry.z1_2

import java.util.HashSet
import java.util.Objects

import k1.i_2

import s9.o_2

// Shared callback holder: each callback casts the captured target to the type it works on.
class WrappedCallback(val target: Any) :
    OnApplyWindowInsetsListener,
    v0_2.b_2<Any?>,
    i_2,
    SwipeRefreshLayout.OnRefreshListener,
    u9.b_2.a_2<Any?>,
    Continuation<Any?, Any?>,
    z1_2.a_2,
    t9.t_2.a_2<Any?, Any?> {
    /**
     * Copies the target's w value into the Sentry environment; options must actually be
     * SentryAndroidOptions or the cast throws.
     */
    override fun a(options: SentryOptions) {
        val environment = (target as z_2<*>).w as String?
        (options as SentryAndroidOptions).environment = environment
    }

    override fun apply(t: Any?): Any? {
        // Reads every remaining row and groups them by the id in column 0, with column 1 as
        // language and column 2 as description. For example, rows (5,"en","A") and (5,"fr","B")
        // leave one set of two entries under key 5.
        val descriptions = target as MutableMap<Long, MutableSet<t9.t_2.b_2>>
        val cursor = t as Cursor
        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            var idDescriptions = descriptions[id]
            // The set for an id is created on its first row and stored, so later rows for that id
            // reuse it.
            if (idDescriptions == null) {
                idDescriptions = HashSet<t9.t_2.b_2>()
                descriptions[id] = idDescriptions
            }
            val languageCode = cursor.getString(1)
            val description = cursor.getString(2)
            idDescriptions.add(t9.t_2.b_2(languageCode, description))
        }
        return null
    }

    /**
     * The top inset is kept as a value rather than applied as padding, while the left, right and
     * bottom insets become padding. Returning CONSUMED stops the insets from being dispatched
     * further to child views.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val titleBarHeight = target as x_2
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The top inset is stored in w and is not used as padding. The top padding slot is set to 0.
        titleBarHeight.w = systemBars.top
        v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
        // Order matters here, because e8.a_2.h reads x2_2.E only after it has been assigned the
        // new top inset.
        x2_2.E = titleBarHeight.w
        e8.a_2.h = x2_2.E
        return WindowInsetsCompat.CONSUMED
    }

    override fun d(): Any? {
        return (target as w0_2).E0()
    }

    /**
     * The refresh spinner is stopped at once. The page counts as online only when the active
     * network reports Wi-Fi or cellular transport, so no network, missing capabilities or, for
     * example, ethernet alone give false.
     */
    override fun onRefresh() {
        val mainView = target as AMSCustomPageListView
        mainView.swipeRefreshLayout!!.setRefreshing(false)
        val context = mainView.mContext!!
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val isConnected = network?.let { activeNetwork ->
            connectivityManager.getNetworkCapabilities(activeNetwork)?.let {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            }
        } ?: false

        if (isConnected) {
            mainView.noInternetImage?.visibility = View.GONE
            mainView.pageListener?.reload()
        } else {
            mainView.noInternetImage?.setImageResource(R.drawable.img_no_internet)
            mainView.noInternetImage?.visibility = View.VISIBLE
            mainView.pageItemsRecycler.visibility = View.GONE
        }
    }

    /**
     * Mirrors the finished task into the target TaskCompletionSource. A canceled task has no
     * exception, so requireNonNull throws NullPointerException for it.
     */
    override fun then(completedTask: Task<Any?>): Any? {
        val taskCompletionSource = target as TaskCompletionSource<Any?>
        if (completedTask.isSuccessful) {
            taskCompletionSource.setResult(completedTask.result)
        } else {
            val exception = Objects.requireNonNull<Exception?>(completedTask.exception)
            taskCompletionSource.setException(exception!!)
        }
        return null
    }

    override fun g(): Any? {
        (target as o_2).i.a()
        return null
    }

    /**
     * Applies the colour space's electro-optical transfer function to value.
     */
    override fun h(value: Double): Double {
        return (target as ColorSpace.Rgb).eotf.applyAsDouble(value)
    }
}
