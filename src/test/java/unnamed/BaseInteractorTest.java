package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sydania.api.domain.ApiException;
import com.sydania.api.event.InvalidCertificateEvent;
import com.sydania.api.event.RxBus;
import com.sydania.api.response.BaseDataResponse;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.Response;

public class BaseInteractorTest {

    private static okhttp3.Response raw(int code, String message) {
        return new okhttp3.Response.Builder().code(code).message(message).protocol(Protocol.HTTP_1_1)
                .request(new Request.Builder().url("https://prod-login-service.example/v2/authentication").build())
                .build();
    }

    private static Response<BaseDataResponse> error(int code, String message, String body) {
        return Response.error(ResponseBody.create(MediaType.parse("application/json"), body), raw(code, message));
    }

    private static ApiException thrown(Response<BaseDataResponse> response) throws Exception {
        try {
            BaseInteractor.baseErrorHandler(response);
        } catch (ApiException e) {
            return e;
        }
        fail("no ApiException");
        return null;
    }

    @Test
    public void successfulEnvelopePassesThrough() throws Exception {
        BaseDataResponse<String> body = new BaseDataResponse<>();
        body.result = true;
        body.data = "ok";
        assertSame(body, BaseInteractor.baseErrorHandler(Response.success(body, raw(200, "OK"))));
    }

    @Test
    public void errorEnvelopeGivesServerCodeAndText() throws Exception {
        // Business errors come with HTTP 200 ...
        BaseDataResponse body = new com.google.gson.Gson().fromJson("{\"data\":null,\"result\":false,\"error\":\"Not activated.\","
                + "\"errors\":[{\"code\":1406,\"message\":\"Not activated.\"}],\"status\":\"error\"}", BaseDataResponse.class);
        ApiException e = thrown(Response.success(body, raw(200, "OK")));
        assertEquals(1406, e.getCode());
        assertEquals("Not activated.", e.getMessage());

        // ... or in the body of an HTTP error.
        e = thrown(error(404, "Not Found", "{\"result\":false,\"error\":\"User doesn't exist or is inactive\","
                + "\"errors\":[{\"code\":1404,\"message\":\"User doesn't exist or is inactive\"}]}"));
        assertEquals(1404, e.getCode());
        assertEquals("User doesn't exist or is inactive", e.getMessage());
    }

    @Test
    public void httpErrorWithoutEnvelopeKeepsHttpCode() throws Exception {
        ApiException e = thrown(error(502, "Bad Gateway", "<html>bad gateway</html>"));
        assertEquals(502, e.getCode());
        assertEquals("Bad Gateway", e.getMessage());
    }

    @Test
    public void localCodesBecomeNetworkAndCertificateErrors() throws Exception {
        ApiException e = thrown(error(1001, "Network error", "{}"));
        assertEquals(1003, e.getCode());
        assertEquals("Network error", e.getMessage());

        List<Object> events = new ArrayList<>();
        Disposable subscription = RxBus.getInstance().toObserverable().subscribe(events::add);
        e = thrown(error(1002, "Invalid certificate", "{}"));
        assertEquals(1002, e.getCode());
        assertEquals("Invalid certificate", e.getMessage());
        assertTrue(events.get(0) instanceof InvalidCertificateEvent);
        subscription.dispose();
    }
}
