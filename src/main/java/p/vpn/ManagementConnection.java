package p.vpn;

import android.content.Context;

import java.io.File;
import java.io.FileDescriptor;

public interface ManagementConnection {

  ManagementPathProvider PATH_PROVIDER = ManagementPathProvider.INSTANCE;

  /** Protects the descriptors received with the last lines; false when none or one failed. */
  boolean protectFileDescriptors();

  /** Sends one command line, with fileDescriptor attached when not null. */
  boolean sendCommand(String command, FileDescriptor fileDescriptor);

  /** A network came back; sameNetwork when it is the one that was lost. */
  void onNetworkChange(boolean sameNetwork);

  boolean isHolding();

  /** The network is gone: openvpn is told to hold until it comes back. */
  void hold();

  final class ManagementPathProvider {

    public static final ManagementPathProvider INSTANCE = new ManagementPathProvider();

    /**
     * Location of the management socket in the app cache directory. Every call returns the same
     * path for a given context.
     */
    public final String createSocketPath(Context ctx) {
      String path = new File(ctx.getCacheDir(), "management").getAbsolutePath();
      return path;
    }

    public final String socketPath(Context ctx) {
      return createSocketPath(ctx);
    }
  }
}
