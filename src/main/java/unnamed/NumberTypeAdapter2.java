/*
 * Reads and writes JSON numbers and maps JSON null to Java null in both directions.
 */
package unnamed;

import java.io.IOException;

public final class NumberTypeAdapter2 extends ValueAdapter<Number> {

    @Override
    public Number read(JsonSource in) throws IOException {
        if (in.peek() == JsonTokenKind.NULL) {
            // The null token must be consumed, or the reader would still be positioned on it.
            in.skipNull();
            return null;
        }
        return in.nextNumber();
    }

    @Override
    public void write(JsonSink out, Number value) throws IOException {
        if (value == null) {
            out.writeNull();
        } else {
            out.writeValue(value.toString());
        }
    }
}
