// Stand-in (obfuscated Sentry): SentryOptions.
package io.sentry

typealias g3 = SentryOptions
