/*
 * Handles a view click according to kind, casting target, first and second to what each case
 * needs. Kind 0 runs the controller's close callback, plays the touch animation on the pressed
 * button and shows a yes/no close dialog. In that dialog, the yes button is handled by
 * CloseGameListener with the controller. Kind 1 forwards to the launcher fragment's item click
 * handler. Any other kind shows a message and then deletes the runtime package directory of each
 * listed engine.
 */
package app.ui

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import cyou.joiplay.joipad.GamePadController
import cyou.joiplay.joipad.R
import cyou.joiplay.joipad.view.GamePadButton
import cyou.joiplay.joiplay.fragments.LauncherFragment
import cyou.joiplay.joiplay.fragments.SettingsFragment
import cyou.joiplay.joiplay.utilities.FileUtils
import cyou.joiplay.joiplay.utilities.LauncherUtils
import cyou.joiplay.joiplay.utilities.RuntimePackage
import launcher.LaunchItem
import java.io.File

/**
 * Click handler shared by the game pad close button (kind 0), launcher items (kind 1)
 * and the settings button that clears runtime packages (any other kind).
 */
class ButtonClickListener(
    val target: Any,
    val first: Any,
    val second: Any,
    val kind: Int
) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val controller = target as GamePadController
                val context = first as Context
                val button = second as GamePadButton
                // The callback is optional; when it is null, the animation and the dialog still
                // appear.
                controller.closeClickCallback?.onCloseClick()
                button.startAnimation(AnimationUtils.loadAnimation(context, R.anim.button_touch))
                AlertDialog.Builder(context).setTitle(R.string.close).setMessage(R.string.close_game_message).setNegativeButton(R.string.no, DismissDialogListener()).setPositiveButton(R.string.yes, CloseGameListener(controller)).create().show()
            }
            1 -> {
                LauncherFragment.onItemClick(target as LauncherFragment, first as Array<String>, second as LaunchItem)
            }
            else -> {
                val fragment = target as SettingsFragment
                val clearRuntimeButton = first as Button
                val engines = second as List<String>
                // The message is shown before any deletion, and the deletion runs on a
                // background thread so that large runtimes don't freeze the screen.
                LauncherUtils.showMessage(fragment.requireContext(), clearRuntimeButton.getRootView(), cyou.joiplay.bxglj.R.string.clearing_runtime_packages)
                // The context is taken here on the main thread so the background thread never
                // calls requireContext. That call throws once the fragment is detached.
                val context = fragment.requireContext()

                Thread {
                    for (engine in engines) {
                        val runtimePackage = RuntimePackage(context, engine)
                        // A failure for one engine is swallowed, so the loop goes on with the
                        // remaining engines.
                        try {
                            val runtime = File(runtimePackage.path())
                            // Engines whose runtime directory does not exist are skipped.
                            if (runtime.exists()) {
                                FileUtils.deleteDirectory(runtime)
                            }
                        } catch (err: Exception) {
                            // ignore
                        }
                    }
                }.start()
            }
        }
    }
}
