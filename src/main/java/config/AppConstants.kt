package config

object AppConstants {
    /** The build's environment: live, stage, dev or test. */
    var env = "live"
    var androidId = ""
    var isFromExternalApp = false
}
