package cyou.joiplay.joiplay.notification

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import cyou.joiplay.bxglj.R
import cyou.joiplay.joiplay.services.UpdateService

class UpdateNotification(val context: Context, val update: UpdateService.Update) {
    val channelId = "updates"
    val notificationId = update.id.hashCode()
    var notification: Notification? = null

    init {
        val channel = NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT)
            .setName(context.getString(R.string.app_update))
            .build()
        NotificationManagerCompat.from(context).createNotificationChannel(channel)
    }
}
