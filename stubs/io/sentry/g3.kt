// Stand-in, obfuscated library (no registry serves it): its name for SentryOptions.
package io.sentry

typealias g3 = SentryOptions
