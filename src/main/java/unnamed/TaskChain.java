/*
 * Chains result registrars in order: when one completes, the registrar at the current index gets a
 * new chain pointing one step further, until the index reaches the list size.
 */
package unnamed;

import java.util.List;

public class TaskChain implements ResultRegistrar.Callback {
    public List<ResultRegistrar> registrars;
    public int index;

    public TaskChain(List<ResultRegistrar> registrars, int index) {
        this.registrars = registrars;
        this.index = index;
    }

    @Override
    public void onComplete() {
        if (index < registrars.size()) {
            registrars.get(index).setCallback(new TaskChain(registrars, index + 1));
        }
    }
}
