package monitoring

import io.sentry.IScope
import io.sentry.ScopeCallback

/** Tags the Sentry scope with the profiling level the app starts with. */
class SentryScopeSetup(private val profilingLevel: Int) : ScopeCallback {
    override fun run(scope: IScope) {
        scope.setTag("profiling_level", profilingLevel.toString())
    }
}
