/*
 * Builds the Koin module for the app's shared objects. It holds one HttpClient, one AppDataStore
 * and one AuthRepository for the whole app, and makes a new view model on each request. The client
 * resolves an HttpClientEngine through get(), so that engine must be in the same container when
 * the client is first made.
 */
package core

import data.repository.AuthRepositoryImp
import domain.core.AppDataStore
import domain.repository.AuthRepository
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import presentation.screens.main.MainViewModel
import presentation.screens.splash.SplashViewModel

/**
 * The app's own objects; the HTTP engine comes from platformModule().
 */
fun appModule() = module {
    single {
        HttpClient(get<HttpClientEngine>()) {
            install(ContentNegotiation) {
                // ignoreUnknownKeys lets responses carry fields that the models lack without
                // failing decoding.
                json(Json { ignoreUnknownKeys = true })
            }
            // Every request sends a JSON content type unless the call sets its own.
            defaultRequest { contentType(ContentType.Application.Json) }
        }
    }
    single<AppDataStore> { AppDataStoreManager(androidApplication()) }
    single<AuthRepository> { AuthRepositoryImp(get(), get()) }
    // factory makes a new instance on each lookup, so screens never share one view model's state.
    factory { MainViewModel(get()) }
    factory { SplashViewModel(get()) }
}
