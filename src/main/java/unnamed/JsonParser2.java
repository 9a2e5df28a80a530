package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The app's one Gson. A String field also takes a JSON object or array, as its JSON text: the
 * envelopes declare "data"/"body" as String and the callbacks parse that text again.
 */
public class JsonParser2 {

    public static final TypeAdapter<String> LENIENT_STRING = new TypeAdapter<String>() {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (token == JsonToken.BEGIN_OBJECT || token == JsonToken.BEGIN_ARRAY) {
                JsonElement element = Streams.parse(in);
                return element.toString();
            }
            if (token == JsonToken.BOOLEAN) {
                return Boolean.toString(in.nextBoolean());
            }
            return in.nextString();
        }
    };

    public static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(String.class, LENIENT_STRING)
            .create();

    public static Gson getInstance() {
        return GSON;
    }

}
