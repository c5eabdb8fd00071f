// Stand-in for the adb client's link to the device's adb daemon (adbd is a device part): it
// connects to host:port over TCP, sends a shell command as one line and reads the reply to its end.
package ds.adb;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public final class AdbClient implements Closeable {
    private final String host;
    private final int port;
    private Socket socket;

    public AdbClient(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public void connect() throws IOException {
        socket = new Socket();
        socket.connect(new InetSocketAddress(host, port), 3000);
        socket.setSoTimeout(10000);
    }

    public String shellCommand(String command) throws IOException {
        OutputStream out = socket.getOutputStream();
        out.write(("shell:" + command + "\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
        socket.shutdownOutput();
        InputStream in = socket.getInputStream();
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) != -1; ) {
            reply.write(buffer, 0, n);
        }
        return reply.toString("UTF-8");
    }

    @Override
    public void close() throws IOException {
        if (socket != null) {
            socket.close();
        }
    }
}
