/*
 * Builds ordered lists of block models from order-creation config. listOfNotNull drops every block
 * whose source field is null, so each list holds only the blocks that have data, in the order
 * written.
 */
package client

public fun GeneratedOrderCreationCommonBlocks.createCommonBlocks(): List<BaseModel> =  listOfNotNull(
    // The ways block is shown only when there is more than one way.
    receivingWays.takeIf { receivingWays.fields.size > 1 }?.let { ReceivingWaysBlock(it) },
    userAgreement?.let { UserAgreementBlock(it) }
  )

public fun OrderCreationConfigForWay.createBlocks(): List<BaseModel> =  listOfNotNull(
    contacts?.let { ContactsBlock(it) },
    deliveryAddress?.run { DeliveryAddress(this, groups.map { group ->
    group.render(receivingTimes)
  }) },
    pickupAddress?.run { PickupAddress2(this, groups.map { group ->
    group.render(receivingTimes)
  }) },
    conditions?.run {
    Conditions(
      this,
      DateFilter(date),
      TimeField(time),
    )
  },
    additionalInfo?.let { AdditionalInfoBlock(it) },
    prompt?.let { PromptBlock(it) },
    cashBack?.let { CashBackBlock(it) }
  )

public fun GeneratedOrderCreationConfig.findCashBackPercent(id: String): Double =
  findWayById(id).cashBack?.percent ?: 0.0

/**
 * Throws NullPointerException when no way has this receivingWayId. findCashBackPercent shares that
 * behaviour and returns 0.0 only when the found way lacks a cash-back percent.
 */
public fun GeneratedOrderCreationConfig.findWayById(id: String):
    OrderCreationConfigForWay = configsForWay.find { it.receivingWayId == id }!!
