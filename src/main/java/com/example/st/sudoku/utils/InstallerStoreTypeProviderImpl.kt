package com.example.st.sudoku.utils

import android.content.Context
import com.example.st.sudoku.data.models.InstallerStoreType
import com.vorlonsoft.android.rate.StoreType

class InstallerStoreTypeProviderImpl(private val context: Context) : InstallerStoreTypeProvider {

    override fun provide(): InstallerStoreType {
        // Null when the app was sideloaded or the installer is unknown, which ends in the default
        // store type.
        val installer = context.packageManager.getInstallerPackageName(context.packageName)
        val storeType = installer?.let {
            when {
                // Samsung counts only if the Galaxy Apps package is still installed; if it was
                // removed the result falls back to the default store type.
                installer == SAMSUNG_GALAXY_APPS_PACKAGE_NAME -> getStoreTypeCheckPackageInstalled(
                    StoreType.SAMSUNG,
                    SAMSUNG_GALAXY_APPS_PACKAGE_NAME
                )
                // Amazon gets its type without an installed-package check.
                installer == AMAZON_APPSTORE_PACKAGE_NAME -> StoreType.AMAZON
                // CHINESESTORES needs any one of the listed stores installed, not necessarily the one
                // that installed the app.
                CHINESE_STORES_PACKAGES_NAMES.contains(installer) -> getStoreTypeCheckPackageInstalled(
                    StoreType.CHINESESTORES,
                    *CHINESE_STORES_PACKAGES_NAMES
                )
                else -> null
            }
        } ?: STORE_TYPE_DEFAULT
        return InstallerStoreType(installer, storeType)
    }

    /**
     * Returns storeType for the first installed package, or null when none of them is installed.
     */
    private fun getStoreTypeCheckPackageInstalled(storeType: Int, vararg packageNames: String): Int? =
        packageNames.firstOrNull { packageName -> isApplicationInstalled(packageName) }?.run { storeType }

    /**
     * getPackageInfo throws when the package is absent, so a failed call means not installed.
     */
    private fun isApplicationInstalled(packageName: String): Boolean = runCatching {
        context.packageManager.getPackageInfo(packageName, 0)
    }.isSuccess

    companion object {
        private const val STORE_TYPE_DEFAULT = StoreType.GOOGLEPLAY
    }
}
