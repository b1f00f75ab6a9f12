/*
 * Holds two nullable string lists of category and tag hashes, null until assigned.
 */
package app.ixvinix.com.network.models

import java.util.ArrayList

class FilterModel {
    var filterCategoryPostHashList: ArrayList<String>? = null
    var filterTagPostHashList: ArrayList<String>? = null
}
