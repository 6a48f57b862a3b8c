/*
 * Builds and uploads the analytics batch: SendData drains the shared page, event and ekv buffers
 * in StaticInfoUtil into one JSON document with app and device info, encrypts it with Des and
 * posts it through httpConnect to the URL stored in SharedPreferencesUtil. A send that does not
 * return HTTP 200 is written to a cache file and counted in the persisted collect count, capped
 * below five. A successful send triggers sendHistoryData, which replays cached payloads one at a
 * time until the count reaches zero and then deletes the cache folder. requestConfig is a separate
 * GET helper that returns a response body as text.
 */
package com.telravan.stats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SdCardPath")
class NetworkManager {

    private static X509TrustManager xtm = new X509TrustManager() {
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            xtm.checkServerTrusted(chain, authType);
        }

        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }
    };
    private static X509TrustManager[] xtmArray = new X509TrustManager[]{xtm};
    private static HostnameVerifier HOSTNAME_VERIFIER = new HostnameVerifier() {
        public boolean verify(String urlHostName, SSLSession session) {
            return urlHostName.equals(session.getPeerHost());
        }
    };

    /**
     * Callers pass an empty str_crash for a normal flush, or a JSON array string of crash records.
     * The crash path skips the repeated-page check, so a crash is sent even when nothing else
     * changed. The buffers are cleared before the network call, so the data from a failed send
     * survives only in the cached encrypted payload.
     */
    protected static void SendData(Context context, String str_crash) {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(context);
        String tempSession = sp.getString("sessionid");
        // Sending happens only while the stored smda_sdk_deprecated flag is true. It defaults to
        // true, so only a stored false turns this method into a logged no-op.
        if (!sp.getSDKDeprecated()) {
            LogUtil.e("SMDA2.0", "NetworkManager--SendData -->" + sp.getSDKDeprecated());
            return;
        }
        // At least one page record is required even for crashes, because the launch block below
        // reads the last page in the list.
        if (StaticInfoUtil.pageBeanList.size() <= 0) {
            return;
        }
        JSONArray eventArray = new JSONArray();
        if (TextUtils.isEmpty(str_crash)) {
            if (StaticInfoUtil.pageBeanList.size() == 0) {
                return;
            }
            // With no events and only one page, the batch is dropped if that page is the one
            // already sent. For example, a send leaves only page A in the list with
            // lastSentPageName set to A, so a repeat flush sends nothing.
            if (StaticInfoUtil.eventBeanList.size() == 0 && StaticInfoUtil.pageBeanList.size() < 2) {
                boolean alreadySent = false;
                for (int i = 0; i < StaticInfoUtil.pageBeanList.size(); i++) {
                    if (StaticInfoUtil.pageBeanList.get(i).pageName.equals(StaticInfoUtil.lastSentPageName)) {
                        alreadySent = true;
                        break;
                    }
                }
                if (alreadySent) {
                    return;
                }
            }
        }
        for (int i = 0; i < StaticInfoUtil.eventBeanList.size(); i++) {
            eventArray.put(StaticInfoUtil.eventBeanList.get(i).toJSON());
        }
        StaticInfoUtil.eventBeanList.clear();
        JSONArray ekvArray = new JSONArray();
        for (int i = 0; i < StaticInfoUtil.ekvBeanList.size(); i++) {
            ekvArray.put(StaticInfoUtil.ekvBeanList.get(i).toJSON());
        }
        // Custom events are wrapped as [{sessionid: [ekv...]}], which ties them to the current
        // session id.
        JSONObject ekvSessionObject = new JSONObject();
        try {
            ekvSessionObject.put(tempSession, ekvArray);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        JSONArray ekvSessionArray = new JSONArray();
        ekvSessionArray.put(ekvSessionObject);
        StaticInfoUtil.ekvBeanList.clear();
        long duration = 0;
        JSONArray pageArray = new JSONArray();
        // duration is the sum of every page's time field; pages with times 3 and 5 give 8.
        for (int i = 0; i < StaticInfoUtil.pageBeanList.size(); i++) {
            duration = duration + StaticInfoUtil.pageBeanList.get(i).time;
            pageArray.put(StaticInfoUtil.pageBeanList.get(i).toJSON());
        }
        // The last page stays in the buffer and is remembered as lastSentPageName. The next batch
        // therefore starts with the current page, and the check above can recognise it.
        PageBean lastBean = StaticInfoUtil.pageBeanList.get(StaticInfoUtil.pageBeanList.size() - 1);
        StaticInfoUtil.lastSentPageName = lastBean.pageName;
        StaticInfoUtil.pageBeanList.clear();
        StaticInfoUtil.pageBeanList.add(lastBean);
        String sessionidTime = sp.getString("sessionidTime");
        JSONObject launchObject = new JSONObject();
        try {
            launchObject.put("sessionid", tempSession);
            // sessionidTime is expected to hold a date and a time separated by one space. Part 0
            // becomes date and part 1 becomes time.
            launchObject.put("date", sessionidTime.split(" ")[0]);
            launchObject.put("time", sessionidTime.split(" ")[1]);
            launchObject.put("duration", duration);
            launchObject.put("activities", pageArray);
            JSONArray launchArray = new JSONArray();
            launchArray.put(launchObject);
            JSONObject sessioninfojson = new JSONObject();
            sessioninfojson.put("event", eventArray);
            sessioninfojson.put("ekv", ekvSessionArray);
            sessioninfojson.put("launch", launchArray);
            if (!TextUtils.isEmpty(str_crash)) {
                // str_crash must parse as a JSON array; if parsing fails, the outer catch handles
                // it and nothing is sent. Only the first crash entry is stamped with the session
                // id.
                JSONArray crashArray = new JSONArray(str_crash);
                if (crashArray.length() > 0) {
                    JSONObject crashObject = crashArray.getJSONObject(0);
                    crashObject.put("sessionid", tempSession);
                }
                sessioninfojson.put("errorlog", crashArray);
            }

            String str_hit = null;
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("sessioninfo", sessioninfojson);
                jsonObject.put("appinfo", FieldTreatUtil.getAppInfoJson(context));
                jsonObject.put("deviceinfo", FieldTreatUtil.getDeviceInfoJson(context));
                LogUtil.d("SMDA2.0", "NetworkManager--SendData -->" + jsonObject);
                // If building or encrypting the payload throws, str_hit stays null, and
                // sendSuccess then reports failure without contacting the server.
                str_hit = Des.encryptDES(jsonObject.toString(), SDKUtil.getDesKey());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (sendSuccess(context, str_hit)) {
                sendHistoryData(context);
            } else {
                // Failed payloads are cached only while fewer than five are counted. The count
                // rises only when the file write succeeds.
                if (sp.getCollectCount() < 5) {
                    boolean flag = DataWriterManager.cacheDataToFile(context, "." + System.currentTimeMillis() + "smda_" + context.getPackageName() + ".txt", str_hit);
                    if (flag) {
                        sp.setCollectCount(sp.getCollectCount() + 1);
                    }
                    LogUtil.e("SMDA2.0", "NetworkManager_sendData_cache=" + flag + "," + sp.getCollectCount());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when httpConnect reports the string "200". An empty or null payload fails
     * at once without a request. Any other status, including "0" for a connection error, counts as
     * failure.
     */
    protected static boolean sendSuccess(Context context, String str_hit) {
        boolean success = false;
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(context);
        if (TextUtils.isEmpty(str_hit)) {
            LogUtil.e("SMDA2.0", "NetworkManager_sendSuccess()_json=null");
        } else {
            String responseCode = NetworkManager.httpConnect(str_hit, sp.getSendUrl());
            if ("200".equals(responseCode)) {
                success = true;
            }
        }
        return success;
    }

    /**
     * Replays cached payloads recursively, one file per call, decrementing the count before each
     * send. On success it recurses; on failure the payload is cached again under a new name if the
     * count allows, which ends the chain. Example: with a count of 2, two files are sent, then the
     * third call sees 0, resets it and deletes the cache folder.
     */
    private static void sendHistoryData(Context context) {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(context);
        // A negative count is also set back to 0 here before the cache folder is removed.
        if (sp.getCollectCount() <= 0) {
            sp.setCollectCount(0);
            DataWriterManager.deleteCacheFolder(context);
            return;
        }
        String fileName = DataWriterManager.getFileName(context);
        // With no cache file name there is nothing to replay, and the count is left unchanged.
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        String str_hit = DataWriterManager.readFileCacheData(context, fileName);
        sp.setCollectCount(sp.getCollectCount() - 1);
        if (sendSuccess(context, str_hit)) {
            sendHistoryData(context);
        } else {
            if (sp.getCollectCount() < 5) {
                boolean flag = DataWriterManager.cacheDataToFile(context, "." + System.currentTimeMillis() + "smda_" + context.getPackageName() + ".txt", str_hit);
                if (flag) {
                    sp.setCollectCount(sp.getCollectCount() + 1);
                }
                LogUtil.e("SMDA2.0", "NetworkManager_sendData_cache=" + flag + "," + sp.getCollectCount());
            }
        }
    }

    /**
     * Posts the string as the UTF-8 request body and returns the HTTP status as text. Any
     * exception leaves code at 0, so the result is then "0". The connection is disconnected in
     * finally whenever it was opened.
     */
    protected static String httpConnect(String str_json, String url) {
        HttpURLConnection httpUrlConnection = null;
        int code = 0;
        try {
            httpUrlConnection = getHttpURLCon(url);
            OutputStreamWriter wr = new OutputStreamWriter(httpUrlConnection.getOutputStream(), "UTF-8");
            wr.write(str_json);
            wr.flush();
            // The writer is closed before getResponseCode, so the whole body is sent before the
            // response is read.
            wr.close();
            code = httpUrlConnection.getResponseCode();
            LogUtil.e("SMDA2.0", "NetworkManager_serverResponseCode -->" + code);
        } catch (IOException e) {
            LogUtil.e("SMDA2.0", "NetworkManager_httpConnect-httpConnect-IOException", e);
        } catch (Exception e) {
            LogUtil.e("SMDA2.0", "NetworkManager_httpConnect-httpConnect-Exception", e);
        } finally {
            if (httpUrlConnection != null) {
                httpUrlConnection.disconnect();
            }
        }
        return "" + code;
    }

    /**
     * Opens a POST connection with input and output enabled and a JSON content type; the caller
     * must write the body before reading the response. A URL starting with "https" is cast to
     * HttpsURLConnection, any other to HttpURLConnection.
     */
    protected static HttpURLConnection getHttpURLCon(String URL) throws IOException {
        URL url = new URL(URL);
        URLConnection urlConnection = url.openConnection();
        HttpURLConnection httpUrlConnection;
        if (URL.startsWith("https")) {
            httpUrlConnection = (HttpsURLConnection) urlConnection;
        } else {
            httpUrlConnection = (HttpURLConnection) urlConnection;
        }
        httpUrlConnection.setDoOutput(true);
        httpUrlConnection.setDoInput(true);
        httpUrlConnection.setConnectTimeout(5000); //5秒链接超时
        httpUrlConnection.setReadTimeout(5000);//5秒读取超时
        httpUrlConnection.setRequestMethod("POST");
        httpUrlConnection.setRequestProperty("Content-Type", "application/json");
        return httpUrlConnection;
    }


    /**
     * Fetches the URL with a plain GET through openStream and returns the body decoded with the
     * platform default charset and trimmed. An empty URL, or a failure before the stream opens,
     * returns "". A failure mid-read returns whatever bytes arrived before it.
     */
    protected static String requestConfig(String URL) {
        String result = "";
        if (TextUtils.isEmpty(URL)) {
            return result;
        }
        InputStream inputStream = null;
        ByteArrayOutputStream outStream = null;
        try {
            URL url = new URL(URL);
            inputStream = url.openStream();
            outStream = new ByteArrayOutputStream();
            byte buffer[] = new byte[1024];
            // Copies in chunks of up to 1024 bytes until read returns -1 at end of stream.
            while (true) {
                int len = inputStream.read(buffer);
                if (len == -1)
                    break;
                outStream.write(buffer, 0, len);
            }
            inputStream.close();
            outStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (outStream != null) {
            byte[] data = outStream.toByteArray();
            result = new String(data);
            result = result.trim();
        }
        return result;
    }
}
