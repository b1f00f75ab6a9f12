// Stand-in (obfuscated Sentry): an options callback.
package io.sentry

class v0_2 {
    fun interface b_2<T> {
        fun a(options: SentryOptions)
    }
}
