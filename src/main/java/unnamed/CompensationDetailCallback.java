/*
 * The response is parsed with a type token that the constructor sets from CompensationInfoHolder.
 */
package unnamed;


/**
 * Parses /compensate/detail/get into CompensationInfo.
 */
public class CompensationDetailCallback extends DataParseCallback {

    public final GameManager host;

    public CompensationDetailCallback(GameManager host, Object owner, ResultCallback5 callback) {
        super(owner, callback, null);
        this.host = host;
        // The type is assigned after super, with null passed there in its place.
        this.type = new CompensationInfoHolder(this).getType();
    }
}
