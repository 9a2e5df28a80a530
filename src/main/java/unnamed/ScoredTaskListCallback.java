package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.ScoreTaskInfo;

import java.util.List;

/**
 * Type of the score task list for the JSON parser.
 */
public class ScoredTaskListCallback extends TypeToken<List<ScoreTaskInfo>> {
    public final LoginManager manager;

    public ScoredTaskListCallback(LoginManager manager) {
        this.manager = manager;
    }
}
