/*
 * Concrete timeout-capable clause storing its object, registration and optional cancellation
 * functions; result processing is always the default from SelectDefaults.
 */
package coroutines.select

class SelectClause0Impl(
    override val clauseObject: Any,
    override val regFunc: Function3<Any,KeyScaleUtil<*>,Any,Unit>,
    override val onCancellationConstructor: Function3<KeyScaleUtil<*>, Any, Any, (Throwable) -> Unit>? = null
):TimeoutClause{
    override val processResFunc: Function3<Any,Any,Any,Any> = SelectDefaults.defaultProcessResFunc()
}
