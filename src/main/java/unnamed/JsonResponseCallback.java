/*
 * Unwraps a coupon-total response before passing it on. On code 0 the JSON string in data[0] is
 * parsed, its body field is parsed again as JSON, and total is read from it; for
 * {"body":"{\"total\":3}"}, total is 3. The wrapped callback then gets the same code and message
 * plus total, which stays -1 for any non-zero code.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponseCallback extends ResultCallback5
{
    public final CouponManager request;
    public final ResultCallback5 callback;

    public JsonResponseCallback(CouponManager request, Object forwardTo, ResultCallback5 callback )
    {
        super( forwardTo );
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onResult( int code, String msg, Object... data )
    {
        try
        {
            Logger2.info(request.tag,  "request = %s, code = %d", ServerUrls.getCouponTotalUrl(), code );

            int total = -1;
            // 请求成功
            if ( code == 0 )
            {
                final JSONObject resultObject = new JSONObject( (String)data[0] );
                final String body = resultObject.getString( "body" );
                total = new JSONObject( body ).getInt( "total" );
            }

            // 返回判断结论
            if ( callback != null )
            {
                callback.onResult( code, msg, total );
            }
        }
        catch ( JSONException e )
        {
            Logger2.error(request.tag, "e = ", e);

            if ( callback != null )
            {
                // Any parse failure, even with code 0, is reported as -20001 with an empty message
                // and no total argument.
                callback.onResult( -20001, "" );
            }
        }
    }
}
