package com.dalmeria.joiplay

import android.view.ViewGroup
import android.webkit.WebView
import cyou.joiplay.joipad.view.GamePadButton
import cyou.joiplay.joiplay.html.HTMLActivity
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun startExtractsTheGameAndShowsItWithTheGamePad() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val page = File(splash.filesDir.parentFile, "game/index.html")
        assertTrue(page.isFile)
        assertTrue(splash.isFinishing)
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(HTMLActivity::class.java.name, intent.component!!.className)
        assertEquals("Demo", JSONObject(intent.getStringExtra("game")!!).getString("title"))

        val game = Robolectric.buildActivity(HTMLActivity::class.java, intent).setup().get()
        val root = game.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val webView = root.getChildAt(0) as WebView
        assertEquals("file://" + page.path, shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        assertEquals("Close", (root.getChildAt(1) as GamePadButton).text.toString())
    }

    @Test
    fun archiveIsMarkedExtractedOnlyOnceWhollyWritten() {
        val context = RuntimeEnvironment.getApplication()
        val game = File(context.filesDir.parentFile, "game")
        File(game, "style.css").mkdirs() // the second entry can't be written
        DataUtils.init(context, "data.zip", 0)
        assertTrue(File(game, "index.html").delete())
        assertTrue(File(game, "style.css").delete())

        DataUtils.init(context, "data.zip", 0)
        assertTrue(File(game, "style.css").isFile)

        assertTrue(File(game, "index.html").delete())
        DataUtils.init(context, "data.zip", 0)
        assertFalse(File(game, "index.html").exists())
    }
}
