/*
 * evaluate returns whatever the provider's supplier returns. The supplier starts as FalseSupplier,
 * so evaluate yields false as shown.
 */
package app.ui.layout

/**
 * 运行时标志
 */
object RuntimeFlags {

    private var provider: ConditionSupplier = ConditionSupplier()

    fun evaluate(): Boolean {
        return provider.supplier.invoke()
    }

    class ConditionSupplier {
        var supplier: () -> Boolean

        init {
            supplier = FalseSupplier
        }

        private object FalseSupplier : () -> Boolean {
            override fun invoke(): Boolean {
                return false
            }
        }
    }

}
