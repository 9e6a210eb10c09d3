package cyou.joiplay.joiplay.utilities

import android.content.Context
import android.view.View
import android.widget.Toast

object LauncherUtils {
    fun showMessage(context: Context, view: View, resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }
}
