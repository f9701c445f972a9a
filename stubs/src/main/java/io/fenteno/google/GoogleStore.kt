// Stand-in for the unserved Fenteno paywall SDK: names Google Play as the store (nothing is sold offline).
package io.fenteno.google

import io.fenteno.billing.Store

class GoogleStore : Store
