package cyou.joiplay.joiplay.activities

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import cyou.joiplay.bxglj.R
import cyou.joiplay.joiplay.services.UpdateService
import kotlinx.serialization.json.Json

class UpdateActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val update = Json.decodeFromString<UpdateService.Update>(intent.getStringExtra("update")!!)
        val text = TextView(this)
        text.text = getString(R.string.app_update_content, update.name)
        setContentView(text)
    }
}
