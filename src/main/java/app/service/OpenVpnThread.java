/*
 * Runs one VPN session as a child process on its own thread. run first writes config.ovpn into the
 * cache directory, made of management directives followed by the profile's config. It then starts
 * the native binary from the app's native library directory with that file and feeds each line of
 * its merged output to handleLine for logging. The volatile process field holds the running child
 * so it can be destroyed when reading ends. Afterwards, finish asks the service handler to stop
 * the session number given at construction, unless the thread was interrupted.
 */
package app.service;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.util.List;
import java.util.Map;
import net.alrolin.profile.OpenVpnProfile;
import p.log.Logger;
import p.vpn.ManagementConnection;

public final class OpenVpnThread extends Thread {
    public final Context context;
    public final OpenVpnProfile profile;
    /**
     * Set by startProcess and cleared in run's finally block; volatile so another thread reads
     * either the current child or null.
     */
    public volatile Process process;
    public final VpnServiceHandler serviceHandler;
    public final int session;

    /**
     * Overwrites the file with UTF-8 text. The text is the management socket line built from the
     * provider's path, then the other directives one per line with a blank line after each of the
     * two groups, then conf and a final line break.
     */
    public final void writeConfig(Context context, String conf) {
        File file = new File(context.getCacheDir(), "config.ovpn");
        String configText = "management " + ManagementConnection.PATH_PROVIDER.socketPath(context) + " unix";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(configText);
        StringsKt.appendln(stringBuilder);
        stringBuilder.append("management-client");
        StringsKt.appendln(stringBuilder);
        stringBuilder.append("management-query-passwords");
        StringsKt.appendln(stringBuilder);
        stringBuilder.append("management-forget-disconnect");
        StringsKt.appendln(stringBuilder);
        stringBuilder.append("management-hold");
        StringsKt.appendln(stringBuilder);
        StringsKt.appendln(stringBuilder);
        stringBuilder.append("allow-recursive-routing");
        StringsKt.appendln(stringBuilder);
        stringBuilder.append("machine-readable-output");
        StringsKt.appendln(stringBuilder);
        stringBuilder.append("ifconfig-nowarn");
        StringsKt.appendln(stringBuilder);
        StringsKt.appendln(stringBuilder);
        stringBuilder.append(conf);
        StringsKt.appendln(stringBuilder);
        FilesKt.writeText(file, stringBuilder.toString(), Charsets.UTF_8);
    }

    /**
     * Launches the command path, --config, config file with an adjusted environment and stderr
     * merged into stdout, and returns the started Process.
     */
    public final Process startProcess() throws IOException {
        Context context = this.context;
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        File file = new File(applicationInfo.nativeLibraryDir, "libopenvpn-x.so");
        String[] command = new String[]{file.getAbsolutePath(), "--config", this.configFile(context).getAbsolutePath()};
        ProcessBuilder builder = new ProcessBuilder(CollectionsKt.listOf(command));
        Map<String, String> environment = builder.environment();
        Intrinsics.checkExpressionValueIsNotNull(environment, "environment()");
        String libraryPath = environment.get("LD_LIBRARY_PATH");
        String nativeLibraryDir = this.context.getApplicationInfo().nativeLibraryDir;

        // The native library directory goes first: an existing non-empty value X becomes dir:X;
        // otherwise the directory stands alone.
        if(nativeLibraryDir != null && libraryPath != null && libraryPath.length() != 0) {
            nativeLibraryDir = nativeLibraryDir + ':' + libraryPath;
        }

        if (nativeLibraryDir != null) environment.put("LD_LIBRARY_PATH", nativeLibraryDir);
        // With stderr merged, the single reader in run sees error text as well.
        builder.redirectErrorStream(true);
        Process process = builder.start();
        // Stored before returning so run's finally block can destroy the child even if reading
        // fails.
        this.process = process;
        Intrinsics.checkExpressionValueIsNotNull(process, "process");
        // Closing the child's standard input tells it that no input will arrive.
        Closeable outputStream = process.getOutputStream();
        if(outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException ignored) {
                // Closing the process input is best effort.
            }
        }

        return process;
    }

    @Override
    public void run() {
        try {
            // configFile names the same cache file, so the config must be written before the
            // process starts.
            this.writeConfig(this.context, this.profile.config);
            InputStream inputStream = this.startProcess().getInputStream();
            Intrinsics.checkExpressionValueIsNotNull(inputStream, "process.inputStream");
            java.io.Reader streamReader = new InputStreamReader(inputStream, Charsets.UTF_8);
            BufferedReader reader = streamReader instanceof BufferedReader ? (BufferedReader)streamReader : new BufferedReader(streamReader, 8192);

            try {
                // Stops at end of stream, when the child closes its output, or once the thread is
                // seen as interrupted between lines.
                while(!this.isInterrupted()) {
                    String line = reader.readLine();
                    if(line == null) {
                        break;
                    }

                    this.handleLine(line);
                }
            } catch (Throwable throwable) {
                // Closes the reader while preserving the original throwable, then rethrows it to
                // the outer handlers.
                CloseableKt.closeFinally(reader, throwable);
                throw throwable;
            }
            CloseableKt.closeFinally(reader, null);
        } catch (InterruptedIOException ex) {
            // Reading was interrupted because the thread is being stopped.
        } catch (IOException ex) {
            // Other I/O failures, including those from writing the config or starting the process,
            // are logged and still reach the cleanup below.
            Logger.logThrowable(ex);
        } finally {
            // Runs on every exit path: the child is destroyed, the field is cleared, and finish
            // decides whether to schedule a stop.
            Process current = this.process;
            if(current != null) {
                current.destroy();
            }

            this.process = null;
            this.finish();
        }
    }

    public final File configFile(Context context) {
        return new File(context.getCacheDir(), "config.ovpn");
    }

    public final void finish() {
        Logger.debug("P: Finish");
        // An interrupted thread skips the stop request; otherwise a process that ends or fails on
        // its own triggers scheduleStop with this thread's session number.
        if(!this.isInterrupted()) {
            this.serviceHandler.scheduleStop(this.session);
        }
    }

    /**
     * Lines that parse drop their first piece and log only the message, without the "P: " prefix
     * that unparsed lines get.
     */
    public final void handleLine(String line) {
        String[] patterns = new String[]{" "};
        int priority = Log.DEBUG;
        // Splits on spaces into at most 3 pieces, so the message keeps its own spaces. Lines with
        // any other count, or without hexadecimal flags, are logged whole at info.
        List pieces = StringsKt.split(line, patterns, false, 3);

        if(pieces.size() != 3) {
            Logger.info("P: " + line);
        } else {
            String message = (String)pieces.get(2);
            final String rawFlags = (String)pieces.get(1);
            CharsKt.checkRadix(16);
            int flags;
            try {
                flags = Integer.parseInt(rawFlags, 16);
            } catch (NumberFormatException e) {
                Logger.info("P: " + line);
                return;
            }

            // The hexadecimal flags of a machine-readable line select the log priority.
            if((flags & 0x10) != 0) {
                // Worked example: flags 11 (0x11) has bit 0x10 and logs at ERROR; 40 logs at WARN;
                // 1 or 0 logs at INFO; 80 stays at DEBUG because bit 0x80 is set and no earlier
                // bit matched.
                priority = Log.ERROR;
            } else if((flags & 0x20) != 0 || (flags & 0x40) != 0) {
                priority = Log.WARN;
            } else if((flags & 0x80) == 0) {
                priority = Log.INFO;
            }

            Logger.log(priority, message);
        }
    }

    /**
     * Rejects a null context, profile or serviceHandler and runs the thread at maximum Java
     * priority; session is passed back to scheduleStop when the thread finishes.
     */
    public OpenVpnThread(Context context, OpenVpnProfile profile, VpnServiceHandler serviceHandler, int session) {
        super();
        if(context == null) {
            Intrinsics.throwIllegalArgument("context");
            throw null;
        } else if(profile == null) {
            Intrinsics.throwIllegalArgument("profile");
            throw null;
        } else if(serviceHandler == null) {
            Intrinsics.throwIllegalArgument("serviceHandler");
            throw null;
        } else {
            this.context = context;
            this.profile = profile;
            this.serviceHandler = serviceHandler;
            this.session = session;
            this.setPriority(MAX_PRIORITY);
        }
    }
}
