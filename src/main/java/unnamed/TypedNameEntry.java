/*
 * Mutable record of a class, a name and an index. Its toString gives name:index, for example
 * "id:3" for the name id and index 3.
 */
package unnamed;

public class TypedNameEntry
implements IndexedEntry {
    public String name;
    public int index;
    public Class clazz;

    public TypedNameEntry(Class type, String name, int index) {
        this.clazz = type;
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return this.name;
    }

    public int getIndex() {
        return this.index;
    }

    @Override
    public String toString() {
        return new StringBuffer().append(this.getName()).append(":").append(this.getIndex()).toString();
    }
}
