/*
 * Answer of the settings call; Gson reads appName from the JSON key app_name.
 */
package app.ixvinix.com.network.response.settingsResponse

import com.google.gson.annotations.SerializedName

data class SettingsResponse(@SerializedName("app_name") val appName: String?)
