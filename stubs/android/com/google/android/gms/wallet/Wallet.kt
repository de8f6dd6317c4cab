// Stand-in for Google Pay (play-services-wallet), which no registry here serves: the few members
// the app calls. Google Pay is a billing service, so this stand-in pays nothing: every payment
// request is answered unpaid (the sheet closed, Activity.RESULT_CANCELED). Only a test's own call
// may set Wallet.standInPaymentData to answer one request with payment data.
package com.google.android.gms.wallet

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object WalletConstants {
    const val ENVIRONMENT_PRODUCTION = 1
    const val ENVIRONMENT_TEST = 3
}

object Wallet {
    /** Set by a test only: the payment data that answers the next request; null answers unpaid. */
    @JvmStatic
    @Volatile
    var standInPaymentData: PaymentData? = null

    class WalletOptions private constructor(val environment: Int) {
        class Builder {
            private var environment = WalletConstants.ENVIRONMENT_PRODUCTION
            fun setEnvironment(environment: Int) = apply { this.environment = environment }
            fun build() = WalletOptions(environment)
        }
    }

    @JvmStatic
    fun getPaymentsClient(activity: Activity, options: WalletOptions) = PaymentsClient(options)
}

class PaymentsClient internal constructor(val options: Wallet.WalletOptions) {
    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> {
        val paid = Wallet.standInPaymentData.also { Wallet.standInPaymentData = null }
        return if (paid != null) Tasks.forResult(paid) else Tasks.forException(ApiException(Status(CommonStatusCodes.CANCELED)))
    }
}

class PaymentDataRequest private constructor(private val json: String) {
    fun toJson() = json

    companion object {
        @JvmStatic
        fun fromJson(json: String) = PaymentDataRequest(json)
    }
}

class PaymentData(private val json: String) {
    fun toJson() = json

    companion object {
        internal const val EXTRA = "com.google.android.gms.wallet.PaymentData"

        @JvmStatic
        fun getFromIntent(intent: Intent): PaymentData? = intent.getStringExtra(EXTRA)?.let(::PaymentData)
    }
}

object AutoResolveHelper {
    const val RESULT_ERROR = 1
    private const val EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status"

    /**
     * Hands the task's outcome to the activity's onActivityResult on the main thread: RESULT_OK
     * with the payment data, or RESULT_CANCELED when nothing was paid.
     */
    @JvmStatic
    fun <TResult : Any> resolveTask(task: Task<TResult>, activity: Activity, requestCode: Int) {
        val paid = task.takeIf { it.isSuccessful }?.result as? PaymentData
        val data = Intent()
        if (paid != null) data.putExtra(PaymentData.EXTRA, paid.toJson())
        val resultCode = if (paid != null) Activity.RESULT_OK else Activity.RESULT_CANCELED
        Handler(Looper.getMainLooper()).post {
            Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
                .apply { isAccessible = true }
                .invoke(activity, requestCode, resultCode, data)
        }
    }

    @JvmStatic
    fun getStatusFromIntent(intent: Intent?): Status? =
        intent?.takeIf { it.hasExtra(EXTRA_STATUS) }?.let { Status(it.getIntExtra(EXTRA_STATUS, CommonStatusCodes.ERROR)) }
}
