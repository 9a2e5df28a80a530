package unnamed;

/**
 * Subclass whose two state checks always report true.
 */
public class AlwaysSupportedList<E> extends SupportStateBase<E> {

  // ************************************************************************
  // METHODS
  // ************************************************************************

  /** {@inheritDoc} */
  @Override
  public final boolean isSupported() {

    // Final, so subclasses cannot change it; isAvailable below likewise always reports true.
    return true;
  }

  /** {@inheritDoc} */
  @Override
  public final boolean isAvailable() {

    return true;
  }
}
