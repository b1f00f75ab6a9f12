/*
 * Language entry with name, title and code; the mutable isChecked flag defaults to false and is
 * part of equality.
 */
package app.ixvinix.com.network.models

data class CustomerLanguageModel(
    val name: String,
    val title: String,
    val code: String,
    var isChecked: Boolean = false
)
