import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class UiFactory
{
    public static Widget createWidget() {
        return new Widget();
    }
    
    /**
     * True when an HTTP GET of url answers 200; false on anything else, a missing url included.
     */
    public static boolean isReachable(final String url) {
        try {
            final HttpConnection connection = (HttpConnection)Connector.open(url);
            try {
                return connection.getResponseCode() == HttpConnection.HTTP_OK;
            }
            finally {
                // Closed whether or not the response code was read.
                connection.close();
            }
        }
        catch (Exception ex) {
            return false;
        }
    }
}
