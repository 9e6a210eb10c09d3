package cyou.joiplay.joiplay.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.ui.ButtonClickListener
import cyou.joiplay.bxglj.R
import java.io.File

class SettingsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val button = Button(requireContext())
        button.setText(R.string.clear_runtime_packages)
        val engines = File(requireContext().filesDir, "runtimes").listFiles()?.filter { it.isDirectory }?.map { it.name }
        button.setOnClickListener(ButtonClickListener(this, button, engines ?: emptyList<String>(), 2))
        return button
    }
}
