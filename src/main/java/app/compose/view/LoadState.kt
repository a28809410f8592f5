package app.compose.view

class LoadState {
    /**
     * Starts pending with code 0 and no data.
     */
    private var pending = true
    private var code = 0
    private var hasData = false

    fun isPending(): Boolean {
        return pending
    }

    fun setPending(pending: Boolean) {
        this.pending = pending
    }

    fun getCode(): Int {
        return code
    }

    fun getHasData(): Boolean {
        return hasData
    }

    /**
     * Recording a result always clears pending.
     */
    fun setResult(code: Int, hasData: Boolean) {
        this.code = code
        this.hasData = hasData
        this.pending = false
    }

    /** setResult under the name the ad page's model calls. */
    fun setState(code: Int, hasData: Boolean) = setResult(code, hasData)

    /** setResult under the name the AI chat's model calls. */
    fun update(code: Int, hasData: Boolean) = setResult(code, hasData)
}
