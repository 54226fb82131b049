/*
 * Writes the full stack trace of any uncaught exception through Logger and then passes the crash
 * on to the default handler that was set before. Get the single instance with getInstance and call
 * init, which saves the earlier handler and installs this one; uncaughtException then relies on
 * that saved handler to finish the crash.
 */
package com.lannofen.fire.log;

import com.orhanobut.logger.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogCrashHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private static LogCrashHandler INSTANCE;

    public static synchronized LogCrashHandler getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LogCrashHandler();
        }
        return INSTANCE;
    }

    private LogCrashHandler() {
    }

    public void init() {
        // Once a non-null earlier handler has been saved, later init calls change nothing.
        if (mDefaultHandler == null) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (handleException(e)) {
            //调用系统默认
            mDefaultHandler.uncaughtException(t, e);
        }
    }

    public boolean handleException(Throwable ex) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        ex.printStackTrace(printWriter);

        //输出更多异常
        Throwable cause = ex.getCause();
        // Each nested cause is printed again as its own trace, separated by CRLF.
        while (cause != null) {
            printWriter.write("\r\n");
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();

        String result = stringWriter.toString();
        Logger.e(result);

        // Always true, so uncaughtException always hands the crash on after logging it.
        return true;
    }

}
