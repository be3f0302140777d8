/*
 * Captures the full ApiResponse type so that Gson can deserialize into it.
 */
package com.synotor.sdk.b;

import com.google.gson.reflect.TypeToken;

final class ApiResponseTypeToken extends TypeToken<ApiResponse> {}
