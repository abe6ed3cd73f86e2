/*
 * Deprecated final class with no members or behavior.
 */
package unnamed;

@Deprecated
public final class LegacyHolder {
}
