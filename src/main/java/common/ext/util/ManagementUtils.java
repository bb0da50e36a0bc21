package common.ext.util;

import common.util.Management;

/**
 * Helpers for the management protocol's text: unsupported output, IPv4 netmasks and quoted
 * arguments.
 */
public final class ManagementUtils {
    private ManagementUtils() {
    }

    public static void reportUnsupported(String message) {
        Management.reportUnsupported(message);
    }

    /**
     * A dotted quad as a big-endian int ("255.255.255.0" is 0xFFFFFF00), or null when it is not
     * four numbers from 0 to 255.
     */
    public static Integer parseIpv4(String address) {
        String[] parts = address.split("\\.", -1);
        if (parts.length != 4) {
            return null;
        }
        int value = 0;
        for (String part : parts) {
            int octet;
            try {
                octet = Integer.parseInt(part);
            } catch (NumberFormatException e) {
                return null;
            }
            if (octet < 0 || octet > 255) {
                return null;
            }
            value = (value << 8) | octet;
        }
        return value;
    }

    /** A management command argument in double quotes, with backslashes and quotes escaped. */
    public static String quote(String argument) {
        return '"' + argument.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
