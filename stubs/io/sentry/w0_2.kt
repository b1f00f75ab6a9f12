// Stand-in, obfuscated library (no registry serves it): a source of one value.
package io.sentry

fun interface w0_2 {
    fun E0(): Any?
}
