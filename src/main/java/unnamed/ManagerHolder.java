/*
 * Hands out the RequestStats singleton under its Manager type.
 */
package unnamed;

public class ManagerHolder {

    public static Manager getManager() {
        return RequestStats.getInstance();
    }
}
