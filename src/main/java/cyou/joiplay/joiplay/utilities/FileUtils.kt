package cyou.joiplay.joiplay.utilities

import java.io.File

object FileUtils {
    fun deleteDirectory(dir: File): Boolean = dir.deleteRecursively()
}
