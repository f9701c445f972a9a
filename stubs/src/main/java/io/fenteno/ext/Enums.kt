// Stand-in for the unserved Fenteno paywall SDK: the log level, running mode and paywall result values the app uses.
package io.fenteno.ext

enum class LogLevel { DEBUG }

enum class PLYRunningMode { Full }

enum class PLYProductViewResult { PURCHASED, CANCELLED, RESTORED }
