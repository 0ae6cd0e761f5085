/*
 * Drives the container's AuthRepository against a local StoreApiServer. The tests cover
 * registering, logging in, reading the profile with the stored token and updating it, then the
 * server's error messages, then every call with the server stopped.
 */
package data.repository

import data.model.request.RegisterModel
import data.network.Resource
import domain.core.AppDataStore
import domain.repository.AuthRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import presentation.base.DataStoreKeys
import storeapi.StoreApiServer

/** The repository that App's Koin container makes, pointed at the stand-in store API. */
@RunWith(RobolectricTestRunner::class)
class AuthRepositoryImpTest {
    private val server = StoreApiServer()
    private lateinit var repository: AuthRepository
    private lateinit var store: AppDataStore

    @Before
    fun pointAtTheStandIn() {
        server.start()
        // The server's url is set as a system property before the repository is taken from the
        // container.
        System.setProperty("store.api.url", server.url)
        repository = GlobalContext.get().get()
        store = GlobalContext.get().get()
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("store.api.url")
        // Clearing the property and stopping Koin keep this server's url and this container out of
        // the next test.
        stopKoin()
    }

    /**
     * The cast throws ClassCastException, failing the test, when the call returned a Failure.
     */
    private fun <T> success(resource: Resource<T>) = (resource as Resource.Success<T>).data

    /**
     * Likewise, this cast fails the test when the call succeeded.
     */
    private fun failureMessage(resource: Resource<*>) = (resource as Resource.Failure).throwable.message

    private val user = RegisterModel(name = "Mona", email = "mona@example.com", password = "secret", avatar = "a.png")

    @Test
    fun registerLogInReadTheProfileWithTheStoredTokenAndUpdateIt() = runBlocking {
        val id = success(repository.register(user)).id

        // getProfile takes no token argument, so the login token is written to the store, where
        // the repository reads it.
        val token = success(repository.login("mona@example.com", "secret")).access_token!!
        store.writeValue(DataStoreKeys.TOKEN, token)
        val profile = success(repository.getProfile())
        assertEquals(id to "Mona", profile.id to profile.name)

        // Only id and name are set. The email coming back unchanged shows that the update kept the
        // other fields.
        val updated = success(repository.updateProfile(RegisterModel(id = id, name = "Mona Ali")))
        assertEquals("Mona Ali" to "mona@example.com", updated.name to updated.email)
    }

    @Test
    fun theServersMessageComesBackAsTheFailure() = runBlocking {
        // The server's message becomes the message of the Failure's throwable.
        assertEquals("email must be an email", failureMessage(repository.register(user.copy(email = "mona"))))

        repository.register(user)
        assertEquals("Unauthorized", failureMessage(repository.login("mona@example.com", "wrong")))

        // A token the server rejects fails getProfile with the same message as a wrong password.
        store.writeValue(DataStoreKeys.TOKEN, "not a token")
        assertEquals("Unauthorized", failureMessage(repository.getProfile()))
    }

    @Test
    fun withTheServerGoneEachCallReturnsAFailureInsteadOfThrowing() = runBlocking {
        // The server is stopped before any call, so every request meets a closed port.
        server.stop()
        store.writeValue(DataStoreKeys.TOKEN, "a token")
        assertTrue(repository.login("mona@example.com", "secret") is Resource.Failure)
        assertTrue(repository.register(user) is Resource.Failure)
        assertTrue(repository.getProfile() is Resource.Failure)
        assertTrue(repository.updateProfile(user.copy(id = 1)) is Resource.Failure)
    }
}
