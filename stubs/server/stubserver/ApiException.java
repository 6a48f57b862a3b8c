// Stand-in for the city-services app's backend, written from the app's callers; state in memory.
// A refused request: answered as HTTP 200 {"hasError":true,"code":code,"message":message,"result":null}.
package stubserver;

final class ApiException extends Exception {
    private static final long serialVersionUID = 1L;

    final String code;

    ApiException(String message) {
        this("1", message);
    }

    ApiException(String code, String message) {
        super(message, null, false, false);
        this.code = code;
    }
}
