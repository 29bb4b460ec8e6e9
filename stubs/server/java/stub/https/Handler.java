/*
 * Stand-in for the payment gateway's https hosts (see README.md). With
 * -Djava.protocol.handler.pkgs=stub the JVM opens every https URL through this handler, which sends
 * it, path and query kept, to the stand-in server on 127.0.0.1 (-Dstub.port, 8089).
 */
package stub.https;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class Handler extends URLStreamHandler {

    @Override
    protected URLConnection openConnection(URL url) throws IOException {
        return new URL("http", "127.0.0.1", Integer.getInteger("stub.port", 8089), url.getFile()).openConnection();
    }
}
