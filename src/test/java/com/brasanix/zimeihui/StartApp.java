package com.brasanix.zimeihui;

import org.junit.runner.JUnitCore;
import server.StandInServer;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command (README): the host's part. It runs LaunchApp, the phone, under Robolectric
 * and points the app at the backend stand-in through the system property zimeihui.server.
 */
public class StartApp {

    public static void main(String[] args) {
        // The backend stand-in (stubs/server) starts and sets its address as zimeihui.server.
        System.out.println("backend stand-in: " + StandInServer.start());
        Result result = JUnitCore.runClasses(LaunchApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
