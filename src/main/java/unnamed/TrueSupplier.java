/*
 * A Boolean supplier whose get always returns true.
 */
package unnamed;

public final class TrueSupplier implements Supplier2<Boolean> {
    @Override
    public Boolean get() {
        return true;
    }
}
