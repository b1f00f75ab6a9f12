/*
 * Retrofit description of the server's calls. Each method suspends and returns a Response, which
 * the shown callers wrap with networkResult. Relative paths resolve against Apis.baseUrl. The @Url
 * methods take a path the caller builds, which may carry its own query string, and any @QueryMap
 * entries are added to it. Authorization travels as a header for settings, apps and logout, and
 * the token call posts the credential map as a JSON body.
 */
package remote

import app.ixvinix.com.network.models.AllAppsModel
import app.ixvinix.com.network.response.AppItem
import app.ixvinix.com.network.response.Categories
import app.ixvinix.com.network.response.GetAllPagesResponseList
import app.ixvinix.com.network.response.InitApiResponse
import app.ixvinix.com.network.response.LogOutResponse
import app.ixvinix.com.network.response.MasterTokenResponse
import app.ixvinix.com.network.response.Tags
import app.ixvinix.com.network.response.settingsResponse.SettingsResponse
import httpclient.HttpResponse
import retrofit2.http.*

interface ApiService {
    @POST("token")
    suspend fun getToken(@Body credentials: Map<String, String>): HttpResponse<MasterTokenResponse>

    @GET("settings")
    suspend fun getSettings(@Header("Authorization") authorization: String): HttpResponse<SettingsResponse>

    @GET("init")
    suspend fun getInitApi(@Query("key") initKey: String): HttpResponse<InitApiResponse>

    // The repository passes posts or pages as kind, so getDetails("posts", "4", "en") requests
    // posts/4?lang=en.
    @GET("{kind}/{id}")
    suspend fun getDetails(@Path("kind") kind: String, @Path("id") id: String, @Query("lang") lang: String):
        HttpResponse<GetAllPagesResponseList>

    @GET
    suspend fun getAllPages(@Url pagesQuery: String, @QueryMap filters: Map<String, String>):
        HttpResponse<List<GetAllPagesResponseList>>

    @GET
    suspend fun getAllCategories(@Url categoriesQuery: String): HttpResponse<List<Categories>>

    @GET
    suspend fun getAllTagsSearch(@Url tagQuery: String, @QueryMap tagsSearch: Map<String, String>): HttpResponse<List<Tags>>

    @POST("apps")
    suspend fun getAllApps(@HeaderMap headers: Map<String, String>, @Body body: AllAppsModel): HttpResponse<List<AppItem>>

    @POST("logout")
    suspend fun logout(@HeaderMap headers: Map<String, String>): HttpResponse<LogOutResponse>
}
