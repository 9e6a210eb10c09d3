package cyou.joiplay.joipad

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import app.ui.ButtonClickListener
import cyou.joiplay.joipad.view.GamePadButton
import cyou.joiplay.joiplay.html.HTMLActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class GamePadControllerTest {
    private fun game(settings: String): Pair<HTMLActivity, ViewGroup> {
        val intent = Intent(RuntimeEnvironment.getApplication(), HTMLActivity::class.java)
            .putExtra("game", """{"folder":"game","execFile":"index.html"}""").putExtra("settings", settings)
        val activity = Robolectric.buildActivity(HTMLActivity::class.java, intent).setup().get()
        return activity to activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
    }

    @Test
    fun closeButtonAsksAndClosesTheGameOnlyOnYes() {
        assertEquals(1, game("""{"gamepad":false}""").second.childCount)
        val (activity, root) = game("""{"gamepad":true}""")
        val button = root.getChildAt(1) as GamePadButton
        var calls = 0
        val controller = (shadowOf(button).onClickListener as ButtonClickListener).target as GamePadController
        controller.closeClickCallback = GamePadController.CloseClickCallback { calls++ }

        button.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(1, calls)
        assertEquals("Close the game?", shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)

        button.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
