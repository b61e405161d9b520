// Stand-in for Health Connect (androidx.health.connect:connect-client), a device service that is not on
// this device: the SDK counts as available and every permission the app asks for is granted.
package androidx.health.connect.client

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

interface PermissionController {
    suspend fun getGrantedPermissions(): Set<String>

    suspend fun revokeAllPermissions()

    companion object {
        /** Asking for permissions grants them all at once, without a screen. */
        @JvmStatic
        @JvmOverloads
        fun createRequestPermissionResultContract(
            providerPackageName: String = HealthConnectClient.DEFAULT_PROVIDER_PACKAGE_NAME
        ): ActivityResultContract<Set<String>, Set<String>> = RequestPermissions(providerPackageName)
    }
}

private class RequestPermissions(val providerPackageName: String) : ActivityResultContract<Set<String>, Set<String>>() {
    override fun createIntent(context: Context, input: Set<String>): Intent =
        Intent("androidx.health.ACTION_REQUEST_PERMISSIONS").setPackage(providerPackageName)

    override fun getSynchronousResult(context: Context, input: Set<String>): SynchronousResult<Set<String>> {
        synchronized(DeviceHealthConnect.granted) { DeviceHealthConnect.granted.addAll(input) }
        return SynchronousResult(input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Set<String> =
        synchronized(DeviceHealthConnect.granted) { DeviceHealthConnect.granted.toSet() }
}
