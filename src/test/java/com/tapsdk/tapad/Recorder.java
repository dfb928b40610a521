/*
 * Hands out dynamic proxies for listener interfaces and turns each call on them into a text event,
 * such as "onLoadFail(-1, boom)", appended to events. Tests can then compare a whole call sequence
 * as a list of strings. The ads from the latest load success are kept in loaded for later steps.
 */
package com.tapsdk.tapad;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Plays the host's listeners: every call on a listener it makes is kept as "name(arg, ...)". */
public class Recorder {
    public final List<String> events = new ArrayList<>();
    /** The ads of the last onLoadSuccess. */
    public List<?> loaded = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T> T listener(Class<T> type) {
        // The proxy answers equals, hashCode and toString itself and returns early, so these never
        // show up among the events.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "toString":
                    return type.getSimpleName();
                // No break is needed here: this is the last case, so an onLoadSuccess call still
                // falls out of the switch and is recorded below.
                case "onLoadSuccess":
                    loaded = (List<?>) args[0];
            }
            List<String> shown = new ArrayList<>();
            // A method with no parameters gets a null args array, which is why a call without
            // arguments is shown as "onInitSuccess()".
            for (Object arg : args == null ? new Object[0] : args) {
                shown.add(show(arg));
            }
            events.add(method.getName() + "(" + String.join(", ", shown) + ")");
            return null;
        });
    }

    /** Values as they are, lists item by item, any other object by its class. */
    private static String show(Object arg) {
        if (arg instanceof List) {
            List<String> items = new ArrayList<>();
            for (Object item : (List<?>) arg) {
                items.add(show(item));
            }
            return items.toString();
        }
        // A null argument is shown as "null", as in "onShow(TapBDSplashInnerAd, null)". Any other
        // object falls through to its simple class name, such as "Activity".
        if (arg == null || arg instanceof String || arg instanceof Number || arg instanceof Boolean) {
            return String.valueOf(arg);
        }
        return arg.getClass().getSimpleName();
    }
}
