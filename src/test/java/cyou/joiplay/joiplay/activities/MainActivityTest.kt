package cyou.joiplay.joiplay.activities

import android.view.ViewGroup
import android.widget.Button
import cyou.joiplay.bxglj.R
import cyou.joiplay.joiplay.html.HTMLActivity
import cyou.joiplay.joiplay.services.UpdateService
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun launcherItemStartsItsGameWithTheSettings() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(UpdateService::class.java.name, shadowOf(activity).nextStartedService.component!!.className)
        val list = activity.findViewById<ViewGroup>(R.id.main_layout)!!.getChildAt(0) as ViewGroup
        val item = list.getChildAt(0) as Button
        assertEquals("Demo", item.text.toString())

        item.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(HTMLActivity::class.java.name, intent.component!!.className)
        assertEquals("game", JSONObject(intent.getStringExtra("game")!!).getString("folder"))
        assertTrue(JSONObject(intent.getStringExtra("settings")!!).getBoolean("gamepad"))
    }

    @Test
    fun clearButtonRemovesEveryRuntimePackage() {
        val runtimes = File(RuntimeEnvironment.getApplication().filesDir, "runtimes")
        File(runtimes, "one/lib").mkdirs()
        File(runtimes, "two").mkdirs()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        (activity.findViewById<ViewGroup>(R.id.main_layout)!!.getChildAt(1) as Button).performClick()
        assertEquals("Clearing runtime packages…", ShadowToast.getTextOfLatestToast())
        repeat(500) { if (runtimes.list()!!.isNotEmpty()) Thread.sleep(10) }
        assertFalse(File(runtimes, "one").exists())
        assertFalse(File(runtimes, "two").exists())
    }
}
