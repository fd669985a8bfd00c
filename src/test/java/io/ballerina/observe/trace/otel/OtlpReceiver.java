package io.ballerina.observe.trace.otel;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.jupiter.api.Assertions.fail;

/**
 * An OTLP http/protobuf receiver on 127.0.0.1 for the tests: it keeps every request and answers each with an empty
 * export response. Protobuf keeps strings as they are, so a body is searched as ISO-8859-1 text.
 */
public final class OtlpReceiver implements AutoCloseable {
    public record Received(String path, Headers headers, String body) {
    }

    private final HttpServer server;
    /**
     * The handler threads add to this list while await iterates over it.
     */
    private final List<Received> received = new CopyOnWriteArrayList<>();

    public OtlpReceiver() throws IOException {
        // Port 0 lets the system pick a free port; endpoint() reports the one chosen.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            received.add(new Received(exchange.getRequestURI().getPath(), exchange.getRequestHeaders(),
                    new String(body, StandardCharsets.ISO_8859_1)));
            exchange.getResponseHeaders().add("Content-Type", "application/x-protobuf");
            // A length of -1 sends no body, which is read as an empty, successful export response.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    public String endpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Waits up to 15 seconds for a request to the path whose body holds every one of the texts. */
    public Received await(String path, String... texts) throws InterruptedException {
        // 150 rounds of 100 ms give the 15 second limit.
        for (int i = 0; i < 150; i++) {
            for (Received request : received) {
                if (request.path().equals(path) && List.of(texts).stream().allMatch(request.body()::contains)) {
                    return request;
                }
            }
            Thread.sleep(100);
        }
        // fail always throws; the return only satisfies the compiler.
        return fail("no request to " + path + " holding " + List.of(texts) + "; received " + received.size());
    }

    @Override
    public void close() {
        // A delay of 0 stops at once without waiting for exchanges still in progress.
        server.stop(0);
    }
}
