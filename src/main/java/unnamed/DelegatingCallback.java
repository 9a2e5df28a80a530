/*
 * Wraps another ResultCallback5 on behalf of a CGHelper. Result codes 0, 2003 and -11 are
 * forwarded with an empty reason and also post event 101 on the EventBus. Any other code is
 * forwarded with its original reason and posts nothing. In every path the incoming objs are
 * dropped, and the delegate receives a single null argument.
 */
package unnamed;

public final class DelegatingCallback extends ResultCallback5 {
                public final CGHelper owner;
                public final ResultCallback5 delegate;

                public DelegatingCallback(CGHelper cgHelper, ResultCallback5 delegate, Object asyncObj) {
                    // asyncObj is passed unchanged to the ResultCallback5 constructor.
                    super(asyncObj);
                    this.owner = cgHelper;
                    this.delegate = delegate;
                }

                @Override
                public void onResult(int resultCode, String reason, Object... objs) {
                    switch (resultCode) {
                        case 0:
                        case 2003:
                        case -11:{
                            // A null delegate only skips forwarding; the event is still posted.
                            if (delegate != null) {
                                delegate.onResult(resultCode, "", new Object[]{null});
                            }
                            EventBus.getInstance().post(101);
                            break;
                        }
                        default:{
                            if (delegate != null)
                                delegate.onResult(resultCode, reason, new Object[]{null});
                        }
                    }
                }
            }
