package cyou.joiplay.joiplay.utilities

import android.content.Context
import java.io.File

class RuntimePackage(val context: Context, val engine: String) {
    fun path(): String = File(File(context.filesDir, "runtimes"), engine).path
}
