/*
 * Holds the app, device and SDK details plus a consent object and an optional coppa flag, and
 * serializes them into a JSON request body as bytes. toJsonBytes passes the whole request to the
 * app, device and sdk JSON builders, then adds consent, coppa and the fixed version string under
 * the key ver.
 */
package com.appodeal.consent.networking

import com.appodeal.ads.ext.jsonObject
import org.json.JSONObject

internal class ConsentRequest(
    val app: AppInfo,
    val device: DeviceInfo,
    val sdk: SdkInfo,
    val consent: JSONObject,
    val coppa: Boolean?,
) {

    val version = "3.4.0-beta.1"

    /**
     * The nested builders receive this entire request rather than their own section, so each of
     * them can read any field. toByteArray encodes the text as UTF-8.
     */
    fun toJsonBytes(): ByteArray {
        // JSONObject.toString() may return null, in which case an empty body is sent
        return jsonObject {
            hasObject("app", jsonObject(AppJson(this@ConsentRequest)))
            hasObject("device", jsonObject(DeviceJson(this@ConsentRequest)))
            hasObject("sdk", jsonObject(SdkJson(this@ConsentRequest)))
            hasObject("consent", consent)
            hasValue("coppa", coppa)
            hasValue("ver", version)
        }.toString()?.toByteArray() ?: ByteArray(0)
    }

    internal class AppInfo(
        val key: String,
        val packageName: String,
        val packageVersion: String,
        val extra: String?,
    )

    /**
     * Device section of the request; only gaid may be null.
     */
    internal class DeviceInfo(
        val idfa: String,
        val limitAdTracking: Boolean,
        val gaid: String?,
        val type: String,
        val locale: String,
        val screenWidth: Int,
        val screenHeight: Int,
        val density: Float,
        val model: String,
        val make: String,
        val os: String,
        val osv: String,
        val colorTheme: String,
    ) {

        /**
         * Secondary constructor for callers that have no gaid. It passes null for gaid and every
         * other argument through unchanged.
         */
        constructor(
            idfa: String,
            limitAdTracking: Boolean,
            type: String,
            locale: String,
            screenWidth: Int,
            screenHeight: Int,
            density: Float,
            model: String,
            make: String,
            os: String,
            osv: String,
            colorTheme: String,
        ) : this(
            idfa = idfa,
            limitAdTracking = limitAdTracking,
            gaid = null,
            type = type,
            locale = locale,
            screenWidth = screenWidth,
            screenHeight = screenHeight,
            density = density,
            model = model,
            make = make,
            os = os,
            osv = osv,
            colorTheme = colorTheme,
        )
    }

    /**
     * Both fields are nullable, so the sdk section may be built from missing values.
     */
    internal class SdkInfo(
        val name: String?,
        val version: String?,
    )
}
