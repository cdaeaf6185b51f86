package com.velvilor.wallet.home.code.source;

import com.security.inner.c8a7b1c.x;

/**
 * <p>Encapsulates a point of interest in an image containing a barcode.</p>
 */
public class ResultPoint {

    // not named "x" so that it does not hide the class x
    private final float xPos;
    /**
     * Both coordinates are final, so a point never changes after construction, and equals and
     * hashCode may rely on that.
     */
    private final float y;

    public ResultPoint(float x, float y) {
        this.xPos = x;
        this.y = y;
    }

    public final float getX() {
        return x.f(5981, this);
    }

    public final float getY() {
        return x.f(5982, this);
    }

    /**
     * equals and hashCode are final so subclasses cannot break the contract between them.
     */
    @Override
    public final boolean equals(Object other) {
        return x.z(5980, this, other);
    }

    @Override
    public final int hashCode() {
        return x.i(5983, this);
    }

    @Override
    public final String toString() {
        return (String) x.l(5984, this);
    }

    /**
     * Orders an array of ResultPoints.
     * 
     * @param patterns array of {@code ResultPoint} to order
     */
    public static void orderBestPatterns(ResultPoint[] patterns) {
        // Wrapped in an Object array so that patterns arrives as one argument rather than spread
        // into its elements; nothing is returned, so the ordering happens on the passed array.
        x.v(5979, new Object[]{patterns});
    }

    /**
     * @param pattern1 first point
     * @param pattern2 second point
     * @return distance between two points
     */
    public static float distance(ResultPoint pattern1, ResultPoint pattern2) {
        return x.f(5978, pattern1, pattern2);
    }

    /**
     * Returns the z component of a cross product of three points.
     */
    private static float crossProductZ(ResultPoint pointA, ResultPoint pointB, ResultPoint pointC) {
        return x.f(5977, pointA, pointB, pointC);
    }
}
