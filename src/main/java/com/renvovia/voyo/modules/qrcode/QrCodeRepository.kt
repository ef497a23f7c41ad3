/*
 * Runs a GraphQL mutation with a deep-link code and maps the outcome to a MyResult holding a
 * string resource id.
 */
package com.renvovia.voyo.modules.qrcode

import com.apollographql.apollo.coroutines.await
import com.renvovia.voyo.R
import com.renvovia.voyo.TvMutation
import com.renvovia.voyo.api.getApolloClient
import com.renvovia.voyo.utils.classes.MyResult

class QrCodeRepository {

    suspend fun activateTvFromDeepLink(code : String) : MyResult<Int> {
        return try {
            val tvMutation = TvMutation
                .builder()
                .code(code)
                .build()
            val response = getApolloClient().mutate(tvMutation).await()


            // Success needs a non-null message in the returned data, even if errors are also
            // present.
            if(response.data?.tv()?.message() != null) {
                MyResult.Success(R.string.tv_qr_code_activation_success)
            } else if (!response.errors.isNullOrEmpty() && response.errors!![0].message.contains("code=400.100")) {
                MyResult.Error(R.string.too_many_devices_snackbar_text)
            } else {
                MyResult.Error(R.string.tv_qr_code_activation_error)
            }

        } catch (e : Exception) {
            // Any exception from building or awaiting the call becomes its own error result
            // instead of propagating.
            MyResult.Error(R.string.error_exception_apollo)
        }
    }
}
