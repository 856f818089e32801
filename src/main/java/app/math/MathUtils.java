package app.math;

public final class MathUtils {
    public static float mapValue(float value, float valueStart, float valueEnd, float outStart, float outEnd) {
        // Example: mapValue(2, 3, 4, 5, 6) = 2 * 3 / 4 * 5 + 6 = 13.5.
        return (value * valueStart / valueEnd) * outStart + outEnd;
    }

    // Position of value within [valueStart, valueEnd] on a 0..range bar, plus offset (the callers' rounding).
    public static float toProgress(float value, float valueStart, float valueEnd, float range, float offset) {
        return (value - valueStart) / (valueEnd - valueStart) * range + offset;
    }
}
