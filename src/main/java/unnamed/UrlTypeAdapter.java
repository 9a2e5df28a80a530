/*
 * Gson adapter converting a `URL` to and from its external string form. A null URL writes JSON
 * null, and both JSON null and the literal text "null" read back as null.
 */
package unnamed;

import java.io.IOException;
import java.net.URL;

public final class UrlTypeAdapter extends TypeAdapter<URL> {

    @Override
    public void write(JsonWriter jsonWriter, URL value) throws IOException {
        String externalForm;
        if (value == null) {
            externalForm = null;
        } else {
            externalForm = value.toExternalForm();
        }
        jsonWriter.value(externalForm);
    }

    @Override
    public URL read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String nextString = jsonReader.nextString();
        // The text "null" is treated like a JSON null rather than parsed as a URL.
        if ("null".equals(nextString)) {
            return null;
        }
        // Malformed text throws `MalformedURLException`, an `IOException`, which propagates out of
        // `read`.
        return new URL(nextString);
    }
}
