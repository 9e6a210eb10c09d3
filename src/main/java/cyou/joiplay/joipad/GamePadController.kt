package cyou.joiplay.joipad

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import app.ui.ButtonClickListener
import cyou.joiplay.joipad.view.GamePadButton

class GamePadController(val activity: Activity, parent: FrameLayout) {
    fun interface CloseClickCallback {
        fun onCloseClick()
    }

    var closeClickCallback: CloseClickCallback? = null

    init {
        val button = GamePadButton(activity)
        button.setText(R.string.close)
        button.setOnClickListener(ButtonClickListener(this, activity, button, 0))
        parent.addView(button, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP or Gravity.END))
    }
}
