package client

/**
 * Every construction runs result.model on the UpdateRequiredAlert before the instance exists.
 */
data class UpdateRequiredResult2(override val result: UpdateRequiredAlert2) : ApiResult2(){
  init {
    result.model
  }

  override fun toString(): String = "UpdateRequired(result=$result)"
}
