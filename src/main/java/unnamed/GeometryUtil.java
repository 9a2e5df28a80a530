package unnamed;

/** Plane geometry for the joystick views. */
public final class GeometryUtil {
    private GeometryUtil() {
    }

    /** Angle of (x, y) seen from (cx, cy) in degrees, 0..360, counter-clockwise from the right, y up. */
    public static double getAngle(float cx, float cy, float x, float y) {
        double angle = Math.toDegrees(Math.atan2(cy - y, x - cx));
        return angle < 0 ? angle + 360 : angle;
    }

    public static double getDistance(float x1, float y1, float x2, float y2) {
        return Math.hypot(x2 - x1, y2 - y1);
    }

    /** (x, y) pulled back onto the circle of the given radius around (cx, cy) when it lies outside. */
    public static double[] clampToRadius(float cx, float cy, float x, float y, double radius) {
        double distance = getDistance(cx, cy, x, y);
        if (distance <= radius || distance == 0) {
            return new double[]{x, y};
        }
        double ratio = radius / distance;
        return new double[]{cx + (x - cx) * ratio, cy + (y - cy) * ratio};
    }
}
