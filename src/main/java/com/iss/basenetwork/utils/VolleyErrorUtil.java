/*
 * Turns a Volley error object into a message string. getMessage returns localized user-facing text
 * from resources, while getDebugMessage returns fixed Chinese diagnostic text. Both test for a
 * timeout first, then server errors, then network errors. Server errors go to handleServerError or
 * handleServerDebugError, which read the HTTP status and, for 401, 404 and 422, try to take an
 * "error" field from the JSON body. The debug variant differs by appending the status code and by
 * recognizing ParseError.
 */
package com.iss.basenetwork.utils;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iss.basenetwork.R;
import com.iss.basenetwork.VolleyConfigFactory;

import java.util.Map;

public class VolleyErrorUtil {

    public static String getMessage(Object error, Context context) {
        // Order matters: TimeoutError is tested before the other groups, and anything matching
        // none of them, ParseError included, falls back to generic_error.
        if (error instanceof TimeoutError) {
            return context.getResources().getString(R.string.generic_server_down);
        } else if (isServerProblem(error)) {
            return handleServerError(error, context);
        } else if (isNetworkProblem(error)) {
            return context.getResources().getString(R.string.no_internet);
        }
        return context.getResources().getString(R.string.generic_error);
    }

    public static String getDebugMessage(Object error, Context context) {
        if (error instanceof TimeoutError) {
            return "超时";
        } else if (isServerProblem(error)) {
            return handleServerDebugError(error, context);
        } else if (isNetworkProblem(error)) {
            return "无网络或者网络问题";
        } else if (error instanceof ParseError) {
            return "解析错误";
        }
        return "未定位到的网络错误";
    }


    private static boolean isNetworkProblem(Object error) {
        return (error instanceof NoConnectionError) || (error instanceof NetworkError);
    }

    private static boolean isServerProblem(Object error) {
        // The casts to VolleyError in the handlers rely on this check, since both types are
        // VolleyError subclasses.
        return (error instanceof ServerError) || (error instanceof AuthFailureError);
    }

    private static String handleServerDebugError(Object err, Context context) {
        String result = "";
        VolleyError error = (VolleyError) err;
        NetworkResponse response = error.networkResponse;

        // A server error without a NetworkResponse carries no status, so only the generic message
        // can be given.
        if (response != null) {
            switch (response.statusCode) {
                // These three codes share one path. The body is decoded with the platform default
                // charset and parsed by Gson as a string map; when it has an "error" key, that
                // value is the result and break leaves the switch. Otherwise control continues to
                // the getMessage fallback below.
                case 404:
                case 422:
                case 401:
                    try {
                        // server might return error like this { "error": "Some error occured" }
                        // Use "Gson" to parse the result
                        Map<String, String> result_error = new Gson().fromJson(new String(response.data),
                                new TypeToken<Map<String, String>>() {
                                }.getType());

                        if (result_error != null && result_error.containsKey("error")) {
                            result = result_error.get("error");
                            break;
                        }
                    } catch (Exception e) {
                        // Parse failures are swallowed; the stack trace is printed only when the
                        // configured showReflectLog flag is on.
                        if (VolleyConfigFactory.getInstance().getConfig().showReflectLog()) {
                            e.printStackTrace();
                        }
                    }
                    // With no error message, the generic server text plus the status code is used;
                    // e.g. a 404 with a non-JSON body yields that text followed by "404".
                    if (TextUtils.isEmpty(error.getMessage())) {
                        result = context.getResources().getString(R.string.generic_server_down) + response.statusCode;
                    } else {
                        result = error.getMessage();
                    }
                    break;
                default:
                    // Any other status, e.g. 500, gives the generic server text with the code
                    // appended.
                    result = context.getResources().getString(R.string.generic_server_down) + response.statusCode;
                    break;
            }
        } else {
            result = context.getResources().getString(R.string.generic_error);
        }
        return result;
    }

    private static String handleServerError(Object err, Context context) {
        String result = "";
        VolleyError error = (VolleyError) err;
        NetworkResponse response = error.networkResponse;

        // Same flow as the debug handler, except that the status code is not appended to the user
        // message.
        if (response != null) {
            switch (response.statusCode) {
                case 404:
                case 422:
                case 401:
                    try {
                        // server might return error like this { "error": "Some error occured" }
                        // Use "Gson" to parse the result
                        Map<String, String> result_error = new Gson().fromJson(new String(response.data),
                                new TypeToken<Map<String, String>>() {
                                }.getType());

                        // e.g. a 422 body {"error":"invalid"} returns "invalid" directly.
                        if (result_error != null && result_error.containsKey("error")) {
                            result = result_error.get("error");
                            break;
                        }
                    } catch (Exception e) {
                        if (VolleyConfigFactory.getInstance().getConfig().showReflectLog()) {
                            e.printStackTrace();
                        }
                    }
                    if (TextUtils.isEmpty(error.getMessage())) {
                        result = context.getResources().getString(R.string.generic_server_down);
                    } else {
                        result = error.getMessage();
                    }
                    break;
                default:
                    result = context.getResources().getString(R.string.generic_server_down);
                    break;
            }
        } else {
            result = context.getResources().getString(R.string.generic_error);
        }
        return result;
    }
}
