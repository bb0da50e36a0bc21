package common.ext.util;

import java.io.FileDescriptor;

import common.util.Management;
import p.vpn.ManagementConnection;

/**
 * The management helpers as Java callers see them, with the Kotlin default-argument bridge for
 * sendCommand.
 */
public final class KotlinUtils {
    private KotlinUtils() {
    }

    /** Bit 1 of mask means "no descriptor", the default. */
    public static boolean sendCommand(ManagementConnection management, String command,
            FileDescriptor fileDescriptor, int mask, Object marker) {
        if ((mask & 2) != 0) {
            fileDescriptor = null;
        }
        return management.sendCommand(command, fileDescriptor);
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
