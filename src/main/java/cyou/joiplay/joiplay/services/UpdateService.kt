package cyou.joiplay.joiplay.services

import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.core.content.pm.PackageInfoCompat
import app.notify.UpdateNotifyTask
import cyou.joiplay.bxglj.R
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.net.URL

class UpdateService : Service() {
    @Serializable
    data class Update(val id: String, val name: String, val version: Long)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Thread {
            try {
                val updates = Json.decodeFromString<List<Update>>(URL(getString(R.string.update_url)).readText())
                val available = updates.filter { it.version > (installedVersion(it.id) ?: it.version) }
                Handler(Looper.getMainLooper()).post(UpdateNotifyTask(this, 1, available))
            } catch (e: Exception) {
                Log.w("UpdateService", "Update check failed", e)
            }
            stopSelf()
        }.start()
        return START_NOT_STICKY
    }

    private fun installedVersion(id: String): Long? = try {
        PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(id, 0))
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
