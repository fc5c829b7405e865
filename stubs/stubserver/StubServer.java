// Stand-in for the app's servers, which can't be had: a small HTTP server in the same JVM that
// answers the app's requests from tables loaded from a JSON data file.
package stubserver;

import com.google.gson.JsonObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * The stand-in backend. {@link #start} binds 127.0.0.1 on a free port and makes it the JVM's
 * proxy (http.proxyHost/Port, https.proxyHost/Port), so the app's URLs stay as they are: OkHttp
 * sends "POST http://api.example/index.php?g=..&m=..&a=.. HTTP/1.1" here. For https:// URLs it
 * sends "CONNECT host:443"; the server answers 200 and speaks TLS with a self-signed certificate
 * for {@link #TLS_HOSTS}, and javax.net.ssl.trustStore names that certificate's key store.
 * The JVM's default SSLContext (SSLContext.getDefault(), HttpsURLConnection's default) reads the
 * trust store properties once, when first made: start the server before anything uses https.
 * Contexts made later with init(null, null, null), as OkHttp 2 does, read them each time.
 * {@link #stop} closes the server and puts the properties back.
 */
public final class StubServer {
    /** Host names in the certificate for https:// URLs reached through CONNECT. */
    public static final String[] TLS_HOSTS = {"api.example", "api.wedding.example", "mmbiz.qlogo.com", "localhost"};
    private static final String STORE_PASS = "stubserver";
    private static final List<String> PROPERTIES = Arrays.asList("http.proxyHost", "http.proxyPort",
            "https.proxyHost", "https.proxyPort", "javax.net.ssl.trustStore",
            "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType");
    private static final Pattern NAME = Pattern.compile("(?i)(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");
    private static File keyStore;
    private static SSLSocketFactory tls;

    private final Tables tables;
    private final ServerSocket server;
    private final File uploads;
    private final Map<String, String> saved = new HashMap<>();
    private final Set<Socket> open = Collections.synchronizedSet(new HashSet<Socket>());
    private final List<String> plain = Collections.synchronizedList(new ArrayList<String>());
    private int uploadCount;

    private StubServer(Tables tables) throws IOException {
        this.tables = tables;
        this.server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        this.uploads = Files.createTempDirectory("stubserver-uploads").toFile();
    }

    public static StubServer start(String dataFile) throws IOException {
        return start(new File(dataFile));
    }

    /** Loads the data file, starts serving and sets the proxy and trust store properties. */
    public static synchronized StubServer start(File dataFile) throws IOException {
        // The JDK's trust manager reads javax.net.ssl.trustStore; the PKIX one of Conscrypt (Robolectric's
        // TLS provider) trusts no store on the JVM, so https:// requests of the app would all fail. Conscrypt
        // keeps the first default one, so the server's own context (below) is given its trust managers.
        java.security.Security.setProperty("ssl.TrustManagerFactory.algorithm", "SunX509");
        makeCertificate();
        final StubServer s = new StubServer(Tables.load(dataFile));
        String port = String.valueOf(s.port());
        String[] values = {"127.0.0.1", port, "127.0.0.1", port, keyStore.getPath(), STORE_PASS, "PKCS12"};
        for (int i = 0; i < values.length; i++) {
            s.saved.put(PROPERTIES.get(i), System.getProperty(PROPERTIES.get(i)));
            System.setProperty(PROPERTIES.get(i), values[i]);
        }
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                s.accept();
            }
        }, "stubserver-" + port);
        acceptor.setDaemon(true);
        acceptor.start();
        return s;
    }

    public int port() {
        return server.getLocalPort();
    }

    /** The tables; change rows only while holding the lock on it. */
    public Tables tables() {
        return tables;
    }

    /** The live rows of one table. */
    public List<JsonObject> table(String name) {
        return tables.rows(name);
    }

    /** "m/a" of each request that came in plain HTTP, not through a CONNECT tunnel, in order. */
    public List<String> plainRequests() {
        synchronized (plain) {
            return new ArrayList<>(plain);
        }
    }

    /** Closes the server and its connections and puts the properties back. */
    public synchronized void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        synchronized (open) {
            for (Socket socket : open) {
                close(socket);
            }
        }
        for (String name : PROPERTIES) {
            String old = saved.get(name);
            if (old == null) {
                System.clearProperty(name);
            } else {
                System.setProperty(name, old);
            }
        }
    }

    /** Runs the server on its own: java stubserver.StubServer data.json */
    public static void main(String[] args) throws Exception {
        StubServer s = start(args[0]);
        System.out.println("stubserver on 127.0.0.1:" + s.port());
        Thread.sleep(Long.MAX_VALUE);
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                final Socket socket = server.accept();
                open.add(socket);
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        serve(socket);
                    }
                }, "stubserver-connection");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One connection: requests one after another (keep-alive), a CONNECT turning it into TLS. */
    private void serve(Socket socket) {
        Socket current = socket;
        try {
            InputStream in = new BufferedInputStream(current.getInputStream());
            OutputStream out = current.getOutputStream();
            while (true) {
                String line = readLine(in);
                if (line == null) {
                    return;
                }
                if (line.isEmpty()) {
                    continue;
                }
                String[] request = line.split(" ");
                Map<String, String> headers = new HashMap<>();
                for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                    int colon = h.indexOf(':');
                    if (colon > 0) {
                        headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
                    }
                }
                if (request.length < 3) {
                    return;
                }
                if (request[0].equalsIgnoreCase("CONNECT")) {
                    out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                    String[] hostPort = request[1].split(":");
                    SSLSocket ssl = (SSLSocket) tls.createSocket(current, hostPort[0],
                            hostPort.length > 1 ? Integer.parseInt(hostPort[1]) : 443, true);
                    ssl.setUseClientMode(false);
                    open.add(ssl);
                    current = ssl;
                    in = new BufferedInputStream(ssl.getInputStream());
                    out = ssl.getOutputStream();
                    continue;
                }
                byte[] body = readBody(in, headers);
                JsonObject reply = new JsonObject();
                int status = handle(request[0], request[1], headers, body, reply, current == socket);
                byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
                boolean close = "close".equalsIgnoreCase(headers.get("connection")) || request[2].equals("HTTP/1.0");
                String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : status == 404 ? " Not Found" : " Bad Request")
                        + "\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: " + bytes.length
                        + (close ? "\r\nConnection: close" : "") + "\r\n\r\n";
                out.write(head.getBytes(StandardCharsets.ISO_8859_1));
                out.write(bytes);
                out.flush();
                if (close) {
                    return;
                }
            }
        } catch (IOException | RuntimeException e) {
            // the client went away or sent something unreadable: drop the connection
        } finally {
            close(current);
            open.remove(current);
            open.remove(socket);
        }
    }

    /** Fills reply and returns the HTTP status. */
    private int handle(String method, String target, Map<String, String> headers, byte[] body, JsonObject reply,
            boolean plainText)
            throws IOException {
        String host = headers.get("host");
        if (target.startsWith("http://") || target.startsWith("https://")) {
            int start = target.indexOf("//") + 2;
            int slash = target.indexOf('/', start);
            host = target.substring(start, slash < 0 ? target.length() : slash);
            target = slash < 0 ? "/" : target.substring(slash);
        }
        Map<String, String> fields = new LinkedHashMap<>();
        List<String> files = new ArrayList<>();
        int q = target.indexOf('?');
        if (q >= 0) {
            parseForm(target.substring(q + 1), fields);
        }
        String type = headers.containsKey("content-type") ? headers.get("content-type") : "";
        if (type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), fields);
        } else if (type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            parseMultipart(body, type, fields, files);
        }
        String m = fields.get("m");
        String a = fields.get("a");
        if (plainText) {
            plain.add(m + "/" + a);
        }
        Endpoint endpoint = m == null && a == null ? Endpoints.findPath(q < 0 ? target : target.substring(0, q))
                : Endpoints.find(m, a);
        JsonObject answer;
        if (endpoint == null) {
            System.err.println("stubserver: no endpoint for m=" + m + " a=" + a + " (" + method + " " + host + target + ")");
            answer = Envelope.DEFAULT.failure("no stand-in endpoint for m=" + m + " a=" + a);
        } else {
            synchronized (tables) {
                answer = endpoint.run(fields, files, tables);
            }
        }
        for (Map.Entry<String, com.google.gson.JsonElement> e : answer.entrySet()) {
            reply.add(e.getKey(), e.getValue());
        }
        return endpoint == null ? 404 : 200;
    }

    private static void parseForm(String text, Map<String, String> fields) throws IOException {
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            if (!name.isEmpty()) {
                fields.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Text parts become fields; file parts are stored in the uploads folder, their paths in files, never in the fields that route. */
    private void parseMultipart(byte[] body, String type, Map<String, String> fields, List<String> files)
            throws IOException {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!b.find()) {
            return;
        }
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                return;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher name = NAME.matcher(head);
            Matcher filename = FILENAME.matcher(head);
            if (name.find()) {
                if (filename.find()) {
                    File file;
                    synchronized (this) {
                        file = new File(uploads, ++uploadCount + "-" + filename.group(1).replaceAll("[^A-Za-z0-9._-]", "_"));
                    }
                    Files.write(file.toPath(), content);
                    files.add(file.getPath());
                } else {
                    fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            for (int size; (size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                copy(in, body, size);
            }
            for (String trailer = readLine(in); trailer != null && !trailer.isEmpty(); trailer = readLine(in)) {
                // trailers are not used
            }
        } else if (headers.containsKey("content-length")) {
            copy(in, body, Integer.parseInt(headers.get("content-length")));
        }
        return body.toByteArray();
    }

    private static void copy(InputStream in, ByteArrayOutputStream out, int size) throws IOException {
        byte[] buffer = new byte[8192];
        while (size > 0) {
            int n = in.read(buffer, 0, Math.min(size, buffer.length));
            if (n < 0) {
                throw new EOFException();
            }
            out.write(buffer, 0, n);
            size -= n;
        }
    }

    /** A line without its CR LF, or null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                return line.size() == 0 ? null : line.toString("ISO-8859-1");
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("ISO-8859-1");
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** Makes the key store with a self-signed certificate for TLS_HOSTS, once per JVM, with the JDK's keytool. */
    private static void makeCertificate() throws IOException {
        if (tls != null) {
            return;
        }
        File store = new File(Files.createTempDirectory("stubserver-tls").toFile(), "stub.p12");
        File keytool = new File(System.getProperty("java.home"), "bin/keytool");
        StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
        for (String host : TLS_HOSTS) {
            san.append(",dns:").append(host);
        }
        Process p = new ProcessBuilder(keytool.canExecute() ? keytool.getPath() : "keytool", "-genkeypair",
                "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=" + TLS_HOSTS[0], "-ext", san.toString(), "-keystore", store.getPath(),
                "-storetype", "PKCS12", "-storepass", STORE_PASS, "-keypass", STORE_PASS)
                .redirectErrorStream(true).start();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        copyAll(p.getInputStream(), output);
        try {
            if (p.waitFor() != 0) {
                throw new IOException("keytool failed: " + output.toString("UTF-8"));
            }
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                ks.load(in, STORE_PASS.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, STORE_PASS.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            javax.net.ssl.TrustManagerFactory tmf = javax.net.ssl.TrustManagerFactory.getInstance("SunX509");
            tmf.init(ks);
            context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            tls = context.getSocketFactory();
            keyStore = store;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("cannot make the TLS certificate", e);
        }
    }

    private static void copyAll(InputStream in, ByteArrayOutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
