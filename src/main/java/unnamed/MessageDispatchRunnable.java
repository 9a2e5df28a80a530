/*
 * Holds a dispatcher, a callback and one `Message`, and on run passes the message to the callback,
 * so posting it defers that call to whichever thread runs it.
 */
package unnamed;

import android.os.Message;

public class MessageDispatchRunnable implements Runnable {

	public final MessageDispatcher   owner;
	
    public final MessageCallback	handler;
    
    public final Message message;

    public MessageDispatchRunnable(MessageDispatcher owner, MessageCallback handler, Message message) {
    	this.owner = owner;
    	this.handler = handler;
    	this.message = message;
    }

    @Override
    public void run() {
    	handler.call(message);
    }


}
