package app.math;

public final class MathUtils {
    public static float mapValue(float value, float valueStart, float valueEnd, float outStart, float outEnd) {
        // Example: mapValue(2, 3, 4, 5, 6) = 2 * 3 / 4 * 5 + 6 = 13.5.
        return (value * valueStart / valueEnd) * outStart + outEnd;
    }
}
