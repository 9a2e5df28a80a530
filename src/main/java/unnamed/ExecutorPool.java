/*
 * Routes each runnable by an int key to one of two single-thread executors, so tasks with the same
 * key run one at a time in the order they were submitted. It also exposes a shared counter.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ExecutorPool {

    private static final int POOL_SIZE = 2;
    public static final ExecutorService[] executors = new ExecutorService[POOL_SIZE];

    static {
        for (int i = 0; i < POOL_SIZE; i++) {
            executors[i] = Executors.newSingleThreadExecutor(new RepeaterThreadFactory());
        }
    }

    public static void execute(int keyId, Runnable runnable) {
        // Math.abs keeps the index in range for negative keys: -3 % 2 is -1, which gives index 1.
        int index = Math.abs(keyId % POOL_SIZE);
        executors[index].submit(runnable);
    }

    public static AtomicInteger getCounter() {
        return counter;
    }

    public static AtomicInteger counter = new AtomicInteger(0);


}
