/*
 * Gson type token for List<Category>, so deserialization keeps the element type despite erasure.
 */
package app.ixvinix.com.network

import cms.Category
import com.google.gson.reflect.TypeToken

class CategoriesTypeToken : TypeToken<List<Category>>()
