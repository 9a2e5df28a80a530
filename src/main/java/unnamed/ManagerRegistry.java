/*
 * Declares an init/uninit lifecycle and registration of manager instances by class. Adds a nested
 * cache of class simple names.
 */
package unnamed;

import java.util.HashMap;

public abstract interface ManagerRegistry
{
  // Caches the simple names of manager classes
  public static class ManagerNames
  {
    public static final HashMap<Class<? extends Manager>, String> names = new HashMap<>();
    
    /**
     * Returns null for a null class; a missing or blank entry is filled from getSimpleName and
     * stored, so later lookups come from the map.
     */
    public static String nameOf(Class<? extends Manager> managerClass)
    {
      if (managerClass == null) {
        return null;
      }
      String name = names.get(managerClass);
      if (StringUtils2.isBlank(name))
      {
        name = managerClass.getSimpleName();
        names.put(managerClass, name);
      }
      return name;
    }
  }
  
  public abstract void init();
  
  public abstract void uninit();
  
  public abstract boolean addManager(Class<? extends Manager> managerClass, Manager manager);
}
