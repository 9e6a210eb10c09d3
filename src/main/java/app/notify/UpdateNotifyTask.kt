/*
 * Runs one of two jobs chosen by kind, casting target and argument to the types that job needs.
 * For kind 0, if the set's values are still null the provider is queued; otherwise the provider's
 * value is added at once, and both happen under the set's lock. For other kinds it builds and
 * posts one notification per update in the list. Each notification carries a pending intent that
 * opens the update screen with the update encoded as JSON.
 */
package app.notify

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import cyou.joiplay.bxglj.R
import cyou.joiplay.joiplay.activities.UpdateActivity
import cyou.joiplay.joiplay.notification.UpdateNotification
import cyou.joiplay.joiplay.services.UpdateService
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import provider.ValueProvider

/**
 * Either registers a provider with a lazily filled set (kind 0) or posts one
 * notification per available update (any other kind).
 */
class UpdateNotifyTask(
    val target: Any,
    val kind: Int,
    val argument: Any
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val set = target as LazyProviderSet<Any?>
                val provider = argument as ValueProvider<Any?>
                // The null check and the add happen under the set's lock, so another thread
                // holding that lock can't change values between them.
                synchronized(set) {
                    val values = set.values
                    if (values == null) {
                        set.providers.add(provider)
                    } else {
                        values.add(provider.get())
                    }
                }
            }
            else -> {
                val service = target as UpdateService
                val availableUpdates = argument as List<UpdateService.Update>
                for (update in availableUpdates) {
                    val notification = UpdateNotification(service, update)
                    val intent = Intent(service, UpdateActivity::class.java)
                    intent.putExtra("update", Json.encodeToString(update))
                    // The update id and the current time make each action distinct. Without that,
                    // intents sharing request code 0 would match an earlier PendingIntent, and the
                    // older extras would be kept.
                    intent.setAction("JoiPlay.Update.ACTION-" + update.id + "-" + System.currentTimeMillis())
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    // FLAG_IMMUTABLE exists only from API 23 (M), so older versions pass no flags.
                    val contentIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_IMMUTABLE) else PendingIntent.getActivity(service, 0, intent, 0)
                    val builder = NotificationCompat.Builder(service, notification.channelId)
                    builder.setSmallIcon(R.drawable.ic_stat_notify)
                    builder.setContentTitle(service.getString(R.string.app_update))
                    builder.setContentText(service.getString(R.string.app_update_content, update.name))
                    val style = NotificationCompat.BigTextStyle()
                    style.bigText(service.getString(R.string.app_update_content, update.name))
                    builder.setStyle(style)
                    builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    builder.setContentIntent(contentIntent)
                    builder.setAutoCancel(true)
                    notification.notification = builder.build()
                    val manager = NotificationManagerCompat.from(service)
                    val built = notification.notification
                    // Posting is skipped if the stored notification reads back as null.
                    if (built != null) {
                        manager.notify(notification.notificationId, built)
                    }
                }
            }
        }
    }
}
