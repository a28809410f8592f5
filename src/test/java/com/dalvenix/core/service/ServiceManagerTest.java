/*
 * Registers two interfaces with ServiceHub by the class names of their implementations;
 * GreeterImpl declares a dependency on Clock, and both record lifecycle calls in a shared list.
 * The test expects the first getService to build and start both services, with the dependency
 * first. Later lookups, by interface or by implementation class, are expected to return the same
 * instance. Hub start and stop are expected to deliver login and logout to the greeter.
 */
package com.dalvenix.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServiceManagerTest {
    /**
     * Static because the hub builds the services from class names; the test clears it after
     * registering, so it holds only this run's calls.
     */
    static final List<String> calls = new ArrayList<>();

    public interface Clock {
        long now();
    }

    public interface Greeter {
        String greet();
    }

    public static class ClockImpl extends ServiceBase implements Clock {
        @Override
        public void onStart(ServiceParam... args) {
            calls.add("clock.onStart");
        }

        @Override
        public long now() {
            return 42;
        }
    }

    /**
     * Declares Clock as a dependency, which the test expects to start before this service.
     */
    @ServiceDepend(depend = {Clock.class})
    public static class GreeterImpl extends ServiceBase implements Greeter {
        private boolean loggedIn;

        @Override
        public void onStart(ServiceParam... args) {
            calls.add("greeter.onStart");
        }

        @Override
        public void onLogin() {
            loggedIn = true;
            calls.add("greeter.onLogin");
        }

        @Override
        public void onLogout() {
            loggedIn = false;
            calls.add("greeter.onLogout");
        }

        @Override
        public String greet() {
            // Looks the clock up on each call and appends its value to a greeting chosen by the
            // login flag, e.g. "hello guest 42" before login.
            return (loggedIn ? "hello user " : "hello guest ") + ServiceManager.getService(Clock.class).now();
        }
    }

    @Test
    public void createsByNameStartsAndHearsLogin() {
        // Nested classes are named with $ between the outer and inner class, which is their Java
        // binary name.
        ServiceHub.getInstance().register(Clock.class, "com.dalvenix.core.service.ServiceManagerTest$ClockImpl");
        ServiceHub.getInstance().register(Greeter.class, "com.dalvenix.core.service.ServiceManagerTest$GreeterImpl");
        calls.clear();

        Greeter greeter = ServiceManager.getService(Greeter.class);
        assertEquals("hello guest 42", greeter.greet());
        // the dependency starts first, and each service starts once
        assertEquals(List.of("clock.onStart", "greeter.onStart"), calls);
        assertSame(greeter, ServiceManager.getService(Greeter.class));
        assertSame(greeter, ServiceManager.getService(GreeterImpl.class));

        // start() is what delivers onLogin here, and stop() delivers onLogout.
        ServiceHub.getInstance().start();
        assertEquals("hello user 42", greeter.greet());
        ServiceHub.getInstance().stop();
        assertEquals("hello guest 42", greeter.greet());
        assertEquals(List.of("clock.onStart", "greeter.onStart", "greeter.onLogin", "greeter.onLogout"), calls);
    }
}
