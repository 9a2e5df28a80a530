/*
 * Host-name lookup interface: lookup returns a list of InetAddress or throws UnknownHostException,
 * and constant a holds a shared jda.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public interface kda
{
    kda a = new jda();
    
    List<InetAddress> lookup(final String hostname) throws UnknownHostException;
}
