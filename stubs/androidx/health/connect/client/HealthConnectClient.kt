// Stand-in for Health Connect (androidx.health.connect:connect-client), a device service that is not on
// this device: the SDK counts as available and every permission the app asks for is granted.
package androidx.health.connect.client

import android.content.Context

interface HealthConnectClient {
    val permissionController: PermissionController

    companion object {
        const val DEFAULT_PROVIDER_PACKAGE_NAME = "com.google.android.apps.healthdata"
        const val SDK_UNAVAILABLE = 1
        const val SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED = 2
        const val SDK_AVAILABLE = 3

        @JvmStatic
        @JvmOverloads
        fun getSdkStatus(context: Context, providerPackageName: String = DEFAULT_PROVIDER_PACKAGE_NAME): Int =
            SDK_AVAILABLE

        @JvmStatic
        @JvmOverloads
        fun getOrCreate(context: Context, providerPackageName: String = DEFAULT_PROVIDER_PACKAGE_NAME): HealthConnectClient =
            DeviceHealthConnect
    }
}

/** The device's Health Connect: it keeps the permissions granted to the app. */
internal object DeviceHealthConnect : HealthConnectClient, PermissionController {
    val granted = mutableSetOf<String>()

    override val permissionController: PermissionController
        get() = this

    override suspend fun getGrantedPermissions(): Set<String> = synchronized(granted) { granted.toSet() }

    override suspend fun revokeAllPermissions() {
        synchronized(granted) { granted.clear() }
    }
}
