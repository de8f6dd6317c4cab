package client

/**
 * Every construction runs result.validate() on the UpdateRequiredAlert before the instance exists.
 */
data class UpdateRequiredResult(override val result: UpdateRequiredAlert) : ApiResult(){
  init {
    result.validate()
  }

  override fun toString(): String = "UpdateRequired(result=$result)"
}
