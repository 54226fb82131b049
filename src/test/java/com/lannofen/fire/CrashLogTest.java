/*
 * Checks that the crash handler is installed as the default, logs a crash along with its cause and
 * passes it on to the handler it replaced. It also checks that HTTP traffic is written to the log
 * without Content-Length headers.
 */
package com.lannofen.fire;

import static org.junit.Assert.*;

import com.lannofen.fire.http.HttpManager;
import com.lannofen.fire.log.LogCrashHandler;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CrashLogTest extends Screens {
    static boolean logged(String part) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(part));
    }

    @Test
    public void crashIsLoggedAndHandedOnToThePreviousHandler() throws Exception {
        LogCrashHandler handler = LogCrashHandler.getInstance();
        assertSame(handler, Thread.getDefaultUncaughtExceptionHandler());
        // The stored previous handler is swapped through reflection and restored in finally, so
        // that later tests still see the app's own handler.
        Field previous = LogCrashHandler.class.getDeclaredField("mDefaultHandler");
        previous.setAccessible(true);
        Object before = previous.get(handler);
        Throwable[] handed = new Throwable[1];
        try {
            previous.set(handler, null);
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> handed[0] = e);
            handler.init();
            handler.init();
            Throwable crash = new RuntimeException("boom", new IllegalStateException("root cause"));
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertSame(crash, handed[0]);
            // Both the crash message and its cause's message must reach the log.
            assertTrue(logged("RuntimeException: boom") && logged("IllegalStateException: root cause"));
        } finally {
            previous.set(handler, before);
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void requestsReachTheLog() throws Exception {
        reply(200, "成功", "\"ok\"");
        HttpManager.getInstance().getHttpApi().cancel("9").blockingFirst();
        assertTrue(logged("--> POST " + server.url("/index/index/cancel")));
        assertTrue(logged("\"data\":\"ok\""));
        // Header lines such as Content-Length must stay out of the log.
        assertFalse(logged("Content-Length"));
    }
}
