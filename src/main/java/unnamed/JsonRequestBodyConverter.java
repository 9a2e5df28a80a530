/*
 * Converts a value to a JSON request body. The adapter writes the value through a writer from
 * gson.a. That writer wraps a UTF-8 OutputStreamWriter over an okio Buffer, and the collected
 * bytes become a RequestBody typed application/json.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

/**
 * Json请求解析器，传入obj，输出json请求数据
 */
public final class JsonRequestBodyConverter<T> implements MEa<T, RequestBody> {

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final vw gson;
    public final Pw<T> adapter;

    public JsonRequestBodyConverter(vw gson, Pw<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody c(T value) throws IOException {
        Buffer buffer = new okio.Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        Vy jsonWriter = gson.a(writer);
        adapter.a(jsonWriter, value);
        // readByteString takes only the bytes in the buffer at that moment, so the writers are
        // closed first to keep any text they still hold in the body.
        jsonWriter.close();
        // The body holds a copy of the encoded bytes, and readByteString leaves the buffer empty.
        return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
    }
}
