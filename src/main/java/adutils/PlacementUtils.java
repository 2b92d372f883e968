/*
 * Normalizes a requested placement id by trimming it.
 */
package adutils;

public class PlacementUtils {

    /** The placement id as requested: surrounding whitespace removed, null kept. */
    public static String resolve(String placementId) {
        // For example, " 946000001 " becomes "946000001", and an all-blank id becomes empty.
        return placementId == null ? null : placementId.trim();
    }
}
