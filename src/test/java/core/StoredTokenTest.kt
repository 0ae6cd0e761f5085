/*
 * Exercises the real AppDataStore and both view models from the Koin container that the
 * application starts. It writes an empty token and then a real one, and checks that the splash's
 * logged-in flag and the main view model's token follow the store.
 */
package core

import android.os.Looper
import domain.core.AppDataStore
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import presentation.base.DataStoreKeys
import presentation.screens.main.MainStateIntent
import presentation.screens.main.MainViewModel
import presentation.screens.splash.SplashViewModel

/** The objects that App's Koin container makes. */
@RunWith(RobolectricTestRunner::class)
class StoredTokenTest {
    /**
     * A getter, so each use reads the container that the current test's application started.
     */
    private val koin get() = GlobalContext.get()

    @After
    fun stopApp() = stopKoin()

    /** The view models read on the main thread: let it run until the value comes. */
    private fun <T> awaitValue(expected: T, flow: StateFlow<T>) {
        // Up to 200 tries 10 ms apart, about two seconds, before the final assert reports the
        // value actually seen.
        repeat(200) {
            // viewModelScope resumes its coroutines on the main looper, which Robolectric runs
            // only when idled.
            shadowOf(Looper.getMainLooper()).idle()
            if (flow.value == expected) return
            Thread.sleep(10)
        }
        assertEquals(expected, flow.value)
    }

    @Test
    fun theTokenIsWrittenAndReadBackAndTellsWhetherTheUserIsLoggedIn() {
        val store = koin.get<AppDataStore>()
        runBlocking { store.writeValue(DataStoreKeys.TOKEN, "") }
        // A new SplashViewModel is fetched each time, because the flag is read only on creation
        // and the binding is a factory.
        awaitValue(false, koin.get<SplashViewModel>().isLogin())

        runBlocking { store.writeValue(DataStoreKeys.TOKEN, "a token") }
        assertEquals("a token", runBlocking { store.readValue(DataStoreKeys.TOKEN) })
        awaitValue(true, koin.get<SplashViewModel>().isLogin())

        val main = koin.get<MainViewModel>()
        // setEvent only launches onEvent, so awaitValue waits for the token to arrive.
        main.setEvent(MainStateIntent.GettingToken)
        awaitValue("a token", main.token)
    }
}
