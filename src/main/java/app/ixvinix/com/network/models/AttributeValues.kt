/*
 * One attribute: its id, label and icon name, all its values, and a second list of selected
 * values.
 */
package app.ixvinix.com.network.models

import app.ixvinix.com.network.response.Values
import java.util.ArrayList

class AttributeValues {
    var aId: String? = null
    var aLabel: String? = null
    var aIconName: String? = null
    var attributeList = ArrayList<Values>()
    var selectedAttributeList = ArrayList<Values>()
}
