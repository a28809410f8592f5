package coroutines.select

//该类有注册，处理结果和撤销相关的函数
interface SelectClauseBase {

    //子句对象
    val clauseObject:Any

    //注册子句事件
    val regFunc:Function3<Any,KeyScaleUtil<*>,Any,Unit>

    //处理结果的函数
    val processResFunc:Function3<Any,Any,Any,Any>

    //创建撤销回调的函数
    val onCancellationConstructor:Function3<KeyScaleUtil<*>,Any,Any,(Throwable)-> Unit>?

}
