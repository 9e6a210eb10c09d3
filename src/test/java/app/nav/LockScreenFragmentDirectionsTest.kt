package app.nav

import app.nav.LockScreenFragmentDirections.ActionGlobalLockScreenFragment
import cyou.joiplay.bxglj.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LockScreenFragmentDirectionsTest {
    @Test
    fun actionCarriesItsIdAndFlag() {
        val action = ActionGlobalLockScreenFragment()
        assertEquals(R.id.action_global_lockScreenFragment, action.actionId)
        assertFalse(action.arguments.getBoolean("enableSetup", true))
        assertEquals(ActionGlobalLockScreenFragment(true), ActionGlobalLockScreenFragment(true))
        assertNotEquals(action, ActionGlobalLockScreenFragment(true))
    }
}
