// Stand-in for the unserved Fenteno paywall SDK: options for building a paywall view (the placement to show).
package io.fenteno.ext

data class PLYPresentationProperties(val placementId: String? = null)
