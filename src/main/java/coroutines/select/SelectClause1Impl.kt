/*
 * Plain holder of a value clause's functions; unlike SelectClause0Impl, result processing and
 * cancellation have no defaults.
 */
package coroutines.select

class SelectClause1Impl<Q>(
    override val clauseObject: Any,
    override val regFunc: Function3<Any, KeyScaleUtil<*>, Any, Unit>,
    override val processResFunc: Function3<Any, Any, Any, Any>,
    override val onCancellationConstructor: Function3<KeyScaleUtil<*>, Any, Any, (Throwable) -> Unit>?
):SelectClause1<Q>{

}
