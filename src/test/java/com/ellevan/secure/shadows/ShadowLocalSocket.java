package com.ellevan.secure.shadows;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part under Robolectric: Android's LocalSocket is native-backed; here a socket in the
 * FILESYSTEM namespace is a JDK unix-domain socket. Descriptors cannot travel over it: none are
 * received, and those set for sending are dropped.
 */
@Implements(LocalSocket.class)
public class ShadowLocalSocket {
    /** Bound sockets by the descriptor that a LocalServerSocket is built from. */
    static final Map<FileDescriptor, ServerSocketChannel> BOUND = new ConcurrentHashMap<>();

    private final FileDescriptor descriptor = new FileDescriptor();
    private ServerSocketChannel server;
    private Path shortPath;
    SocketChannel channel;

    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected void bind(LocalSocketAddress address) throws IOException {
        Path path = Path.of(address.getName());
        server = ServerSocketChannel.open(StandardProtocolFamily.UNIX);
        if (address.getName().length() < 100) {
            server.bind(UnixDomainSocketAddress.of(path));
        } else {
            // Robolectric's data folders lie deeper than a device's: a path longer than a socket
            // address holds is a link to a socket in a short temporary folder.
            shortPath = Files.createTempDirectory("socket").resolve("s");
            server.bind(UnixDomainSocketAddress.of(shortPath));
            Files.createSymbolicLink(path, shortPath);
        }
        BOUND.put(descriptor, server);
    }

    @Implementation
    protected FileDescriptor getFileDescriptor() {
        return descriptor;
    }

    /**
     * An interrupt leaves a read on an Android LocalSocket blocked, but closes a JDK channel that
     * the interrupted thread reads: the channel is read on a thread of its own and the stream waits
     * for its chunks without heeding interrupts.
     */
    @Implementation
    protected InputStream getInputStream() {
        BlockingQueue<byte[]> chunks = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            ByteBuffer buffer = ByteBuffer.allocate(4096);
            try {
                while (channel.read(buffer) > 0) {
                    chunks.add(Arrays.copyOf(buffer.array(), buffer.position()));
                    buffer.clear();
                }
            } catch (IOException closed) {
            }
            chunks.add(new byte[0]);
        });
        reader.setDaemon(true);
        reader.start();
        return new InputStream() {
            private byte[] chunk = {};
            private int position;

            @Override
            public int read() throws IOException {
                byte[] one = new byte[1];
                return read(one, 0, 1) == -1 ? -1 : one[0] & 0xff;
            }

            @Override
            public int read(byte[] bytes, int offset, int length) {
                boolean interrupted = false;
                while (chunk != null && position == chunk.length) {
                    try {
                        chunk = chunks.take();
                        position = 0;
                        if (chunk.length == 0) {
                            chunk = null;
                        }
                    } catch (InterruptedException e) {
                        interrupted = true;
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                if (chunk == null) {
                    return -1;
                }
                int count = Math.min(length, chunk.length - position);
                System.arraycopy(chunk, position, bytes, offset, count);
                position += count;
                return count;
            }
        };
    }

    @Implementation
    protected OutputStream getOutputStream() {
        return new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                write(new byte[] {(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] bytes, int offset, int length) throws IOException {
                ByteBuffer buffer = ByteBuffer.wrap(bytes, offset, length);
                while (buffer.hasRemaining()) {
                    channel.write(buffer);
                }
            }
        };
    }

    @Implementation
    protected FileDescriptor[] getAncillaryFileDescriptors() {
        return null;
    }

    @Implementation
    protected void setFileDescriptorsForSend(FileDescriptor[] descriptors) {
    }

    @Implementation
    protected void shutdownInput() throws IOException {
        channel.shutdownInput();
    }

    @Implementation
    protected void shutdownOutput() throws IOException {
        channel.shutdownOutput();
    }

    @Implementation
    protected void close() throws IOException {
        BOUND.remove(descriptor);
        if (server != null) {
            server.close();
        }
        if (shortPath != null) {
            Files.deleteIfExists(shortPath);
            Files.deleteIfExists(shortPath.getParent());
        }
        if (channel != null) {
            channel.close();
        }
    }
}
