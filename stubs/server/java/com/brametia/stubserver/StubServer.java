// Stand-in for the app's backend server, which can't be had: an in-process HTTP server on 127.0.0.1:18080 that serves every ApiInterface path under /api/ and /status/ from state seeded by seed.json.
package com.brametia.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Tests and launchers call {@link #start()} (idempotent) and {@link #stop()}; {@link #reset()} reloads the seed.
 * The accessors return copies of the server's state.
 */
public final class StubServer {
    public static final int PORT = 18080;
    private static StubServer running;

    private final HttpServer http;
    private Backend backend;

    /** One stored file part of a multipart upload. */
    public static final class Upload {
        public final String partName, fileName, contentType;
        public final byte[] bytes;
        public String installationId, employeeId;

        Upload(String partName, String fileName, String contentType, byte[] bytes) {
            this.partName = partName;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private StubServer() throws IOException {
        backend = new Backend(loadSeed());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/api/", exchange -> serve(exchange, "/api/"));
        http.createContext("/status/", exchange -> serve(exchange, "/status/"));
        http.start();
    }

    /** Starts the server, or returns the one already running. */
    public static synchronized StubServer start() {
        if (running == null) {
            try {
                running = new StubServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** Drops all state (sessions, uploads, changes) and reloads the seed. */
    public synchronized void reset() {
        backend = new Backend(loadSeed());
    }

    public synchronized String jobStatus(String installationId) {
        JsonObject job = backend.jobById(installationId);
        return job == null ? null : Backend.str(job.getAsJsonObject("Scheduled_details"), "InstalledStatus");
    }

    /** The job as installationbyid serves it (Scheduled_details, Customer_details, PackageType), or null. */
    public synchronized JsonObject job(String installationId) {
        JsonObject job = backend.jobById(installationId);
        return job == null ? null : job.deepCopy();
    }

    /** The device as seeded and changed since (IMEI, InstallationId, DoorTrigger, Status, Engine, Events), or null. */
    public synchronized JsonObject device(String imei) {
        JsonObject device = backend.deviceByImei(imei);
        return device == null ? null : device.deepCopy();
    }

    public synchronized String doorStatus(String imei) {
        JsonObject device = backend.deviceByImei(imei);
        return device == null ? null : Backend.str(device.getAsJsonObject("Status"), "DoorStatus");
    }

    public synchronized List<Upload> uploads() {
        return new ArrayList<>(backend.uploads);
    }

    /**
     * What calls left behind, by kind: statusChanges, forms, installationInputs, scans, mails, vehicleUpdates,
     * assignments, lqiChecks, installationKeep, deviceDetails, deviceRegistrations, pushRegistrations,
     * passwordResets, logTracker.
     */
    public synchronized List<JsonObject> records(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject entry : backend.records.getOrDefault(kind, Collections.<JsonObject>emptyList())) out.add(entry.deepCopy());
        return out;
    }

    /** The lowest app version code that checkversion accepts without asking for an update. */
    public synchronized void minVersionCode(int code) {
        backend.config.addProperty("minVersionCode", code);
    }

    /** Lets every bearer token lapse, so the next protected call answers 404 and the app renews its token. */
    public synchronized void expireTokens() {
        for (Backend.Session s : backend.sessions) s.expiresAt = 0;
    }

    private void serve(HttpExchange exchange, String prefix) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            String path = exchange.getRequestURI().getPath().substring(prefix.length());
            ApiRequest request;
            JsonObject answer;
            synchronized (this) {
                request = new ApiRequest(exchange, path, backend.config.get("authHeader").getAsString());
                Upload upload = uploadAt(path);
                if (upload != null) {
                    type = upload.contentType == null ? "application/octet-stream" : upload.contentType;
                    answer = null;
                    out = upload.bytes;
                } else {
                    try {
                        answer = backend.handle(request);
                    } catch (Backend.Answer a) {
                        answer = a.body;
                        status = a.http;
                    }
                    out = answer.toString().getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            JsonObject error = new JsonObject();
            error.addProperty("StatusCode", 500);
            error.addProperty("error", String.valueOf(e));
            out = error.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    /** The stored upload an ImageUrl from install/addimage points at (uploads/{index}/{file name}), or null. */
    private Upload uploadAt(String path) {
        String[] parts = path.split("/");
        if (parts.length < 2 || !parts[0].equals("uploads") || !parts[1].matches("\\d+")) return null;
        int index = Integer.parseInt(parts[1]);
        return index < backend.uploads.size() ? backend.uploads.get(index) : null;
    }

    private static JsonObject loadSeed() {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Launcher: runs the server until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Stand-in server listening on http://127.0.0.1:" + PORT + "/api/ and /status/");
        Thread.currentThread().join();
    }
}
