package app.ixvinix.com.network.response

/** A post or a page. */
data class GetAllPagesResponseList(val id: Int, val title: String?)
