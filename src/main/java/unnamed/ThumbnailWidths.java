package unnamed;

/**
 * Widths (px) asked of the image host for the thumbnail sizes the screens use, from full-width
 * banners (A, E, G) down to list icons (H, I, J).
 */
public final class ThumbnailWidths {
    public static final int WIDTH_A = 720;
    public static final int WIDTH_B = 540;
    public static final int WIDTH_C = 360;
    public static final int WIDTH_D = 240;
    public static final int WIDTH_E = 1080;
    public static final int WIDTH_F = 540;
    public static final int WIDTH_G = 720;
    public static final int WIDTH_H = 150;
    public static final int WIDTH_I = 200;
    public static final int WIDTH_J = 150;

    private ThumbnailWidths() {
    }
}
