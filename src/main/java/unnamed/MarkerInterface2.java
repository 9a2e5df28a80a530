/*
 * Empty interface with no methods; types mark themselves by implementing it.
 */
package unnamed;

public interface MarkerInterface2 {}
