package unnamed;

import com.fenrelor.syb.model.TradeInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Type of the played-games reply: a list of TradeInfo.MyPlay. It keeps the TradeManager that
 * created it.
 */
public class PlayedGameTypeToken extends TypeToken<List<TradeInfo.MyPlay>> {

    public final TradeManager source;

    public PlayedGameTypeToken(TradeManager source) {
        super();
        this.source = source;
    }
}
