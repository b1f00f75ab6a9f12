// Stand-in, obfuscated library (no registry serves it): its callback that configures Sentry options.
package io.sentry

class v0_2 {
    fun interface b_2<T> {
        fun a(options: g3)
    }
}
