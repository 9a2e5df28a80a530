/*
 * Inflates data that may need a preset dictionary. When inflation stalls for lack of one, it
 * installs tea.a and retries on the same buffer range once.
 */
package unnamed;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * An inflater that supports preset dictionaries.
 */
public class DictionaryInflater extends Inflater {

    public final oea stream;

    public DictionaryInflater(oea stream) {
        super();
        this.stream = stream;
    }

    @Override
    public int inflate(byte[] buffer, int byteOffset, int byteCount)
            throws DataFormatException {
        int result = super.inflate(buffer, byteOffset, byteCount);

        // A zero result can also mean more input is needed. needsDictionary() singles out the
        // dictionary case, so the retry happens only then, and the second call returns the real
        // byte count.
        if (result == 0 && needsDictionary()) {
            this.setDictionary(tea.a);
            result = super.inflate(buffer, byteOffset, byteCount);
        }

        return result;
    }
}
