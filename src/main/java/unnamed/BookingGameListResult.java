/*
 * Gson TypeToken subclass that captures List<BookingGameInfo>, so JSON arrays can be read into
 * typed booking-game lists; it also keeps a LoginManager reference.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.BookingGameInfo;

import java.util.List;

public class BookingGameListResult extends TypeToken<List<BookingGameInfo>> {

    public final LoginManager source;

    /**
     * Constructor.
     *
     * @param source 来源
     */
    public BookingGameListResult(LoginManager source) {
        this.source = source;
    }
}
