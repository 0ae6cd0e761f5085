package com.myapplication

import android.app.Application

import core.appModule
import core.platformModule

import org.koin.android.ext.koin.androidContext
import org.koin.core.component.KoinComponent
import org.koin.core.context.startKoin

class App : Application(), KoinComponent {
    override fun onCreate() {
        super.onCreate()
        // Implementing KoinComponent starts no container by itself; this starts the one that
        // koinInject() reads.
        startKoin {
            androidContext(this@App)
            modules(platformModule(), appModule())
        }
    }
}
