package cyou.joiplay.joiplay.services

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import cyou.joiplay.joiplay.activities.UpdateActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.Socket

@RunWith(RobolectricTestRunner::class)
class UpdateServiceTest {
    private fun checkUpdates(): List<Notification> {
        val service = Robolectric.buildService(UpdateService::class.java).create().startCommand(0, 1).get()
        for (i in 1..200) {
            if (shadowOf(service).isStoppedBySelf) break
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications
    }

    @Test
    fun notifiesOnlyOfNewerVersionsOfInstalledPackages() {
        val server = ProcessBuilder("sh", "stubs/update-server.sh").start()
        val notifications = try {
            for (i in 1..100) {
                if (runCatching { Socket("127.0.0.1", 8080).close() }.isSuccess) break
                Thread.sleep(50)
            }
            checkUpdates()
        } finally {
            server.destroy()
            server.waitFor()
        }

        val intent = shadowOf(notifications.single().contentIntent).savedIntent
        val activity = Robolectric.buildActivity(UpdateActivity::class.java, intent).setup().get()
        val text = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView
        assertEquals("A new version of HTML Game 1.1 is available.", text.text.toString())
    }

    @Test
    fun failedFetchPostsNothing() {
        assertTrue(checkUpdates().isEmpty())
    }
}
