package com.vellafen.openlib.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.bootstrap.AppBootstrap
import ad.request.loader.impl.QueryBuilder
import androidx.lifecycle.Observer
import app.launch.steps.ConfirmResumer
import app.launch.steps.CountReporter
import app.launch.steps.SplashFragment
import app.launch.steps.StateObserver
import app.launch.steps.ResultForwarder
import app.media.model.DialogCallback
import app.session.PermissionHelper
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

/**
 * A launch screen: sets up its window, then takes its steps one after the other (the user's consent
 * on first start, the permissions the subclass asks for, the splash ad page), then opens the subclass's
 * target and closes.
 */
abstract class SimpleStartupActivity : AppCompatActivity() {

    /** The startup steps of one launch, with the session that tells how far they got. */
    class StartupStep(val session: Session)

    class Session(private val name: String) {
        var step = 0

        fun describe(): String = "$name#$step"
    }

    val startupStep = StartupStep(Session(javaClass.simpleName))

    private val session: Session
        get() = startupStep.session

    abstract fun requiredPermissions(): Array<String>

    abstract fun setupWindow()

    abstract fun launchTarget(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow()
        lifecycleScope.launch {
            if (runSteps()) {
                launchTarget()
            }
            finish()
        }
    }

    /** True when every step went through. */
    private suspend fun runSteps(): Boolean {
        session.step = 1
        if (!AppBootstrap.isAgreed()) {
            val agreed = suspendCoroutine<Boolean> {
                PermissionHelper.requestPermissionsForResult(this, ResultForwarder<Boolean>(it))
            }
            if (!agreed) return false
            AppBootstrap.agree()
        }
        session.step = 2
        val permissions = requiredPermissions()
        suspendCoroutine<Boolean> {
            PermissionHelper.requestPermissions(this, permissions, DialogCallback { }, ConfirmResumer<Boolean>(it))
        }
        session.step = 3
        // the splash ad page, which asks for its ad once the ad positions are known; the launch goes
        // on when the page ended (closed, failed, timed out, no ad)
        val splash = SplashFragment()
        supportFragmentManager.beginTransaction().add(android.R.id.content, splash).commitNow()
        QueryBuilder.getInstance().conditions.observe(splash, StateObserver(splash))
        suspendCoroutine<Boolean> {
            val reporter = CountReporter<Int>(startupStep, it)
            splash.getObserver().result.observe(this, object : Observer<Int> {
                override fun onChanged(value: Int) {
                    splash.getObserver().result.removeObserver(this)
                    reporter.accept(value)
                }
            })
        }
        return true
    }
}
