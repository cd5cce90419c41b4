package jr.mg.ls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.CertificatePinner;
import retrofit2.Retrofit;

/** The native stand-in library: NativeStrings loads it, and ApiClient's hidden keys give this machine's settings. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class) // the manifest's BaseProject is not compiled yet
public class NativeStringsTest {

    @Test
    public void serverKeysGiveTheLocalSettings() {
        assertEquals("http://127.0.0.1:18080/api/", NativeStrings.getString("yzry"));
        assertEquals("http://127.0.0.1:18080/status/", NativeStrings.getString("yzr{"));
        assertEquals("127.0.0.1", NativeStrings.getString("yzrx"));
        assertEquals("127.0.0.1", NativeStrings.getString("yzrz"));
        // built as ApiClient builds them: the pin is well formed and the base URLs are accepted
        new CertificatePinner.Builder().add(NativeStrings.getString("yzrx"), NativeStrings.getString("yzr\u007f")).build();
        assertEquals("http://127.0.0.1:18080/status/",
                new Retrofit.Builder().baseUrl(NativeStrings.getString("yzr{")).build().baseUrl().toString());
    }

    @Test
    public void otherKeysComeBackUnchanged() {
        assertEquals("~zqts", NativeStrings.getString("~zqts"));
        assertEquals("yzr~", NativeStrings.decode("yzr~"));
    }

    @Test
    public void decryptUndoesEncrypt() throws Exception {
        String data = "status=1;types=a,b";
        String sealed = NativeStrings.encrypt(data);
        assertNotEquals(data, sealed);
        assertEquals(data, NativeStrings.decrypt(sealed));
    }

    @Test
    public void rootChecksFindNothing() {
        RootCheckerNative checker = new RootCheckerNative();
        assertEquals(0, checker.g3c1j0rbfdq6t6kqgd4l224j00(true));
        assertEquals(0, checker.v9p7vq5poq504394g3kb1tv0jn(new Object[0]));
    }
}
