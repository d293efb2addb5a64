/*
 * Full-screen capture screen that returns its outcome to the launching activity through setResult.
 * It reads the "output" extra as the target file URI, configures a FlowCameraView and listens for
 * results: a photo returns "_TAG" "image" with size, path and name, a video returns "_TAG" "video"
 * with path, duration and whether the time limit was hit, and the left button returns
 * RESULT_CANCELED. Each of these paths calls finish right after setting its result.
 */
package com.renvovan.rainbowchat.logic.camera

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.hbzhou.open.flowcamera.FlowCameraView
import com.hbzhou.open.flowcamera.listener.FlowCameraListener
import com.renvovan.rainbowchat.R
import com.renvovan.rainbowchat.m.YYIMManager
import com.renvovan.rainbowchat.utils.Logger
import java.io.File

class CameraActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requestWindowFeature must run before setContentView, which is why the window is set up
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)

        setContentView(R.layout.activity_camera)


        // Launching without extras throws here, so callers must pass a Bundle carrying "output".
        val bundle = intent.extras!!
        val output = bundle.getString("output")
        Logger.verbose(TAG, "$output")
        val flowCameraView = findViewById<FlowCameraView>(R.id.flowCamera)!!
        flowCameraView.provider = YYIMManager.getFileProviderSuffix()
        flowCameraView.phoneFileUri  = Uri.parse("$output")
        // Ties the camera to this activity's lifecycle so it starts and stops with the screen.
        flowCameraView.setBindToLifecycle(this)
        flowCameraView.captureMode = 259
        flowCameraView.recordVideoMaxTime = 10
        flowCameraView.setFlowCameraListener(object : FlowCameraListener {
            override fun success(file: File) {
                val intent = Intent()
                intent.putExtra("_TAG", "image")
                intent.putExtra("_file_size", file.length())
                intent.putExtra("_file_path", file.absolutePath)
                intent.putExtra("_file_name", file.name)

                // 回调结果
                setResult(RESULT_OK, intent)
                finish()
            }
            // Plain helper inside the listener, called only from recordSuccess; note the video
            // keys ("path", "duration") differ from the photo keys ("_file_path" and others), so
            // the caller must branch on "_TAG".
            fun handleRecordSuccess(file: File, duration: Long, reachedMaxRecordTime: Boolean) {
                val intent = Intent()
                intent.putExtra("_TAG", "video")
                intent.putExtra("path", file.absolutePath)
                intent.putExtra("duration", duration)
                intent.putExtra("reachedMaxRecordTime", reachedMaxRecordTime)

                // 回调结果
                setResult(RESULT_OK, intent)
                finish()
            }
            override fun recordSuccess(file: File, duration: Long, reachedMaxRecordTime: Boolean) {
                handleRecordSuccess(file, duration, reachedMaxRecordTime)
            }
            override fun onError(videoCaptureError: Int, message: String, cause: Throwable?) {
            }
        })
        // Inside this lambda, this refers to the activity.
        flowCameraView.setLeftClickListener { cancelAndFinish(this) }
    }

    companion object {
        private const val TAG = "CameraActivity"

        /**
         * 取消并finish掉当前的Activity。
         */
        private fun cancelAndFinish(activity: CameraActivity) {
            // The original launch intent is handed back as the result data.
            activity.setResult(android.app.Activity.RESULT_CANCELED, activity.intent)
            //finish会调用到onActivitResult方法中
            activity.finish()
        }
    }
}
