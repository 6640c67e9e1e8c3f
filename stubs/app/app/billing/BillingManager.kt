// Stand-in for the app's store-billing service, which cannot be had here. It offers no products
// and holds no purchase: every user is unpaid.
package app.billing

class BillingManager {
    /** The store's products; none are offered. */
    @JvmField
    val items = ArrayList<String>()

    /** The purchased plan; empty, since nothing is ever bought. */
    @JvmField
    val label = ""

    companion object {
        @JvmField
        var instance: BillingManager? = null
    }
}
