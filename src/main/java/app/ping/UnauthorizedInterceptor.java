/*
 * An OkHttp interceptor that acts only while the user is logged in. When a reply is a JSON error
 * carrying the invalid-credentials message, it clears the stored credentials and hands the caller
 * a synthetic 401 instead.
 */
package app.ping;

import android.content.Context;

import app.util.AccountUtils;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class UnauthorizedInterceptor implements Interceptor {
    public final Context context;

    public UnauthorizedInterceptor(Context context) {
        this.context = context;
    }

    // Turns an "invalid credentials" reply into a 401 and signs the user out.
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (AccountUtils.isLoggedIn(context)) {
            try {
                // peekBody copies at most 256 bytes without consuming the body, so the caller can
                // still read it; a longer body is cut off, usually fails to parse, and then passes
                // through.
                JSONObject object = new JSONObject(response.peekBody(256L).string());
                // JSONObject.get throws JSONException when either key is absent, so such bodies
                // also pass through unchanged.
                if (Intrinsics.areEqual(object.get("result"), (Object) "error")
                        && Intrinsics.areEqual(object.get("message"), (Object) "Email or Password Invalid")) {
                    AccountUtils.clearCredentials(context);
                    response.close();
                    response = unauthorized(response);
                }
            } catch (JSONException e) {
                // Bodies that are not JSON are passed on unchanged.
            }
        }
        return response;
    }

    public final Response unauthorized(Response response) {
        Response.Builder builder = new Response.Builder();
        builder.code(401);
        builder.protocol(Protocol.HTTP_1_1);
        builder.message("Unauthorized");
        builder.request(response.request());
        // The 401 has an empty text/plain body and keeps the original request, so callers can tell
        // which call was refused.
        builder.body(ResponseBody.Companion.create(new byte[0], MediaType.Companion.get("text/plain")));
        return builder.build();
    }
}
