/*
 * Stand-in for the game's backend server (which cannot be had): a plain server in this process that
 * answers each call by servant and function from data a run gives it. It holds no answers of its own.
 *
 * Data: a folder (setDataDir(), or the system property "standin.server.dir") with one JSON file per
 * call, <dir>/<servant>/<function>.json, e.g. <dir>/web.WebExtObj/GetDynConfig.json, holding the
 * response message's fields by their Java names. Keys starting with "@" are for the server:
 *   "@class": the response class (default: pelbevio.nano.<Servant without "Obj">$<function>Res,
 *             ...Rsp or ...Resp, e.g. pelbevio.nano.WebExt$GetDynConfigRes);
 *   "@ret", "@desc": a failure code and text to answer with instead of a response.
 * A call with no file gets an empty response and success.
 *
 * The server records every request it gets (received(), last()), and sends a push (command id and
 * message) when a run asks (push()). Calls come over the long link (the Mars stand-in, through
 * handle()) or over HTTP once startHttp() has run (POST of the same call envelope, any path).
 * It also keeps the files the cloud-storage stand-in (ossimpl.DefaultImpl) uploads, by object key
 * (store(), stored()).
 */
package standin.server;

import com.dalvenix.core.data.rpc.MarsExt;
import com.dalvenix.core.data.rpc.RpcMessageExt;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StandInServer {
    public static final String DATA_DIR_PROPERTY = "standin.server.dir";

    private static final StandInServer INSTANCE = new StandInServer();

    public static StandInServer get() {
        return INSTANCE;
    }

    /**
     * The long link the server pushes through, set by the link when it connects.
     */
    public interface Link {
        void push(int cmdId, byte[] data);
    }

    /**
     * One request as the server got it.
     */
    public static final class Received {
        public final int cmdId;
        public final String path;
        public final String obj;
        public final String func;
        public final byte[] req;
        public final Map<String, String> opt;

        Received(int cmdId, String path, RpcMessageExt.RPCInput input) {
            this.cmdId = cmdId;
            this.path = path;
            this.obj = input.obj;
            this.func = input.func;
            this.req = input.req;
            this.opt = input.opt == null ? Collections.<String, String>emptyMap() : input.opt;
        }

        public <T extends MessageNano> T decode(Class<T> clazz) throws IOException {
            try {
                return MessageNano.mergeFrom(clazz.getDeclaredConstructor().newInstance(), req);
            } catch (ReflectiveOperationException e) {
                throw new IOException(e);
            }
        }

        @Override
        public String toString() {
            return obj + "/" + func + " (" + req.length + " bytes)";
        }
    }

    private final Gson gson = new Gson();
    private final List<Received> received = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> stored = new ConcurrentHashMap<>();
    private volatile File dataDir;
    private volatile Link link;
    private HttpServer http;

    private StandInServer() {
    }

    public void setDataDir(File dir) {
        dataDir = dir;
    }

    public File getDataDir() {
        if (dataDir != null) {
            return dataDir;
        }
        String dir = System.getProperty(DATA_DIR_PROPERTY);
        return dir == null || dir.isEmpty() ? null : new File(dir);
    }

    public void connect(Link link) {
        this.link = link;
    }

    public boolean isConnected() {
        return link != null;
    }

    public List<Received> received() {
        return new ArrayList<>(received);
    }

    public void clearReceived() {
        received.clear();
    }

    /**
     * The latest request to the given servant (e.g. "web.WebExtObj") and function, or null.
     */
    public Received last(String servant, String func) {
        for (int i = received.size() - 1; i >= 0; i--) {
            Received r = received.get(i);
            if (func.equals(r.func) && (r.obj.equals(servant) || r.obj.endsWith("." + servant))) {
                return r;
            }
        }
        return null;
    }

    /**
     * Keeps an uploaded file's bytes under its object key (the upload token's key).
     */
    public void store(String key, byte[] bytes) {
        stored.put(key, bytes);
    }

    /**
     * The bytes uploaded under the given object key, or null.
     */
    public byte[] stored(String key) {
        return stored.get(key);
    }

    /**
     * Answers one call: the bytes of an RPCInput in, the bytes of an RPCOutput out.
     */
    public byte[] handle(int cmdId, String path, byte[] request) throws IOException {
        RpcMessageExt.RPCInput input = MessageNano.mergeFrom(new RpcMessageExt.RPCInput(), request);
        received.add(new Received(cmdId, path, input));
        RpcMessageExt.RPCOutput output = answer(input.obj, input.func);
        return MessageNano.toByteArray(output);
    }

    private RpcMessageExt.RPCOutput answer(String obj, String func) throws IOException {
        RpcMessageExt.RPCOutput output = new RpcMessageExt.RPCOutput();
        File dir = getDataDir();
        if (dir == null) {
            return output;
        }
        for (String servant : servantNames(obj)) {
            File file = new File(new File(dir, servant), func + ".json");
            if (!file.isFile()) {
                continue;
            }
            JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonElement ret = json.remove("@ret");
            JsonElement desc = json.remove("@desc");
            JsonElement className = json.remove("@class");
            if (ret != null && ret.getAsInt() != 0) {
                output.ret = ret.getAsInt();
                output.desc = desc == null ? "" : desc.getAsString();
                return output;
            }
            Class<? extends MessageNano> clazz = className != null ? loadClass(className.getAsString()) : responseClass(servant, func);
            if (clazz == null) {
                throw new IOException("no response class for " + servant + "/" + func + " (give \"@class\" in " + file + ")");
            }
            output.rsp = MessageNano.toByteArray(gson.fromJson(json, clazz));
            return output;
        }
        return output;
    }

    /**
     * "chikii.web.WebExtObj" -> "chikii.web.WebExtObj", "web.WebExtObj", "WebExtObj".
     */
    private static List<String> servantNames(String obj) {
        List<String> names = new ArrayList<>();
        String name = obj == null ? "" : obj;
        while (!name.isEmpty()) {
            names.add(name);
            int dot = name.indexOf('.');
            name = dot < 0 ? "" : name.substring(dot + 1);
        }
        return names;
    }

    private static Class<? extends MessageNano> responseClass(String servant, String func) {
        String outer = servant.substring(servant.lastIndexOf('.') + 1);
        if (outer.endsWith("Obj")) {
            outer = outer.substring(0, outer.length() - 3);
        }
        for (String suffix : new String[]{"Res", "Rsp", "Resp"}) {
            Class<? extends MessageNano> clazz = loadClass("pelbevio.nano." + outer + "$" + func + suffix);
            if (clazz != null) {
                return clazz;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends MessageNano> loadClass(String name) {
        String binary = name;
        while (true) {
            try {
                Class<?> clazz = Class.forName(binary);
                return MessageNano.class.isAssignableFrom(clazz) ? (Class<? extends MessageNano>) clazz : null;
            } catch (ClassNotFoundException e) {
                int dot = binary.lastIndexOf('.');
                if (dot < 0 || binary.lastIndexOf('$') > dot) {
                    return null;
                }
                // pelbevio.nano.WebExt.GetDynConfigRes -> pelbevio.nano.WebExt$GetDynConfigRes
                binary = binary.substring(0, dot) + "$" + binary.substring(dot + 1);
            }
        }
    }

    /**
     * Pushes a message to the app under a command id, in the server's push envelope.
     */
    public void push(int cmdId, MessageNano message) {
        MarsExt.ServerPush push = new MarsExt.ServerPush();
        push.cmdId = cmdId;
        push.body = MessageNano.toByteArray(message);
        Link l = link;
        if (l == null) {
            throw new IllegalStateException("no long link is connected to the stand-in server");
        }
        l.push(cmdId, MessageNano.toByteArray(push));
    }

    /**
     * Pushes a message given as JSON fields of its class.
     */
    public void push(int cmdId, Class<? extends MessageNano> clazz, String json) {
        push(cmdId, gson.fromJson(json, clazz));
    }

    /**
     * Serves calls over HTTP on this machine's loopback address; 0 picks a free port. Returns the
     * port.
     */
    public synchronized int startHttp(int port) throws IOException {
        if (http == null) {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            http.createContext("/", exchange -> {
                byte[] answer;
                int status = 200;
                try (InputStream in = exchange.getRequestBody()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        body.write(buf, 0, n);
                    }
                    answer = handle(0, exchange.getRequestURI().getPath(), body.toByteArray());
                } catch (IOException e) {
                    status = 500;
                    answer = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
                }
                exchange.sendResponseHeaders(status, answer.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer);
                }
            });
            http.start();
        }
        return http.getAddress().getPort();
    }

    public synchronized void stopHttp() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }
}
