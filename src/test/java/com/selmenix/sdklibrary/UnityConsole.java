/*
 * Runs an interactive session: main hands this class to JUnit so that Robolectric builds the
 * Android environment, and play then reads commands until standard input closes. Lifecycle words
 * drive the ActivityController. Any other word is looked up by reflection on SdkBridge and invoked
 * as a static method, and non-void results are printed.
 */
package com.selmenix.sdklibrary;

import android.content.Intent;

import com.gartavia.juhesdk.JuHeSdk;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

/**
 * The start: does the Unity side's part. It launches MainActivity as Android does (from the box
 * with -DfromBox=true), then reads lines "Method [argument]" from standard input and calls
 * SdkBridge's static method of that name as the game's scripts do; pause, resume, stop, restart,
 * back and newintent are Android's own events.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityConsole {

    public static void main(String[] args) {
        // Going through JUnitCore lets RobolectricTestRunner set up Android before play runs.
        Result result = JUnitCore.runClasses(UnityConsole.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // Status 1 if play failed, for example on an exception thrown outside the per-line catch.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        // Boolean.getBoolean is true only when the system property fromBox equals true, ignoring
        // case; absent or any other value gives a plain launch.
        Intent launch = new Intent().putExtra(JuHeSdk.EXTRA_FROM_BOX, Boolean.getBoolean("fromBox"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            // The limit of 2 keeps the rest of the line, spaces included, as one argument, so Pay
            // {"a": 1} passes the whole JSON.
            String[] call = line.trim().split(" ", 2);
            try {
                switch (call[0]) {
                    case "": break;
                    case "pause": controller.pause(); break;
                    case "resume": controller.resume(); break;
                    case "stop": controller.stop(); break;
                    case "restart": controller.restart(); break;
                    case "back": controller.get().onBackPressed(); break;
                    case "newintent": controller.newIntent(new Intent()); break;
                    default:
                        // getMethod finds only public methods: one word needs one with no
                        // parameters, two parts need one taking a single String, e.g. GameData
                        // {...} calls GameData(String).
                        Method method = call.length == 1 ? SdkBridge.class.getMethod(call[0])
                                : SdkBridge.class.getMethod(call[0], String.class);
                        Object value = call.length == 1 ? method.invoke(null) : method.invoke(null, call[1]);
                        // e.g. GetGameChannelId prints GetGameChannelId returned banma.
                        if (method.getReturnType() != void.class) {
                            System.out.println(call[0] + " returned " + value);
                        }
                }
            } catch (Exception e) {
                // A missing method shows as NoSuchMethodException, and an error inside the method
                // shows as InvocationTargetException; either way the loop reads the next line.
                System.out.println(line + " failed: " + e);
            }
        }
    }
}
