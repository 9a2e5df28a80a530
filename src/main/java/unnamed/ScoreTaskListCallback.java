package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.ScoreTaskInfo;

import java.util.List;

/**
 * Type of the score task list for the JSON parser.
 */
public class ScoreTaskListCallback extends TypeToken<List<ScoreTaskInfo>> {
    public final LoginManager manager;

    public ScoreTaskListCallback(LoginManager manager) {
        this.manager = manager;
    }
}
