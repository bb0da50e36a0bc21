package collections.arrays;

/**
 * Stands in for kotlin.jvm.internal.Reflection under a second shrunk name; the members are o.w.c.r_2's.
 */
public class r_2 extends o.w.c.r_2 {
}
