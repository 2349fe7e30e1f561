/*
 * Shows a read-only page of device properties read from DeviceInfo2, MemoryStorageInfo and Build.
 * Each TextView is looked up lazily on first access, so the layout from getLayoutResId must
 * already be set before any of them is touched. initData first starts a READ_PHONE_STATE request
 * whose granted callback fills the IMEI, MEID and serial fields. It then fills every other field
 * right away, because those values need no permission. If the permission is denied, the three
 * identifier fields keep whatever text the layout gives them.
 */
package com.galravan.tools.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import com.galravan.tools.R
import com.galravan.tools.utils.DeviceInfo2
import com.galravan.tools.utils.MemoryStorageInfo
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import luyao.util.ktx.base.BaseActivity
import luyao.util.ktx.ext.permission.PermissionExtKt

class DeviceInfoActivity : BaseActivity() {

    /**
     * requireViewById throws when the id is missing from the current layout instead of returning
     * null, so a layout without one of these ids fails on first access.
     */
    private val mToolbar: Toolbar by lazy { ActivityCompat.requireViewById<Toolbar>(this, R.id.mToolbar) }
    private val imei: TextView by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.imei) }
    private val meid: TextView by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.meid) }
    private val sn: TextView by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.sn) }
    private val brand: TextView by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.brand) }
    private val display2: TextView by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.display2) }
    private val product: TextView by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.product) }
    private val device: TextView by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.device) }
    private val board: TextView by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.board) }
    private val model: TextView by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.model) }
    private val manufacturer: TextView by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.manufacturer) }
    private val bootloader: TextView by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.bootloader) }
    private val hardware: TextView by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.hardware) }
    private val abis: TextView by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.abis) }
    private val radioVersion: TextView by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.radioVersion) }
    private val api: TextView by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.api) }
    private val version: TextView by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.version) }
    private val os: TextView by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.os) }
    private val macAddress: TextView by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.macAddress) }
    private val screen: TextView by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.screen) }
    private val ram: TextView by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.ram) }
    private val rom: TextView by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.rom) }

    override fun getLayoutResId() = R.layout.activity_device_info

    /**
     * Needed only for the three identifier reads in checkPermissions, not for the other fields.
     */
    private val permission = Manifest.permission.READ_PHONE_STATE

    /**
     * Suppressed because those reads sit inside the onGranted block passed with this permission to
     * PermissionExtKt.request, not behind an explicit check.
     */
    @SuppressLint("MissingPermission")
    private fun checkPermissions() {
        // The result may arrive after this method returns, so these fields can fill after
        // setDeviceInfo has run.
        PermissionExtKt.request(this, arrayOf(permission)) {
            it.onGranted {
                // The qualified this passes the activity as the Context, because the code runs
                // inside the request lambdas.
                imei.text = DeviceInfo2.getImei(this@DeviceInfoActivity)
                meid.text = DeviceInfo2.getMeid(this@DeviceInfoActivity)
                sn.text = DeviceInfo2.getSerial()
            }
        }
    }

    override fun initView() {
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        // The title is a fixed string literal, not a string resource.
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
        // The !! throws if the array is null. contentToString turns an array such as arm64-v8a and
        // armeabi-v7a into "[arm64-v8a, armeabi-v7a]".
        abis.text = DeviceInfo2.getSupportedAbis()!!.contentToString()
        // Build.getRadioVersion can return null, and a TextView given null text shows nothing.
        radioVersion.text = Build.getRadioVersion()
        // The SDK level is a number, so it is turned into a string: for example, 33 becomes "33".
        api.text = DeviceInfo2.getSdkInt().toString()
        version.text = DeviceInfo2.getRelease()
        os.text = DeviceInfo2.getKernelVersion()
        macAddress.text = DeviceInfo2.getMacAddress()
        // Width and height are joined with " * ": for example, 1080 and 2400 give "1080 * 2400".
        screen.text = String.format("%s * %s", DeviceInfo2.getScreenWidth(this), DeviceInfo2.getScreenHeight(this))
        ram.text = MemoryStorageInfo.getRamInfo(this)
        rom.text = MemoryStorageInfo.getStorageInfo(this, 0)
    }

    override fun initData() {
        // The permission request starts first but only runs its reads once granted. setDeviceInfo
        // fills the other fields at once, whatever the request's outcome.
        checkPermissions()
        setDeviceInfo()
    }
}
