package client

internal data class UpdateRequiredNotice(override val result: UpdateRequiredAlert) : NeResult() {
    /**
     * The alert is validated at construction, so a failing validate() prevents the wrapper from
     * being created.
     */
    init {
        result.validate()
    }

    override fun toString(): String = "UpdateRequired(result=$result)"
}
