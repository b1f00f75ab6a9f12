package appbase

import android.app.Application
import data.AppRepository
import remote.ApiService
import remote.Apis

/** What the app's parts share from the start. */
object AppInitializer {
    lateinit var api: ApiService
    lateinit var repository: AppRepository

    fun init(app: Application) {
        api = Apis.create()
        repository = AppRepository(api, app)
    }
}
