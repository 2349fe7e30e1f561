package com.galravan.tools.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import com.galravan.tools.R
import com.galravan.tools.utils.DeviceInfo2
import com.galravan.tools.utils.MemoryStorageInfo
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
            it.OooO0o {
                imei.text = DeviceInfo2.getImei(this@DeviceInfoActivity)
                meid.text = DeviceInfo2.getMeid(this@DeviceInfoActivity)
                sn.text = DeviceInfo2.getSerial()
            }
        }
    }

    override fun initView() {
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        mToolbar.title = "设备信息"
    }

    private fun setDeviceInfo() {
        brand.text = DeviceInfo2.getBrand()
        display2.text = DeviceInfo2.getDisplay()
        product.text = DeviceInfo2.getProduct()
        device.text = DeviceInfo2.getDevice()
        board.text = DeviceInfo2.getBoard()
        model.text = DeviceInfo2.getModel()
        manufacturer.text = DeviceInfo2.getManufacturer()
        bootloader.text = DeviceInfo2.getBootloader()
        hardware.text = DeviceInfo2.getHardware()
        // Prints the ABI array as, e.g., "[arm64-v8a, armeabi-v7a]".
        abis.text = DeviceInfo2.getSupportedAbis()!!.contentToString()
        radioVersion.text = Build.getRadioVersion()
        api.text = DeviceInfo2.getSdkInt().toString()
        version.text = DeviceInfo2.getRelease()
        os.text = DeviceInfo2.getKernelVersion()
        macAddress.text = DeviceInfo2.getMacAddress()
        // Shows the width first, e.g. "1080 * 2340".
        screen.text = String.format("%s * %s", DeviceInfo2.getScreenWidth(this), DeviceInfo2.getScreenHeight(this))
        ram.text = MemoryStorageInfo.getRamInfo(this)
        rom.text = MemoryStorageInfo.getStorageInfo(this, 0)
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
