package remote

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object Apis {
    /** The API's base URL: a setting, which the start and the tests point at the server they run. */
    var baseUrl = "http://localhost:8080/"
    var token = ""

    fun create(): ApiService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}
