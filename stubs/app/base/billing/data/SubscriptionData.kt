// Stand-in for the store's subscription data, which cannot be had here: no plans, no price, and
// no subscription is active.
package base.billing.data

class SubscriptionData {
    val priceText = ""
    val planList = ArrayList<String>()

    companion object {
        @JvmField
        var instance: SubscriptionData? = null
    }
}
