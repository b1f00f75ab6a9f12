/*
 * Answer of the init call; Gson fills appId from the JSON key app_id.
 */
package app.ixvinix.com.network.response

import com.google.gson.annotations.SerializedName

data class InitApiResponse(@SerializedName("app_id") val appId: String?)
