/*
 * Receives path segments as float points: lines, quadratic and cubic curves, plus close.
 */
package unnamed;

public interface PathBuilder {

    void close();

    void lineTo(float x, float y);

    void quadTo(float x0, float y0, float x1, float y1);

    void cubicTo(float x0, float y0, float x1, float y1, float x2, float y2);

}
