package cyou.joiplay.joiplay.html

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import android.widget.FrameLayout
import cyou.joiplay.joipad.GamePadController
import org.json.JSONObject
import java.io.File

class HTMLActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val game = JSONObject(intent.getStringExtra("game")!!)
        val root = FrameLayout(this)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = true
        root.addView(webView)
        setContentView(root)
        val page = File(File(filesDir.parent, game.getString("folder")), game.getString("execFile"))
        webView.loadUrl("file://" + page.path)
        if (JSONObject(intent.getStringExtra("settings")!!).optBoolean("gamepad")) {
            GamePadController(this, root)
        }
    }
}
