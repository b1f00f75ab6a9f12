// Stand-in (obfuscated Sentry): a value source.
package io.sentry

fun interface w0_2 {
    fun E0(): Any?
}
