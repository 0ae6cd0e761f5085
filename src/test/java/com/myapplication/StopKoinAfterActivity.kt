package com.myapplication

import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin

/**
 * App starts Koin with each test's application. Given as the outer rule (order 0), this stops it
 * once the Compose rule has closed the activity, so the next test's App can start it again.
 */
object StopKoinAfterActivity : ExternalResource() {
    override fun after() = stopKoin()
}
