package collections.arrays;

/**
 * Stands in for kotlin.jvm.internal.Intrinsics under a second shrunk name; the members are o.w.c.i_2's.
 */
public class i_2 extends o.w.c.i_2 {
}
