/*
 * Gson request body for a paged app list. Null fields are left out under Gson's default settings,
 * and search is sent as search_field.
 */
package app.ixvinix.com.network.models

import com.google.gson.annotations.SerializedName

data class AllAppsModel(
    @SerializedName(value = "page") val page: Int? = null,
    @SerializedName(value = "limit") val limit: Int? = null,
    @SerializedName(value = "search_field") val search: String? = null,
    @SerializedName(value = "product") val product: String? = null
)
