// Stand-in (obfuscated library): a task completion source.
package za

class j_2<T> {
    var task: i_2<T>? = null

    fun c(result: T?) {
        task = i_2(result)
    }

    fun b(exception: Exception) {
        task = i_2(null, exception)
    }
}
