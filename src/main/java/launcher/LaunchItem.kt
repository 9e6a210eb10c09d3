package launcher

class LaunchItem(val index: Int, val title: String)
