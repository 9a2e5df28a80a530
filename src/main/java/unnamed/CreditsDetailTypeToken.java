/*
 * Hands Gson the generic type CreditDetailInfo as a TypeToken subclass.
 */
package unnamed;

import com.fenrelor.syb.model.CreditDetailInfo;
import com.google.gson.reflect.TypeToken;

public class CreditsDetailTypeToken extends TypeToken<CreditDetailInfo> {
}
