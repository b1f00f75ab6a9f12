/*
 * Runs the app under Robolectric against the local server from server. The tests cover the start
 * flow, launch extras, the saved language, repository calls, paging sources and view callbacks.
 * awaitMain, result, data and firstPage idle the main looper until LiveData or PagingData yields a
 * value. AppStart launches the app once from -D properties and saves a screenshot.
 */
package app.ixvinix.com

import android.content.Intent
import android.database.MatrixCursor
import android.graphics.*
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.*
import androidx.lifecycle.LiveData
import androidx.paging.*
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import app.callbacks.WrappedCallback
import app.ixvinix.com.network.*
import app.ixvinix.com.network.models.ValueListFilter
import app.ixvinix.com.network.response.*
import app.merge.*
import app.titlebar.TitleBarListener
import appbase.AppInitializer
import com.appmysite.baselibrary.custompages.*
import com.appmysite.baselibrary.titlebar.*
import com.google.android.gms.tasks.*
import com.google.gson.Gson
import config.AppConstants
import credentials.CredentialStore
import io.sentry.Sentry
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*
import listeners.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.*
import remote.*
import viewmodel.*

/** The API stand-in: start it before the app, which then uses it. */
val server by lazy { apiserver.ApiServer().start().also { Apis.baseUrl = it.url } }

/**
 * Polls done for up to ten seconds, running queued main-looper tasks and sleeping 5 ms between
 * checks. A timeout returns quietly, leaving the failure to the caller's assertions.
 */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper().also { Thread.sleep(5) }
}

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppTest {
    /**
     * Reading server first starts it and sets Apis.baseUrl before getApplication creates the
     * application, which LazyApplication defers until this call.
     */
    private val app = server.let { RuntimeEnvironment.getApplication() }
    private val splash by lazy { SplashViewModel(AppInitializer.repository) }

    /**
     * Each test instance sets the ANDROID_ID the start test expects and saves the credentials that
     * getToken will send.
     */
    init {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        CredentialStore.saveCredentials(app, "demo-client", "demo-secret")
    }

    private fun launch(vararg extras: Pair<String, String>): MainActivity {
        val intent = Intent(app, MainActivity::class.java).apply { extras.forEach { putExtra(it.first, it.second) } }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /**
     * Waits for the LiveData to hold a value; if none comes within the wait, the !! throws.
     */
    private fun <T> result(live: LiveData<NetworkResult<T>>) = awaitMain { live.value != null }.let { live.value!! }
    private fun <T> data(live: LiveData<NetworkResult<T>>) = (result(live) as NetworkResult.Success).data

    /**
     * Presents the first PagingData and returns its items once one exists or failed() is true.
     * failed lets a test that expects a load error stop before the ten-second limit.
     */
    private fun <T : Any> firstPage(flow: Flow<PagingData<T>>, failed: () -> Boolean = { false }): List<T> {
        val presenter = object : PagingDataPresenter<T>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {}
        }
        val job = MainScope().launch { flow.collectLatest { presenter.collectFrom(it) } }
        awaitMain { presenter.size > 0 || failed() }
        return presenter.snapshot().items.also { job.cancel() }
    }

    @Test
    fun startLoadsSettingsAndSetsUpSentryAndInsets() {
        val activity = launch()
        assertTrue(activity.supportFragmentManager.fragments[0] is fragments.StartFragment)
        assertEquals("device-1", AppConstants.androidId)
        assertEquals("production", Sentry.getCurrentScopes().options.environment)
        Sentry.configureScope { assertEquals(setOf("profiling_level", "screen_frames"), it.tags.keys) }
        awaitMain { !activity.imagesGroup.isShown }
        assertFalse(activity.imagesGroup.isShown)
        val root = activity.window.decorView
        // Insets.of takes left, top, right, bottom. The expectation is therefore no top padding,
        // bottom padding 4, and the top inset 2 stored in e8.a_2.h.
        root.dispatchApplyWindowInsets(WindowInsets.Builder().setInsets(7, Insets.of(1, 2, 3, 4)).build())
        assertEquals(listOf(0, 4, 2), listOf(root.paddingTop, root.paddingBottom, e8.a_2.h))
    }

    @Test
    fun externalLaunchSavesCredentialsUnlessOneIsEmptyOrMissing() {
        // Launch one has an empty secret and launch two lacks AMSEnvironment; neither replaces the
        // saved demo-client, as the next assertion confirms.
        launch("AmsClientID" to "id", "AmsClientSecret" to "", "AMSEnvironment" to "dev")
        launch("AmsClientID" to "id", "AmsClientSecret" to "x")
        assertEquals("demo-client", CredentialStore.getCredentials(app).first)
        // With all three extras the id is saved and env becomes dev; the also resets env to live
        // so later tests see the default.
        launch("AmsClientID" to "id", "AmsClientSecret" to "x", "AMSEnvironment" to "dev")
        assertEquals("id", CredentialStore.getCredentials(app).first)
        assertEquals("dev", AppConstants.env.also { AppConstants.env = "live" })
        // The server answers 401 with Invalid client credentials for id and x; networkResult makes
        // that the Error message, which StartFragment toasts.
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Invalid client credentials", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun savedLanguageSetsLocaleAndDirectionElseTheDefault() {
        // langLocal ar must give a right-to-left layout; langLocal 0 must fall back to
        // defaultLang, here fr.
        val cms = app.getSharedPreferences("CMS_SHARED_PREFERENCES", 0)
        cms.edit().putString("langLocal", "ar").commit()
        assertEquals(View.LAYOUT_DIRECTION_RTL, launch().resources.configuration.layoutDirection)
        cms.edit().putString("langLocal", "0").putString("defaultLang", "fr").commit()
        assertEquals("fr", launch().resources.configuration.locales[0].language)
    }

    @Test
    fun tokenThenSettingsAndInit() {
        // getSettings needs the token, so data first waits for the token result; the init key
        // welcome must exist in the server's init data.
        splash.getToken()
        splash.getSettings(data(splash.masterTokenResult).token)
        splash.getInitApi("welcome")
        assertEquals("Ixvinix", data(splash.settingsResult).appName)
        assertEquals("ixvinix", data(splash.initResult).appId)
    }

    @Test
    fun contentCallsAnswerFromTheApiAndAnUnknownIdIsAnError() {
        // All five calls start before any wait. Post 4 is looked up together with lang en; no post
        // matches both, so the server's 404 text No item 4 becomes the Error message.
        splash.getPostDetails("4", "en")
        // The search sits in the relative URL; the server keeps pages whose title or name contains
        // about, ignoring case.
        splash.getAllPages("pages?search=about")
        splash.getPagesDetails("11", "en")
        splash.getAllCategories("categories")
        splash.getAllTagsSearch("tags", mapOf("search" to "kot"))
        assertEquals("No item 4", (result(splash.postDetailsResult) as NetworkResult.Error).message)
        assertEquals(10, data(splash.allPagesResult).single().id)
        assertEquals("Contact", data(splash.pageDetailsResult).title)
        assertEquals(2, data(splash.categoriesResult).size)
        assertEquals("kotlin", data(splash.tagsSearchResult).single().name)
    }

    @Test
    fun postAndTagPagersLoadTheirFirstPages() {
        // Any page error calls fail with its message.
        splash.setListener(PagingListener { fail(it) })
        assertEquals((1..6).toList(), firstPage(splash.postsPagingFlow).map { it.id })
        assertEquals(3, firstPage(splash.tagsPagingFlow).size)
    }

    @Test
    fun adminListsAppsForAQueryAndLogoutRevokesTheToken() {
        // AdminPagingSource reads Apis.token on each fetch, so a valid token is stored there
        // first.
        Apis.token = runBlocking { (AppInitializer.repository.getToken() as NetworkResult.Success).data.token }
        val failures = mutableListOf<String>()
        val admin = { query: String ->
            AdminViewModel(AppInitializer.api).also {
                it.query = query
                it.listener = AdminPagingListener { message -> failures += message }
            }
        }
        assertEquals(2, firstPage(admin("shop").pagingFlow).size)
        // Logging out revokes the token on the server. The next admin load then gets 401 Missing
        // or revoked token, which OffsetPagingSource passes to the listener exactly once.
        val loggedIn = admin("").apply { logoutService() }
        awaitMain { loggedIn.logOutResult.value != null }
        firstPage(admin("").pagingFlow) { failures.isNotEmpty() }
        assertEquals(listOf("Missing or revoked token"), failures)
    }

    @Test
    fun enterInTheTitleBarSearchesOnlyNonEmptyText() {
        // A proxy TitleBarListener records the first argument of every call, so searches holds
        // whatever the search key listener reports.
        val searches = mutableListOf<Any>()
        val titleBar = AMSTitleBar(app)
        titleBar.titleBarListener = java.lang.reflect.Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(TitleBarListener::class.java)
        ) { _, _, args -> searches.add(args[0]) } as TitleBarListener
        val search = titleBar.searchEditText!!
        val enter = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)
        // Enter on the empty field must record nothing; only the second Enter, after kotlin is
        // typed, does.
        search.dispatchKeyEvent(enter)
        search.setText("kotlin")
        search.dispatchKeyEvent(enter)
        assertEquals(listOf("kotlin"), searches)
    }

    @Test
    fun pullToRefreshReloadsOnlineAndShowsNoInternetOffline() {
        // The listener is read from SwipeRefreshLayout's private mListener field so that onRefresh
        // can run without a swipe gesture.
        var reloads = 0
        val view = AMSCustomPageListView(app)
        view.pageListener = AMSCustomPageListView.PageListener { reloads++ }
        val layout = view.swipeRefreshLayout!!
        val refresh = layout.javaClass.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as OnRefreshListener
        refresh.onRefresh()
        // The first refresh ran online and counted a reload. With the default network inactive,
        // the second must show the no-internet image and hide the list instead.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        refresh.onRefresh()
        assertEquals(1, reloads)
        assertEquals(R.drawable.img_no_internet, shadowOf(view.noInternetImage!!.drawable).createdFromResId)
        assertEquals(View.GONE, view.pageItemsRecycler.visibility)
    }

    @Test
    fun wrappedCallbacksWorkOnTheirTargets() {
        val options = io.sentry.android.core.SentryAndroidOptions()
        WrappedCallback(ei.z_2("stage")).a(options)
        assertEquals("stage", options.environment)

        val descriptions = mutableMapOf<Long, MutableSet<t9.t_2.b_2>>()
        val cursor = MatrixCursor(arrayOf("id", "lang", "text"))
        // The two identical rows for id 1 collapse into one description, so both ids end with a
        // set of one.
        listOf("1,en,Hi", "1,en,Hi", "2,ar,Ahlan").forEach { cursor.addRow(it.split(',')) }
        WrappedCallback(descriptions).apply(cursor)
        assertEquals(listOf(1, 1), descriptions.values.map { it.size })

        val done = TaskCompletionSource<Any?>()
        WrappedCallback(done).then(Tasks.forResult("done"))
        assertEquals("done", done.task.result)
        val failed = TaskCompletionSource<Any?>()
        WrappedCallback(failed).then(Tasks.forException(Exception()))
        assertNotNull(failed.task.exception)

        // 0.214 equals the sRGB decoding curve at 0.5: ((0.5 + 0.055) / 1.055)^2.4.
        assertEquals(0.214, WrappedCallback(ColorSpace.get(ColorSpace.Named.SRGB)).h(0.5), 0.001)
        assertEquals(42, WrappedCallback(io.sentry.w0_2 { 42 }).d())
        var ran = false
        WrappedCallback(s9.o_2 { ran = true }).g()
        assertTrue(ran)
    }

    @Test
    fun mergeRulesKeepTheFirstValueThatIsSet() {
        // KeepFirstBoolean keeps its first argument even when it is null, unlike FirstNonNull.
        // MergePair takes the name from the first state and the missing payload from the second.
        assertEquals("b", FirstNonNull(null, "b"))
        assertNull(KeepFirstBoolean(null, true))
        assertEquals(MergeState("a", 2), MergePair(MergeState("a", null), MergeState("b", 2)))
    }

    @Test
    fun deepCopyIsIndependentAndCategoriesParse() {
        val filter = ValueListFilter().apply { tagList.add(Values("1", "android")) }
        // Renaming the copy's tag must leave the original's name, so the list items themselves are
        // copied.
        filter.deepCopy().tagList[0].name = "changed"
        assertEquals("android", filter.tagList[0].name)
        val categories: List<Categories> = Gson().fromJson("""[{"id":1}]""", CategoriesTypeToken().type)
        assertEquals(1, categories[0].id)
    }
}

/** The app's start on its host, Robolectric (not a test): extras come from -D properties. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    /**
     * Launches MainActivity once with whichever of the three extras are set as -D properties. It
     * waits for the splash to hide or a toast to appear, prints the state, and writes a PNG of the
     * window to target/screen.png.
     */
    @Test
    fun start() {
        val app = server.let { RuntimeEnvironment.getApplication() }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric")
        val intent = Intent(app, MainActivity::class.java)
        for (key in listOf("AmsClientID", "AmsClientSecret", "AMSEnvironment")) {
            System.getProperty(key)?.let { intent.putExtra(key, it) }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        awaitMain { !activity.imagesGroup.isShown || ShadowToast.getTextOfLatestToast() != null }
        println("${activity.supportFragmentManager.fragments}, splash shown: ${activity.imagesGroup.isShown}, " +
            "message: ${ShadowToast.getTextOfLatestToast()}")
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        java.io.File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
