// Stands in for one endpoint (.ashx page) of the app's server: the stand-in server calls it with the
// request's form fields and sends back the JSON it returns.
package standin;

import com.google.gson.JsonElement;

@FunctionalInterface
public interface Handler {
    JsonElement handle(Req req) throws Exception;
}
