// Stand-in for the unserved Fenteno paywall SDK: an SDK error.
package io.fenteno.models

class PLYError(message: String) : Exception(message)
