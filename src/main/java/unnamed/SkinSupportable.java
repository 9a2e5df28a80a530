package unnamed;

/**
 * A view that re-reads its skinned resources when the skin changes (skin-support's
 * SkinCompatSupportable); SkinLayoutInflater keeps the inflated ones and calls applySkin.
 */
public interface SkinSupportable {

    void applySkin();
}
