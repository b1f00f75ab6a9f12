// Stand-in (obfuscated Sentry): b() is the hub; h() configures its scope.
package io.sentry

object z1_2 {
    fun b() = this

    fun h(callback: ScopeCallback) = Sentry.configureScope(callback)

    fun interface a_2 {
        fun d(): Any?
    }
}
