// Stand-in for the HTTP logging interceptor library (not on Maven Central): sets the headers given
// to its Builder on every request and, when isDebug is on, logs each request and response through
// android.util.Log (priority `type`, tag `requestTag`; level above 1 adds the headers).
package logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {

    private final Builder builder;

    public LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        Headers headers = builder.headers.build();
        for (int i = 0; i < headers.size(); i++) {
            requestBuilder.header(headers.name(i), headers.value(i));
        }
        Request request = requestBuilder.build();
        if (builder.isDebug) {
            Log.println(builder.type, builder.requestTag, request.method() + " " + request.url()
                    + (builder.level > 1 ? "\n" + request.headers() : ""));
        }
        Response response = chain.proceed(request);
        if (builder.isDebug) {
            Log.println(builder.type, builder.requestTag, response.code() + " " + request.url());
        }
        return response;
    }

    public static class Builder {
        public final Headers.Builder headers = new Headers.Builder();
        public boolean isDebug;
        public int level;
        public int type = Log.INFO;
        public String requestTag = "LoggingInterceptor";
    }
}
