// Stand-in, obfuscated library (no registry serves it): b() is the current Sentry hub, whose h(callback)
// configures the scope through the real Sentry.configureScope.
package io.sentry

object z1_2 {
    fun b() = this

    fun h(callback: ScopeCallback) = Sentry.configureScope(callback)

    fun interface a_2 {
        fun d(): Any?
    }
}
