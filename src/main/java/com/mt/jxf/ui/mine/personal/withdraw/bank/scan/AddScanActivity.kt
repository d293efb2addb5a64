/*
 * Runs a camera screen that recognises either a bank card or, through ZXing, a code, and returns
 * the recognised text to the screen that opened it. A camera hit or a decoded gallery image passes
 * its text to `viewModel.onScanSuccess`. `observeScanResult` collects the resulting state: a
 * `Success` sets `RESULT_OK` with the text and finishes, and an `Error` shows a toast.
 * `isScanBankCard` selects the mode and is read while `initView` sets up the scanner and buttons.
 * The scanner view is paused and resumed together with the activity.
 */
package com.mt.jxf.ui.mine.personal.withdraw.bank.scan

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Vibrator
import android.provider.MediaStore
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.utils.ToastUtils
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.databinding.ActivityScannerBinding
import com.shouzhong.scanner.ScannerUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/mine/addScanner")
class AddScanActivity : Hilt_AddScanActivity<ActivityScannerBinding>(R.layout.activity_scanner) {

    /**
     * Filled from the route extra named isScanBankCard; true enables bank-card recognition and
     * hides the album button, false enables code scanning with album picking.
     */
    @JvmField
    @Autowired(name = "isScanBankCard")
    var isScanBankCard: Boolean = false

    private val viewModel: AddScanViewModel by viewModels()
    /**
     * Path taken from the picked image's MediaStore DATA column; stays null until a picked image
     * resolves to a row.
     */
    private var tempIdCardPath: String? = null
    /**
     * Request code linking the gallery pick to the branch in onActivityResult.
     */
    private val SELECTET_IMAGE = 100
    /**
     * Obtained on the first successful scan, then reused; cancelled and cleared in onDestroy.
     */
    private var vibrator: Vibrator? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        val binding = binding
        StatusBarUtils.setTranslucentForImageView(this, 0, binding.statusBar)
        ThemeManager.updateStatusBar(this)
        binding.setLifecycleOwner(this)

        setupScannerView()
        bindActions()
        observeScanResult()
    }

    private fun setupScannerView() {
        binding.scannerView.apply {
            // Exactly one recognizer is switched on: bank card when isScanBankCard is true, ZXing
            // otherwise.
            setShouldAdjustFocusArea(true)
            setEnableBankCard(isScanBankCard)
            setEnableZXing(!isScanBankCard)
            setViewFinder(com.mt.jxf.ui.mine.personal.withdraw.bank.scan.ViewFinder(context))
            setSaveBmp(false)
            setRotateDegree90Recognition(true)
            // Each recognition vibrates and hands the raw text on; null or blank text becomes an
            // Error state, so the screen stays open.
            setCallback { result ->
                startVibrator()
                viewModel.onScanSuccess(result.data)
            }
        }
    }

    private fun bindActions() {
        binding.closeIv.setOnClickListener { finish() }
        binding.flashSwitchIv.setOnClickListener {
            val isTorchOn = binding.scannerView.isFlashOn
            binding.scannerView.setFlash(!isTorchOn)
            binding.flashSwitchIv.setImageResource(R.mipmap.ic_flash_off)
        }
        binding.scannerFromAlbumIv.setOnClickListener {
            // Picking from the album only works in code mode; in bank-card mode the button is also
            // hidden below.
            if (!isScanBankCard) {
                val intent = Intent(Intent.ACTION_PICK).apply {
                    type = "image/*"
                }
                startActivityForResult(intent, SELECTET_IMAGE)
            }
        }
        binding.bankCardTip.visibility = if (isScanBankCard) View.VISIBLE else View.GONE
        binding.scannerFromAlbumIv.visibility = if (isScanBankCard) View.GONE else View.VISIBLE
    }

    private fun observeScanResult() {
        // Collects only while the activity is at least started; the StateFlow first delivers Idle,
        // which the else branch ignores.
        lifecycleScope.launchWhenStarted {
            viewModel.scanResult.collect { state ->
                when (state) {
                    is ScanResultState.Success -> {
                        // The caller reads the recognised text back under the extra key
                        // scanResult.
                        val intent = Intent().apply {
                            putExtra("scanResult", state.result)
                        }
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                    is ScanResultState.Error -> ToastUtils.showCustomToast(state.message, context = this@AddScanActivity)
                    else -> Unit
                }
            }
        }
    }

    private fun startVibrator() {
        if (vibrator == null) {
            vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        vibrator?.vibrate(300, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful pick that carries data is handled; every result still reaches super
        // below.
        if (requestCode == SELECTET_IMAGE && resultCode == RESULT_OK && data != null) {
            val selectedImage = data.data
            if (selectedImage != null) {
                // The content URI is resolved to a file path because BitmapFactory.decodeFile
                // needs a path.
                val filePathColumns = arrayOf(MediaStore.Images.Media.DATA)
                val cursor: Cursor? = contentResolver.query(
                    selectedImage,
                    filePathColumns,
                    null,
                    null,
                    null
                )
                cursor?.use {
                    // An empty cursor or a missing DATA column leaves tempIdCardPath unchanged and
                    // skips decoding.
                    if (!it.moveToFirst()) return@use
                    val columnIndex = it.getColumnIndex(filePathColumns[0])
                    if (columnIndex < 0) return@use
                    tempIdCardPath = it.getString(columnIndex)
                    it.close()

                    // Whatever text ScannerUtils returns takes the same view-model path as a
                    // camera hit, so a null or blank value shows the error toast.
                    val scanResult = ScannerUtils.decodeCode(BitmapFactory.decodeFile(tempIdCardPath))
                    viewModel.onScanSuccess(scanResult)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Stops any vibration still running when the screen is destroyed.
        vibrator?.cancel()
        vibrator = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause and is mirrored by scannerView.onResume() on every resume.
        binding.scannerView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.scannerView.onResume()
    }
}
