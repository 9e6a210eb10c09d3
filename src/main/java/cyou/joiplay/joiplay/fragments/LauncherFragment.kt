package cyou.joiplay.joiplay.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.ui.ButtonClickListener
import cyou.joiplay.joiplay.html.HTMLActivity
import launcher.LaunchItem
import org.json.JSONObject

class LauncherFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val games = arrayOf(requireContext().assets.open("games.json").reader().use { it.readText() })
        val list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        games.forEachIndexed { index, game ->
            val title = JSONObject(game).getString("title")
            val button = Button(requireContext())
            button.text = title
            button.setOnClickListener(ButtonClickListener(this, games, LaunchItem(index, title), 1))
            list.addView(button)
        }
        return list
    }

    companion object {
        fun onItemClick(fragment: LauncherFragment, games: Array<String>, item: LaunchItem) {
            val context = fragment.requireContext()
            val intent = Intent(context, HTMLActivity::class.java)
            intent.putExtra("game", games[item.index])
            intent.putExtra("settings", context.assets.open("settings.json").reader().use { it.readText() })
            fragment.startActivity(intent)
        }
    }
}
