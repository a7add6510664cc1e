package com.hello.android

import org.junit.Assert.assertEquals
import org.junit.Test

class SmokeTest : AppTest() {
    @Test
    fun firstStartEndsOnLogin() {
        val splash = AppDriver.launch(SplashActivity::class.java)
        AppDriver.settle(5000) { splash.isFinishing }
        assertEquals(LoginActivity::class.java, AppDriver.next()!!.javaClass)
    }

    @Test
    fun secondTestAlsoStartsClean() {
        val splash = AppDriver.launch(SplashActivity::class.java)
        AppDriver.settle(5000) { splash.isFinishing }
        assertEquals(LoginActivity::class.java, AppDriver.next()!!.javaClass)
    }
}
