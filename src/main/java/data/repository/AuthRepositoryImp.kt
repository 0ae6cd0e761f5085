/*
 * Wraps four calls to the store API as suspend functions that return a Resource instead of
 * throwing. Each one sends a request to baseUrl through the Ktor client and decodes the body into
 * a response model. It then returns Failure when the model carries an error message and Success
 * otherwise. Exceptions raised while sending or decoding are printed and handed back as Failure.
 * Only getProfile reads the saved token from the data store and sends it as a bearer header.
 */
package data.repository

import data.model.request.LoginRequest
import data.model.request.RegisterModel
import data.model.response.LoginResponse
import data.model.response.RegisterResponse
import data.network.Resource
import domain.core.AppDataStore
import domain.repository.AuthRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import presentation.base.DataStoreKeys

/**
 * baseUrl is the store API's address; the store.api.url system property points it elsewhere.
 */
class AuthRepositoryImp(
    private val httpClient: HttpClient,
    private val appDataStoreManager: AppDataStore,
    private val baseUrl: String = System.getProperty("store.api.url") ?: "https://api.escuelajs.co/api/v1"
): AuthRepository {
    override suspend fun login(email: String, password: String): Resource<LoginResponse> {
        return try {
            val response: LoginResponse = httpClient.request("$baseUrl/auth/login") {
                setBody(LoginRequest(email = email, password = password))
                method = HttpMethod.Post
            }.body()
            // In login, any non-null message counts as an error, and the whole message becomes the
            // exception text.
            if (response.message == null) {
                Resource.Success(data = response)
            } else {
                Resource.Failure(throwable = Exception(response.message))
            }
        }catch (e: Exception){
            // The trace is printed only for local visibility, and the caller still gets the
            // exception wrapped in Failure.
            e.printStackTrace()
            Resource.Failure(throwable = e)
        }
    }

    override suspend fun register(registerModel: RegisterModel): Resource<RegisterResponse> {
        return try {
            val response: RegisterResponse = httpClient.request("$baseUrl/users") {
                setBody(registerModel)
                method = HttpMethod.Post
            }.body()
            // Here message is a collection. Null or empty means success, and otherwise only its
            // first entry becomes the error text, so a two-entry list reports just the first.
            if (response.message.isNullOrEmpty()) {
                Resource.Success(data = response)
            } else {
                Resource.Failure(throwable = Exception(response.message.elementAt(0)))
            }
        }catch (e: Exception){
            e.printStackTrace()
            Resource.Failure(throwable = e)
        }
    }

    override suspend fun getProfile(): Resource<RegisterResponse> {
        // The token is read outside the try block, so a failure while reading it reaches the
        // caller instead of turning into Failure.
        val token =  appDataStoreManager.readValue(DataStoreKeys.TOKEN)

        return try {
            val response: RegisterResponse = httpClient.request("$baseUrl/auth/profile") {
                header("Authorization", "Bearer $token")
                method = HttpMethod.Get
            }.body()

            if (response.message.isNullOrEmpty()) {
                Resource.Success(data = response)
            } else {
                Resource.Failure(throwable = Exception(response.message.elementAt(0)))
            }
        }catch (e: Exception){
            e.printStackTrace()
            Resource.Failure(throwable = e)
        }
    }

    override suspend fun updateProfile(registerModel: RegisterModel): Resource<RegisterResponse> {
        return try {
            // The target user id comes from the model itself, so it must be filled in before this
            // call, and the same model is sent as the body.
            val response: RegisterResponse = httpClient.request("$baseUrl/users/${registerModel.id}") {
                setBody(registerModel)
                method = HttpMethod.Put
            }.body()
            if (response.message.isNullOrEmpty()) {
                Resource.Success(data = response)
            } else {
                Resource.Failure(throwable = Exception(response.message.elementAt(0)))
            }
        }catch (e: Exception){
            e.printStackTrace()
            Resource.Failure(throwable = e)
        }
    }
}
