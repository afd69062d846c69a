/*
 * Drives the app's own request classes against the local backend that AppRun runs, and checks what
 * reaches the event bus. Replies are posted as events, and the Events subscriber records each one.
 * The tests wait up to 10 seconds for the first event and read it. The log-in tests first point
 * the client at the backend's port through the stored, encrypted API address.
 */
package com.elrotra.model.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.api.request.AddressXmlFetcher;
import app.api.request.SocialLoginApiImpl;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.AddressXmlResponse;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginRequest;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.AppRun;
import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's request envelope and reply handling, through its own REST client, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class RestProtocolTest {
    /**
     * greenrobot EventBus finds subscriber methods named onEvent by their parameter type. So each
     * reply type the tests wait for needs its own method here.
     */
    public static class Events {
        final List<Object> got = new ArrayList<>();

        public void onEvent(AddressXmlResponse e) {
            got.add(e);
        }

        public void onEvent(CustomerLoginResponse e) {
            got.add(e);
        }

        public void onEvent(ApiError e) {
            got.add(e);
        }
    }

    private final Events events = new Events();
    private int port;

    @Before
    public void setUp() {
        // Port of the running backend, used to build the API address for log-ins.
        port = AppRun.backend().port();
    }

    @Test
    public void encryptionRoundTripsAndLeavesForeignTextAlone() {
        String secret = CipherUtils.encrypt("http://localhost/api/");
        assertFalse(secret.contains("localhost"));
        assertEquals("http://localhost/api/", CipherUtils.decrypt(secret));
        // Text that is not encrypted comes back from decrypt unchanged.
        assertEquals("not encrypted", CipherUtils.decrypt("not encrypted"));
    }

    @Test
    public void theStartUpXmlIsFetched() {
        // Uses the default bus because the fetcher takes no bus. Unregistering afterwards keeps
        // later events out of this list.
        EventBus.getDefault().register(events);
        new AddressXmlFetcher().fetch();
        AppRun.waitFor(() -> !events.got.isEmpty(), 10000);
        EventBus.getDefault().unregister(events);
        assertTrue(((AddressXmlResponse) events.got.get(0)).getmString().contains("<AppId value=\"One111\""));
    }

    private Object login(String user, String password) {
        // The address is written, encrypted, before the request so that the client sends the
        // request to this backend.
        ModelApp.openEditor("version").putString("apiUrl", CipherUtils.encrypt("http://localhost:" + port + "/api/")).commit();
        // A bus of its own keeps events posted on the default bus out of the list.
        EventBus bus = new EventBus();
        bus.register(events);
        CustomerLoginRequest request = new CustomerLoginRequest();
        request.setUserName(user);
        request.setPassword(password);
        request.setAppId("One111");
        new SocialLoginApiImpl(bus).login(request);
        AppRun.waitFor(() -> !events.got.isEmpty(), 10000);
        // The first event is either the reply entity or an ApiError; each caller casts it to the
        // one it expects.
        return events.got.get(0);
    }

    @Test
    public void aLogInReplyIsDecryptedIntoItsEntity() {
        CustomerLoginResponse reply = (CustomerLoginResponse) login("ravi@greenbasket.example", "merchant123");
        assertTrue(reply.isMerchant());
        assertEquals("ravi@greenbasket.example", reply.getEmail());
    }

    @Test
    public void aRefusedReplyReachesTheBusWithItsError() {
        ApiError error = (ApiError) login("asha@example.com", "wrong");
        assertEquals(101, error.getApiUrlCode());
        // The message starts with the error code, followed by the backend's text.
        assertEquals("101 - The password is not correct.", error.getMessage());
    }
}
