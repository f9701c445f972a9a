/*
 * Gathers app-wide constants and paths under the app's internal files directory; the object reads
 * AppApplication.instance when first used, so it must not be touched before Application.onCreate.
 */
package com.peltania.config

import com.blankj.utilcode.util.FileUtils
import com.peltania.AppApplication
import java.io.File
import java.util.Locale

object AppConfig {

    const val EXTRA_SMALL_COEFFICIENT = 0.5f

    const val SMALL_COEFFICIENT = 0.7f

    @JvmField
    val FORMAT_LOCALE: Locale = Locale.getDefault()

    val SESSIONS_FILES_DIRECTORY: File = File(AppApplication.instance.filesDir.toString() + "/session_logs/")

    private fun getTempShareLocation(): String {
        val path = getFileDir() + File.separator + "share"
        FileUtils.createOrExistsDir(path)
        return path
    }

    private fun getFileDir(): String {
        val path = AppApplication.instance.filesDir.absolutePath
        FileUtils.createOrExistsDir(path)
        return path
    }

    /**
     * Recomputed on every read, creating the share folder under filesDir if it is missing.
     */
    val STORAGE_TEMP_SHARE_FILE: String
        get() {
            return getTempShareLocation()
        }
}
