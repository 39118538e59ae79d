// Stand-in for the web sites the app talks to, which can't be reached from here; no part of the
// app. One local process-wide server, reached through the JVM's standard proxy settings, which
// start() points at it: plain http requests arrive as proxy requests, https ones as CONNECT,
// answered with TLS and a certificate for the asked host, signed by a CA made at start and
// trusted through javax.net.ssl.trustStore. Sites answers the requests themselves.
package standin;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

public class StandInServer {
    private static final char[] PASSWORD = "standin".toCharArray();
    private static final AtomicLong SERIAL = new AtomicLong(System.currentTimeMillis());

    private static X509Certificate caCertificate;
    private static PrivateKey caKey;
    private static KeyPair hostKeys;
    private static final Map<String, SSLContext> CONTEXTS = new ConcurrentHashMap<>();

    /**
     * Starts the server once per JVM and points the proxy and trust store settings at it.
     */
    public static synchronized void start() throws Exception {
        if (System.getProperty("standin.port") != null) {
            return;
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair caKeys = generator.generateKeyPair();
        hostKeys = generator.generateKeyPair();
        caKey = caKeys.getPrivate();
        X500Name caName = new X500Name("CN=Stand-in CA");
        X509v3CertificateBuilder ca = builder(caName, caName, caKeys);
        ca.addExtension(Extension.basicConstraints, true, new BasicConstraints(true));
        ca.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.keyCertSign | KeyUsage.digitalSignature));
        caCertificate = sign(ca);

        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, null);
        trustStore.setCertificateEntry("standin-ca", caCertificate);
        File trustFile = File.createTempFile("standin-trust", ".p12");
        trustFile.deleteOnExit();
        try (OutputStream out = new FileOutputStream(trustFile)) {
            trustStore.store(out, PASSWORD);
        }
        System.setProperty("javax.net.ssl.trustStore", trustFile.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        final ServerSocket serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        String port = String.valueOf(serverSocket.getLocalPort());
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", port);
        }
        System.setProperty("standin.port", port);
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        final Socket socket = serverSocket.accept();
                        Thread worker = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                serve(socket);
                            }
                        }, "standin-request");
                        worker.setDaemon(true);
                        worker.start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        }, "standin-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    private static X509v3CertificateBuilder builder(X500Name issuer, X500Name subject, KeyPair keys) {
        Date now = new Date();
        return new JcaX509v3CertificateBuilder(issuer, BigInteger.valueOf(SERIAL.incrementAndGet()),
                new Date(now.getTime() - 86400000L), new Date(now.getTime() + 30L * 86400000L), subject, keys.getPublic());
    }

    private static X509Certificate sign(X509v3CertificateBuilder builder) throws Exception {
        return new JcaX509CertificateConverter().getCertificate(builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(caKey)));
    }

    // a TLS context whose certificate names the host, made on its first CONNECT
    private static SSLContext contextFor(String host) throws Exception {
        SSLContext context = CONTEXTS.get(host);
        if (context == null) {
            X509v3CertificateBuilder leaf = builder(new X500Name("CN=Stand-in CA"), new X500Name("CN=" + host), hostKeys);
            leaf.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName(GeneralName.dNSName, host)));
            leaf.addExtension(Extension.extendedKeyUsage, false, new ExtendedKeyUsage(KeyPurposeId.id_kp_serverAuth));
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(null, null);
            keyStore.setKeyEntry(host, hostKeys.getPrivate(), PASSWORD, new Certificate[]{sign(leaf), caCertificate});
            KeyManagerFactory factory = KeyManagerFactory.getInstance("SunX509");
            factory.init(keyStore, PASSWORD);
            context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            CONTEXTS.put(host, context);
        }
        return context;
    }

    private static void serve(Socket socket) {
        try {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            String[] requestLine = readLine(in).split(" ");
            if (requestLine[0].equals("CONNECT")) {
                // Only the host part of the CONNECT target is kept, and the port is dropped. Every
                // port on a host therefore reaches the same Sites answers, whereas a real proxy
                // would connect to the port that was asked for.
                String host = requestLine[1].substring(0, requestLine[1].lastIndexOf(':'));
                readHeaders(in);
                socket.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                socket.getOutputStream().flush();
                SSLSocket tls = (SSLSocket) contextFor(host).getSocketFactory().createSocket(socket, host, socket.getPort(), true);
                tls.setUseClientMode(false);
                InputStream tlsIn = new BufferedInputStream(tls.getInputStream());
                String[] inner = readLine(tlsIn).split(" ");
                // Only the first request on the tunnel is answered before the connection is
                // closed. An HTTP/1.1 server would keep the connection open for further requests
                // unless told to close it.
                answer(inner[0], URI.create("https://" + host + inner[1]), tlsIn, tls.getOutputStream());
                tls.close();
            } else {
                answer(requestLine[0], URI.create(requestLine[1]), in, socket.getOutputStream());
            }
        } catch (Exception e) {
            // the client went away or sent what no site here understands
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void answer(String method, URI uri, InputStream in, OutputStream out) throws IOException {
        Map<String, String> headers = readHeaders(in);
        String body = "";
        // A body is read only when Content-Length is given. An HTTP/1.1 server also accepts a
        // chunked Transfer-Encoding body, but here such a body is passed to Sites as an empty
        // string and its bytes are left unread.
        String length = headers.get("content-length");
        if (length != null) {
            byte[] bytes = new byte[Integer.parseInt(length)];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            body = new String(bytes, 0, read, StandardCharsets.UTF_8);
        }
        // Sites sees only the method, host, raw path, raw query and body. Request headers such as
        // cookies, Accept or Authorization reach no site, unlike on the real servers.
        Sites.Response response = Sites.answer(method, uri.getHost(), uri.getRawPath(), uri.getRawQuery(), body);
        byte[] content = response.body.getBytes(StandardCharsets.UTF_8);
        // Every status other than 200 is sent with the reason phrase "Error", including redirects
        // and 404, where real servers send the phrase that belongs to each code.
        String head = "HTTP/1.1 " + response.status + (response.status == 200 ? " OK" : " Error") + "\r\n"
                + "Content-Type: " + response.type + "; charset=utf-8\r\n"
                + "Content-Length: " + content.length + "\r\n"
                + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(content);
        out.flush();
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new HashMap<>();
        String line;
        while (!(line = readLine(in)).isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
        }
        return headers;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        if (c == -1 && line.size() == 0) {
            throw new IOException("closed");
        }
        return line.toString("UTF-8");
    }
}
