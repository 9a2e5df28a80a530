/*
 * Stores a connection object, a flag, two int values and a tracker at construction; when execute
 * runs, it passes them unchanged to the static aea.b method and drops any IOException it throws.
 */
package unnamed;

import java.io.IOException;

public class RetryTask extends AsyncTaskBase {
    public final aea connection;
    public final boolean flag;
    public final int firstValue;
    public final int secondValue;
    public final pea tracker;

    public RetryTask(aea connection, String name, Object[] args, boolean flag, int firstValue, int secondValue, pea tracker) {
        super(name, args);
        this.connection = connection;
        this.flag = flag;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.tracker = tracker;
    }

    @Override
    public void execute() {
        try {
            aea.b(this.connection, this.flag, this.firstValue, this.secondValue, this.tracker);
        } catch (IOException unused) {
        }
    }
}
