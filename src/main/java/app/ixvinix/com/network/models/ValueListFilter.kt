/*
 * Filter state made of tags, categories and attributes with their value lists, plus two flags; it
 * is serializable so it can be passed whole.
 */
package app.ixvinix.com.network.models

import app.ixvinix.com.network.response.Values
import com.google.gson.Gson
import java.io.Serializable
import java.util.ArrayList

class ValueListFilter : Serializable {
    var tagList = ArrayList<Values>()
    var categoriesList = ArrayList<Values>()
    var isFormCategory = false
    var isFormTags = false
    var attributeList = ArrayList<AttributeValues>()

    /**
     * Round-trips through JSON, so the copy gets new lists and new nested AttributeValues and
     * Values objects, and editing it leaves the original unchanged.
     */
    fun deepCopy(): ValueListFilter {
        val jsonString: String = Gson().toJson(this)
        return Gson().fromJson(jsonString, ValueListFilter::class.java)
    }

}
