/*
 * Turns each incoming Firebase push into a system notification that opens MainActivity. The title
 * and body come from the notification payload or from data keys, and an optional deep link travels
 * as an intent extra. The notification channel is created just before each notification is posted.
 */
package ru.syneren.eshop

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import ru.syneren.eshop.ui.main.ext.MainActivity
import ru.napsy.injir.R

class EShopFirebaseMessagingService: FirebaseMessagingService() {

    companion object {}

    /**
     * Notification payload fields take precedence over the data keys "t" and "m", and the text is
     * empty if both are missing. The link comes only from data key "u".
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        showNotification(
            remoteMessage.notification?.title ?: remoteMessage.data["t"] ?: "",
            remoteMessage.notification?.body ?: remoteMessage.data["m"] ?: "",
            remoteMessage.data["u"]
        )

    }

    private fun showNotification(title: String?, body: String?, deepLink: String?) {
        val channelId = "main"
        val intent = Intent(this, MainActivity::class.java)
        // An empty link adds no extra, so MainActivity receives the same intent as for a push
        // without a link.
        if (deepLink != null && deepLink.isNotEmpty())
            intent.putExtra("u", deepLink)
        // Seconds since the epoch serve as both the notification id and the request code. Two
        // pushes in the same second therefore share an id, and the second replaces the first.
        val notificationId = (System.currentTimeMillis() / 1000).toInt()
        // With FLAG_ONE_SHOT this pending intent can be sent only once. Extras don't tell pending
        // intents apart, so each notification's has its id as request code, and a push replacing
        // one of the same id updates its link.
        val pendingIntent = PendingIntent.getActivity(this, notificationId, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)

        val notificationChannelName = getString(R.string.default_notification_channel_id)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_stat_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notification = notificationBuilder.build()
        // The !! throws if the system returns no NotificationManager.
        val notificationManager = ContextCompat.getSystemService(this, NotificationManager::class.java)!!

        // Channels exist only from API 26. Re-creating an existing channel leaves its importance
        // as the user set it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, notificationChannelName, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(notificationId, notification)
    }
}
