package unnamed;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class StringStore
  implements Serializable
{
  /**
   * A fixed serialVersionUID keeps stores serialized earlier readable after the class changes.
   */
  public static final long serialVersionUID = -6098125857367743614L;
  // The field name is part of the serialized form
  public Map<String, String> a = new HashMap<>();
  
  public String getValue(String key)
  {
    // Returns null both for a missing key and for a key stored with null.
    return this.a.get(key);
  }
  
  public void putValue(String key, String value)
  {
    this.a.put(key, value);
  }
}
