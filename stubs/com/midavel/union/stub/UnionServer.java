// Stand-in for the union server and the tracker: a plain HTTP server on 127.0.0.1 (a free port).
//
// GET /union?key=KEY  the answer: the file union/KEY.json under stubs/union-server/ (404 if none)
// GET /message?key=KEY the message page that "Get it!" opens: the file message/KEY.html (404 if none)
// GET /icon/NAME      a file under stubs/union-server/ (the games' icons)
// GET /track?...      a tracker report: its path and query are recorded in hits
//
// The answer (read by Config.fill), every key required:
// { "showInterval": seconds between shows,
//   "reports": [the report types that are on: "double", "single", "list"],
//   "message": { "id", "title", "text", "link" }  (strings, "" when unused),
//   "games": [ { "package", "title", "description", "icon", "fallbackIcon" } ] }
// An icon is a URL, or a path under the server's base (Config.serverUrl).
// Runs set Config.serverUrl = url(), Config.appKey = "colorman", Tracker.reportUrl = url() + "track".
package com.midavel.union.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UnionServer implements HttpHandler {

    private static final Path ROOT = Path.of("stubs", "union-server");

    /** Every tracker hit, as path and query. */
    public final List<String> hits = new CopyOnWriteArrayList<String>();

    private HttpServer server;

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    /** The server's base, ending with '/'. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/track")) {
            hits.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        // /union and /message name a folder whose file is KEY.json or KEY.html; any other path is a file.
        Path file = ROOT.resolve(path.substring(1));
        String extension = path.equals("/union") ? ".json" : path.equals("/message") ? ".html" : null;
        if (extension != null) {
            file = file.resolve(exchange.getRequestURI().getQuery().substring("key=".length()) + extension);
        }
        if (!Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        if (file.toString().endsWith(".html")) {
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
