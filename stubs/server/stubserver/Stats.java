// Stand-in for the city-services app's backend, written from the app's callers; state in memory.
// The stats collector: each POST /mobile/collect.do body is Base64 (MIME, line breaks allowed) of DES/ECB/PKCS5Padding
// ciphertext under the key of 8 zero bytes; the plaintext is {sessioninfo, appinfo, deviceinfo}. Keeps every raw body
// and every payload that decodes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

final class Stats {
    private static final SecretKeySpec ZERO_KEY = new SecretKeySpec(new byte[8], "DES");

    private final List<String> rawBodies = new ArrayList<>();
    private final List<JsonElement> payloads = new ArrayList<>();

    synchronized void collect(byte[] body) {
        String raw = new String(body, StandardCharsets.UTF_8);
        rawBodies.add(raw);
        try {
            Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
            des.init(Cipher.DECRYPT_MODE, ZERO_KEY);
            byte[] plain = des.doFinal(Base64.getMimeDecoder().decode(raw.trim()));
            payloads.add(JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException | IllegalArgumentException | JsonParseException e) {
            System.err.println("stats body not decodable (" + e + "), kept raw only");
        }
    }

    /** the decoded payloads, or with raw the bodies as received */
    synchronized JsonArray collected(boolean raw) {
        JsonArray array = new JsonArray();
        if (raw) {
            rawBodies.forEach(array::add);
        } else {
            payloads.forEach(array::add);
        }
        return array;
    }
}
