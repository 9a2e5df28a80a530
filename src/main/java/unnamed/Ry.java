package unnamed;

/**
 * The observer base that RecommendGameInfoCallback extends; it names no member of it.
 */
public class Ry<T> {
}
