package com.belnorel.festivaldagusto;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the tests: the app's process-wide state made new, the main looper run until a
 * condition holds, and a server on this machine that the app's own URLs reach (port 80, through
 * the hosts file given to the test JVM).
 */
final class TestSupport {

    /** Path to body; a path it lacks answers 404. The tests change it while the server runs. */
    static final Map<String, byte[]> pages = new ConcurrentHashMap<>();
    /** Paths whose next request gets its headers and one byte, then nothing for 30 s. */
    static final Set<String> stalls = ConcurrentHashMap.newKeySet();
    private static HttpServer server;

    static void resetApp() throws Exception {
        setStatic(NewsFeedManager.class, "instance");
        setStatic(GalleryManager.class, "instance");
        setStatic(Picasso.class, "singleton");
        DataStore.prevNewsJSONString = "";
        DataStore.prevGalleryJSONString = "";
        DataStore.navClickCount = 0;
        pages.clear();
    }

    private static void setStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    static synchronized void startServer() throws IOException {
        if (server != null)
            return;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                if (stalls.remove(exchange.getRequestURI().getPath())) {
                    exchange.sendResponseHeaders(200, 0);
                    exchange.getResponseBody().write('[');
                    exchange.getResponseBody().flush();
                    try {
                        Thread.sleep(30000);
                    } catch (InterruptedException e) {
                    }
                    exchange.close();
                    return;
                }
                byte[] body = pages.get(exchange.getRequestURI().getPath());
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                if (body != null) {
                    OutputStream out = exchange.getResponseBody();
                    out.write(body);
                    out.close();
                }
                exchange.close();
            }
        });
        // A stalled answer holds its own thread only
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** A user's pull on the list: the layout refreshes and tells its listener, as the gesture does. */
    static void pullToRefresh(View screen) throws Exception {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) screen.findViewById(R.id.swipe_refresh_layout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** Runs the main looper, in step with real time, until done holds; fails after 10 s. */
    static void runUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.call())
                return;
            Thread.sleep(50);
        }
        fail("condition not reached in 10 s");
    }

    /** Runs the main looper for that many milliseconds, in step with real time. */
    static void run(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
