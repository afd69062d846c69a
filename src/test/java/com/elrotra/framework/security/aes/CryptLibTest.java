package com.elrotra.framework.security.aes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CryptLibTest {
    @Test
    public void encryptThenDecryptGivesTheTextBack() throws Exception {
        String secret = CryptLib.encrypt("{\"StoreId\":7}", "test-key", "test-iv");
        assertNotEquals("{\"StoreId\":7}", secret);
        assertEquals("{\"StoreId\":7}", CryptLib.decrypt(secret, "test-key", "test-iv"));
    }
}
