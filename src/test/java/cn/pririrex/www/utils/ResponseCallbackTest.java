/*
 * Checks how ResponseCallback sorts Retrofit outcomes into its hooks. Each hook of the anonymous
 * subclass appends one line to calls. The single test drives onResponse and onFailure directly,
 * then compares the recorded lines in call order.
 */
package cn.pririrex.www.utils;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ResponseCallbackTest {

    /**
     * Log of hook calls in arrival order; the assertions index it by position, and the final size
     * check proves no call recorded twice.
     */
    private final List<String> calls = new ArrayList<>();

    private final ResponseCallback<String> callback = new ResponseCallback<String>() {
        @Override
        protected void onSuccess(Response<String> response) {
            calls.add("success " + response.body());
        }

        @Override
        protected void onError(Response<String> response) {
            calls.add("error " + response.code());
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            calls.add("failure " + t.getMessage());
        }
    };

    @Test
    public void routesSuccessServerErrorAndFailure() {
        // The Call argument is null every time, so the routing checked here depends on the
        // Response alone.
        callback.onResponse(null, Response.success("ok"));
        okhttp3.Response raw = new okhttp3.Response.Builder().code(500).message("Server Error")
                .protocol(Protocol.HTTP_1_1).request(new Request.Builder().url("http://localhost/").build()).build();
        callback.onResponse(null, Response.<String>error(
                ResponseBody.create(MediaType.parse("application/json"), "{}"), raw));
        // A 2xx response with a null body must land in onError rather than onSuccess, so its line
        // reads error 200.
        callback.onResponse(null, Response.<String>success(null));
        callback.onFailure(null, new IOException("offline"));

        assertEquals("success ok", calls.get(0));
        assertEquals("error 500", calls.get(1));
        assertEquals("error 200", calls.get(2));
        assertEquals("failure offline", calls.get(3));
        assertEquals(4, calls.size());
    }
}
