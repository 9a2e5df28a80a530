/*
 * Runnable that waits up to 3000 ms for a session to url, records the wait time and whether one
 * arrived, and lets NetworkTask.resolveSession settle a session using fallbackUrl and autoCreate.
 * It then sends the owner's request on whatever session results.
 */
package unnamed;

import anet.channel.Session;
import anet.channel.SessionCenter;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.HttpUrl;

public class SessionConnectTask implements Runnable {

    public final HttpUrl url;
    public final SessionCenter sessionCenter;
    public final RequestStatistic statistic;
    public final HttpUrl fallbackUrl;
    public final boolean autoCreate;
    public final NetworkTask owner;

    public SessionConnectTask(NetworkTask owner, SessionCenter sessionCenter, HttpUrl url, RequestStatistic statistic,
                              HttpUrl fallbackUrl, boolean autoCreate) {
        this.owner = owner;
        this.sessionCenter = sessionCenter;
        this.url = url;
        this.statistic = statistic;
        this.fallbackUrl = fallbackUrl;
        this.autoCreate = autoCreate;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        Session session = sessionCenter.get(url, anet.channel.entity.c.a, 3000L);
        // The measured wait includes any time spent until the lookup times out.
        statistic.connWaitTime = System.currentTimeMillis() - start;
        // This records only the direct lookup's outcome, set before resolveSession may replace the
        // session.
        statistic.spdyRequestSend = (session != null);
        session = NetworkTask.resolveSession(owner, session, sessionCenter, fallbackUrl, autoCreate);
        NetworkTask.sendRequest(this.owner, session, this.owner.context.config.getRequest());
    }
}
