// Stand-in for the unserved Fenteno paywall SDK: one active subscription (its plan and next renewal date).
package io.fenteno.models

import java.util.Date

class PLYSubscriptionData(val data: PLYSubscription)

class PLYSubscription(val plan: PLYPlan?, val renewalDate: Date?)
