/*
 * Supplies request headers as a name-to-value map and exposes two shared instances.
 */
package unnamed;

import java.util.Map;

public interface HeaderProvider {
  @Deprecated
  HeaderProvider LEGACY = new LegacyHeaderProvider();
  HeaderProvider DEFAULT = new LazyHeaders.Builder().build();

  Map<String, String> getHeaders();
}
