/*
 * Starts Engine, then takes the router, service locator and Gson from the Hilt singleton component
 * and uses them to make QYApp.get() return an instance. It first calls the companion's
 * three-argument provide method and, if that throws, constructs QYApp and writes its fields
 * directly. Every stage runs inside runCatching, so a failure is logged or dropped rather than
 * thrown to the host. Only a missing dependency entry point ends the sequence early.
 */
package com.mt.jxf.sdk.initializer

import android.app.Application
import android.util.Log
import com.norvonor.runtime.Engine
import com.norvonor.runtime.QYApp
import com.welvarix.sport.sdk.core.App
import dagger.hilt.android.EntryPointAccessors

/**
 * 确保宿主集成场景下 Engine、App.get() 与 QYApp.get() 均可用。
 *
 * 关键点：各阶段出错都吞掉继续（拿不到 Hilt 依赖时放弃），不让宿主 Application 因为 SDK 而崩。
 */
object SdkRuntimeEnsure {
    /**
     * Read without the lock on the fast path and written only under it, so volatile lets other
     * threads see the final assignment.
     */
    @Volatile private var initialized = false

    @JvmStatic
    fun ensure(application: Application) {
        if (initialized) return
        synchronized(SdkRuntimeEnsure::class.java) {
            // The second check under the lock stops two threads that both passed the first check
            // from running the sequence twice.
            if (initialized) return

            // 初始化 Engine
            runCatching {
                // A failure here is logged, and the Hilt lookups below still run.
                Engine.initialize(application)
                Log.i("JXF-SDK-Init", "[Ensure] Engine.initialize OK")
            }.onFailure { Log.e("JXF-SDK-Init", "[Ensure] Engine.initialize FAILED: ${it.message}", it) }

            // 拿到 Hilt 注入的静态依赖
            val depsResult: Result<RuntimeDepsEntryPoint?> = runCatching {
                EntryPointAccessors.fromApplication(application, RuntimeDepsEntryPoint::class.java)
            }
            depsResult.onFailure { it.message }
            // Returning here skips the assignment at the end, so initialized stays false and a
            // later ensure call repeats the whole sequence, including Engine.initialize.
            val deps = depsResult.getOrNull() ?: run {
                Log.e("JXF-SDK-Init", "[Ensure] deps NULL, abort")
                return
            }

            // 通过 EntryPoint 触发 App 与 QYApp 的装配
            runCatching {
                // These calls are made for their side effect of having Hilt build the App and
                // QYApp bindings.
                val ep = EntryPointAccessors.fromApplication(application, SportAppEntryPoint::class.java)
                // 触发 sportApp 装配
                val sportApp = ep.sportApp()
                // 触发 qyApp 装配
                ep.qyApp()
                Log.i("JXF-SDK-Init", "[Ensure] qyApp EntryPoint OK")
            }.onFailure { it.message }

            // 通过反射调用 QYApp.Companion.provide 注入依赖
            runCatching {
                // Matches on the name and a parameter count of three and takes the first hit; the
                // arguments are passed in router, locator, Gson order.
                val m = QYApp.Companion::class.java.declaredMethods.firstOrNull { it.name == "provide" && it.parameterCount == 3 }
                    ?: throw NoSuchMethodException("QYApp.Companion.provide(*,*,*) not found")
                m.isAccessible = true
                m.invoke(QYApp.Companion, deps.appRouter(), deps.qyServiceLocator(), deps.qyGson())
                // If get() throws after provide, control also moves to the fallback below.
                QYApp.get()
                Log.i("JXF-SDK-Init", "[Ensure] QYApp.provide reflect OK")
            }.onFailure {
                it.message

                // 再兜底：直接构造单例
                runCatching {
                    // Needs a no-arg constructor and fields named appRouter, serviceLocator, gson
                    // and instance.
                    val inst = QYApp::class.java.getDeclaredConstructor().newInstance()
                    val ai = QYApp::class.java.getDeclaredField("appRouter").apply { isAccessible = true }
                    ai.set(inst, deps.appRouter())
                    val si = QYApp::class.java.getDeclaredField("serviceLocator").apply { isAccessible = true }
                    si.set(inst, deps.qyServiceLocator())
                    val gi = QYApp::class.java.getDeclaredField("gson").apply { isAccessible = true }
                    gi.set(inst, deps.qyGson())
                    val ii = QYApp::class.java.getDeclaredField("instance").apply { isAccessible = true }
                    // The instance field is set with a null receiver, so it has to be static; the
                    // other three fields are set on the new object.
                    ii.set(null, inst)
                    Log.i("JXF-SDK-Init", "[Ensure] QYApp.instance set by fallback OK")
                }.onFailure { it.message }
            }

            // 兜底检查：App/QYApp 单例是否就绪
            runCatching { App.get() }
                .onFailure { Log.e("JXF-SDK-Init", "[Ensure] App.instance NOT READY: ${it.message}") }
            runCatching { QYApp.get() }
                .onFailure { Log.e("JXF-SDK-Init", "[Ensure] QYApp.instance NOT READY: ${it.message}") }

            initialized = true
        }
    }
}
