package client

data class UpdateRequiredState2(override val result: UpdateRequiredAlert2) : ResultUnwrapper<UpdateRequiredAlert2>() {

    /**
     * The alert is validated when this state is constructed.
     */
    init {
        result.validate()
    }

    override fun toString(): String = "UpdateRequired(result=$result)"
}
