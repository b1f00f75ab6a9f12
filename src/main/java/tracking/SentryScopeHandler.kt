package tracking

import io.sentry.IScope
import io.sentry.ScopeCallback

/** Marks the Sentry scope as tracking screen frames. */
class SentryScopeHandler : ScopeCallback {
    override fun run(scope: IScope) {
        scope.setTag("screen_frames", "tracked")
    }
}
