/*
 * Supplies a Koin module holding one shared Android Ktor HTTP engine.
 */
package core

import io.ktor.client.engine.android.Android

import org.koin.dsl.module

fun platformModule() = module {
    single { Android.create() }
}
