package com.galravan.tools.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import com.galravan.tools.R
import com.galravan.tools.utils.DeviceInfo
import kotlinx.android.synthetic.main.activity_device_info.*
import luyao.util.ktx.base.BaseActivity
import luyao.util.ktx.ext.permission.OooO00o_2

class DeviceInfoActivity : BaseActivity() {

    override fun getLayoutResId() = R.layout.activity_device_info

    /**
     * Needed only for the IMEI, MEID and serial reads.
     */
    private val permission = Manifest.permission.READ_PHONE_STATE

    /**
     * Suppressed because those reads sit inside the OooO0o block passed with this permission to
     * OooO00o_2.OooO0Oo, not behind an explicit check.
     */
    @SuppressLint("MissingPermission")
    private fun checkPermissions() {
        OooO00o_2.OooO0Oo(this, arrayOf(permission)) {
            OooO0o {
                imei.text = DeviceInfo.getImei(this@DeviceInfoActivity)
                meid.text = DeviceInfo.getMeid(this@DeviceInfoActivity)
                sn.text = DeviceInfo.getSerial()
            }
        }
    }

    override fun initView() {
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        mToolbar.title = "设备信息"
    }

    private fun setDeviceInfo() {
        brand.text = DeviceInfo.getBrand()
        display2.text = DeviceInfo.getDisplay()
        product.text = DeviceInfo.getProduct()
        device.text = DeviceInfo.getDevice()
        board.text = DeviceInfo.getBoard()
        model.text = DeviceInfo.getModel()
        manufacturer.text = DeviceInfo.getManufacturer()
        bootloader.text = DeviceInfo.getBootloader()
        hardware.text = DeviceInfo.getHardware()
        // Prints the ABI array as, e.g., "[arm64-v8a, armeabi-v7a]".
        abis.text = DeviceInfo.getSupportedAbis()!!.contentToString()
        radioVersion.text = Build.getRadioVersion()
        api.text = DeviceInfo.getSdkInt().toString()
        version.text = DeviceInfo.getReleaseVersion()
        os.text = DeviceInfo.getKernelVersion()
        macAddress.text = DeviceInfo.getMacAddress()
        // Shows the width first, e.g. "1080 * 2340".
        screen.text = String.format("%s * %s", DeviceInfo.getScreenWidth(this), DeviceInfo.getScreenHeight(this))
        ram.text = DeviceInfo.getMemoryUsage(this)
        rom.text = DeviceInfo.getStorageUsage(this)
    }

    /**
     * setDeviceInfo does not wait on the permission request. Every other field is filled whatever
     * its outcome.
     */
    override fun initData() {
        checkPermissions()
        setDeviceInfo()
    }
}
