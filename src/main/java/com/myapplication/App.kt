package com.myapplication

import android.app.Application

import org.koin.core.component.KoinComponent

class App : Application(), KoinComponent {
    override fun onCreate() {
        // Only calls the superclass; implementing KoinComponent starts no Koin container by
        // itself.
        super.onCreate()
    }
}
