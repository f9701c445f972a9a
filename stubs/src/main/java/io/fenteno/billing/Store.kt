// Stand-in for the unserved Fenteno paywall SDK: a store the SDK may sell through.
package io.fenteno.billing

interface Store
