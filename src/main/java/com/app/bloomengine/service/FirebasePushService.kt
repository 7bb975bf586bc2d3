/*
 * Turns Firebase Cloud Messaging data payloads into a tappable system notification.
 * onMessageReceived stores the service as context, logs the keys and hands the data map to
 * sendNotification. sendNotification goes on only when PUSH_ID is non-empty and builds an intent
 * that reopens SplashACT with the push ids as extras. notificiationBuilding wraps that intent in a
 * PendingIntent and posts the notification.
 */
package com.app.bloomengine.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.text.TextUtils
import android.util.Log

import androidx.core.app.NotificationCompat

import com.app.bloomengine.R
import com.app.bloomengine.ui.main.view.SplashACT
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage


class FirebasePushService : FirebaseMessagingService() {
    private val TAG = "FirebaseService"
    lateinit var context: Context

    /**
     * The new registration token is only logged here.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d(TAG, "newToken : $token")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: ${remoteMessage.from}")
        // Must be set before sendNotification, since the builder and the notification manager read
        // this lateinit field.
        context = this
        val data = remoteMessage.data
        Log.d(TAG, "model data: ${data?.get("PUSH_ID")}")
        Log.d(TAG, "model data: ${data?.get("title")}")
        Log.d(TAG, "model data: ${data?.get("body")}")
        sendNotification(data)
    }

    private fun sendNotification(data: Map<String, String>?) {
        if (data?.get("PUSH_ID") != null && !TextUtils.isEmpty(data.get("PUSH_ID"))) {
            val notificationIntent= Intent(this, SplashACT::class.java)
            notificationIntent.putExtra("PUSH_ID", data.get("PUSH_ID"))
            // NOTI_ID is forwarded only for PUSH_ID "1"; for example, PUSH_ID "2" opens SplashACT
            // with just PUSH_ID.
            if (data.get("PUSH_ID") == "1") {
                notificationIntent.putExtra("NOTI_ID", data.get("NOTI_ID"))
            }
            // NEW_TASK is needed to start an activity from a service; CLEAR_TOP drops activities
            // above an already running SplashACT.
            notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            notificiationBuilding(notificationIntent, data)
        }
    }

    private fun notificiationBuilding(notificationIntent: Intent?, data: Map<String, String>?) {
        // One fixed channel id, so Oreo and later keep a single channel for every notification.
        val channelId = "bloomengine"
        val alertBody = data?.get("body")
        val alertTitle = data?.get("title")

        // Request code 0 is shared by every push, so FLAG_UPDATE_CURRENT puts the latest extras
        // into a still outstanding pending intent, and FLAG_ONE_SHOT lets it fire once.
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                0,
                notificationIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
            )

        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.icon)
                .setContentTitle(alertTitle)
                .setContentText(alertBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

        val notificationManager =
            context.getSystemService(NotificationManager::class.java) as NotificationManager

        // Since android Oreo notifications requires notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not duplicate it, so this can run on
            // every message.
            val channel = NotificationChannel(channelId, "bloomengine", NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = "bloomengine message"
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)
        }

        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0, notificationBuilder.build())
    }
}
