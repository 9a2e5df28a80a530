/*
 * Gson TypeToken for List<GameInfo>; as a subclass it keeps that generic type readable at runtime.
 */
package unnamed;

import com.fenrelor.syb.model.GameInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LabelListTypeToken extends TypeToken<List<GameInfo>> {
    public final CategoryRepository.CategoryCache cache;

    public LabelListTypeToken(CategoryRepository.CategoryCache cache) {
        this.cache = cache;
    }
}
