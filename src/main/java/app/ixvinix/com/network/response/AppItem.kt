package app.ixvinix.com.network.response

/** One app in the admin list. */
data class AppItem(val id: Int, val name: String?)
