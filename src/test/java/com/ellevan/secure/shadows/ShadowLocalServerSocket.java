/*
 * Under Robolectric, a LocalServerSocket built from a descriptor takes over the unix-domain
 * channel that the LocalSocket shadow bound for that same descriptor. accept() waits on that
 * channel and hands each connection to a new LocalSocket's shadow, whose streams then read and
 * write it. Construction fails unless bind ran first.
 */
package com.ellevan.secure.shadows;

import android.net.LocalServerSocket;
import android.net.LocalSocket;
import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.channels.ServerSocketChannel;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/** The host's part under Robolectric: a LocalServerSocket over the JDK unix-domain socket that ShadowLocalSocket bound. */
@Implements(LocalServerSocket.class)
public class ShadowLocalServerSocket {
    private FileDescriptor descriptor;
    private ServerSocketChannel server;

    @Implementation
    protected void __constructor__(FileDescriptor descriptor) throws IOException {
        this.descriptor = descriptor;
        // BOUND gains the entry in bind and loses it when the bound socket closes, so a missing
        // entry means bind never ran or that socket was closed.
        server = ShadowLocalSocket.BOUND.get(descriptor);
        if (server == null) {
            throw new IOException("Socket not bound");
        }
    }

    @Implementation
    protected LocalSocket accept() throws IOException {
        LocalSocket socket = new LocalSocket();
        ((ShadowLocalSocket) Shadow.extract(socket)).channel = server.accept();
        return socket;
    }

    @Implementation
    protected FileDescriptor getFileDescriptor() {
        return descriptor;
    }

    @Implementation
    protected void close() throws IOException {
        // This channel is shared with the bound LocalSocket, whose close also closes it and
        // removes the BOUND entry.
        server.close();
    }
}
