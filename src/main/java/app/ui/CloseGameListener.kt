package app.ui

import android.content.DialogInterface
import cyou.joiplay.joipad.GamePadController

class CloseGameListener(val controller: GamePadController) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        controller.activity.finish()
    }
}
