/*
 * Runs each test under Robolectric with the app pointed at a single StubServer, started lazily on
 * port 0 (any free port) and kept for the whole run.
 */
package com.altalia.main;

import com.telnono.lib.BaseHttpConfig;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

import server.StubServer;

/** Starts the server stand-in once and points BaseHttpConfig.BASE_URL at it before the app is created. */
public class StandInServerRunner extends RobolectricTestRunner {
    private static StubServer server;

    public StandInServerRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        if (server == null) {
            server = StubServer.start(0);
        }
        // The field is set on the sandbox's bootstrapped copy of BaseHttpConfig, the one the app
        // runs against. It must precede super.beforeTest, which creates the application.
        sandbox.bootstrappedClass(BaseHttpConfig.class).getField("BASE_URL").set(null, server.baseUrl());
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
