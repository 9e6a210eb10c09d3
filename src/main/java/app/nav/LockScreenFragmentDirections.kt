/*
 * Describes the global navigation action to the lock screen. The action id comes from a resource,
 * and the only argument, enableSetup, is written into a new Bundle each time arguments is read.
 */
package app.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import cyou.joiplay.bxglj.R

public class LockScreenFragmentDirections {

  public class ActionGlobalLockScreenFragment(
    public val enableSetup: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_lockScreenFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("enableSetup", this.enableSetup)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalLockScreenFragment) return false
      if (enableSetup != other.enableSetup) return false
      return true
    }

    public override fun hashCode(): Int {
      // The hash is 1 for true and 0 for false, which matches equals comparing only enableSetup.
      return if (enableSetup) 1 else 0
    }

    public override fun toString(): String {
      return "ActionGlobalLockScreenFragment(enableSetup=$enableSetup)"
    }
  }

  public companion object
}
