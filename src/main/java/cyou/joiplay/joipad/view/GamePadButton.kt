package cyou.joiplay.joipad.view

import android.content.Context
import android.widget.Button

class GamePadButton(context: Context) : Button(context)
