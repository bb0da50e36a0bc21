/*
 * Declares an empty interface a in package m.e.y, with no members.
 */
package m.e.y;

public interface a {}
