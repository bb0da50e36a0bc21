package p.vpn;

import android.content.Context;

import java.io.File;

public interface ManagementPaths {

  ManagementPathProvider PATH_PROVIDER = ManagementPathProvider.INSTANCE;

  final class ManagementPathProvider {

    public static final ManagementPathProvider INSTANCE = new ManagementPathProvider();

    /**
     * Location of the management socket in the app cache directory. Every call returns the same
     * path for a given context.
     */
    public final String createSocketPath(Context ctx) {
      String str = new File(ctx.getCacheDir(), "management").getAbsolutePath();
      return str;
    }
  }
}
