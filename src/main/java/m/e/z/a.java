/*
 * Declares an empty interface a in package m.e.z, with no members.
 */
package m.e.z;

public interface a {}
