/*
 * Fetches an image asynchronously through the Api client and shows it in an ImageView. The
 * response body's result is decrypted with CryptHelper, decoded from Base64 into bytes, and then
 * decoded into a Bitmap. Each stage stops quietly on null, and any exception or network failure
 * leaves the view unchanged.
 */
package com.garvotia.hopes.cura.nextofkin.common.helpers

import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView

import com.garvotia.hopes.cura.nextofkin.common.security.CryptHelper
import com.garvotia.hopes.cura.nextofkin.common.webservices.Api
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.GetImageResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ImageLoader {
    fun loadImage(urlPath: String?, ivOut: ImageView?) {
        val call = Api.getClient().getImage(Api.buildRequestQueryMap(urlPath))
        // enqueue returns at once and the callback runs later, so the image may be set well after
        // loadImage has returned.
        call?.enqueue(object : Callback<GetImageResponse?> {
            override fun onResponse(call: Call<GetImageResponse?>, response: Response<GetImageResponse?>) {
                try {
                    var encodedImageData: String? =
                        CryptHelper.cryptLibObj?.decrypt(response.body()?.result)
                    if (encodedImageData != null) {
                        val decodedBytes = Base64.decode(encodedImageData, Base64.DEFAULT)
                        if (decodedBytes != null) {
                            val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                            // decodeByteArray returns null when the bytes are not a readable image
                            // format, and then the view is left alone.
                            if (bitmap != null) {
                                ivOut?.setImageBitmap(bitmap)
                                ivOut?.postInvalidate()
                            }
                        }
                    }
                } catch (ex: Exception) {
                }
            }
            override fun onFailure(call: Call<GetImageResponse?>, t: Throwable) {
            }
        })
    }
}
