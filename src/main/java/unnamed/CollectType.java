package unnamed;

/**
 * The kinds of statistics the collect server receives.
 */
public enum CollectType {
    Session,
    Page,
    Event
}
