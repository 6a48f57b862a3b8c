// Stand-in for the city-services app's backend, written from the app's callers; state in memory.
// One API path: takes the parsed request, returns the JSON body (or throws ApiException for an error envelope).
package stubserver;

import com.google.gson.JsonObject;

interface Endpoint {
    JsonObject handle(Call call) throws ApiException;
}
