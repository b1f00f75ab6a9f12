package remote

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object Apis {
    /** A setting: the start and the tests point it at the server on this machine. */
    var baseUrl = "http://localhost:8080/"
    var token = ""

    fun create(): ApiService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}
