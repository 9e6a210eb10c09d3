package app.notify

import org.junit.Assert.*
import org.junit.Test
import provider.ValueProvider

class LazyProviderSetTest {
    @Test
    fun providersAreQueuedUntilFilledThenAddedAtOnce() {
        val set = LazyProviderSet<String>()
        UpdateNotifyTask(set, 0, ValueProvider { "queued" }).run()
        assertNull(set.values)
        assertEquals(setOf("queued"), set.get())

        UpdateNotifyTask(set, 0, ValueProvider { "late" }).run()
        assertEquals(setOf("queued", "late"), set.values)
    }
}
