// Stand-in for AndroidEventBus (not served): delivers a posted event to the @Subscriber methods
// whose tag matches and whose parameter accepts it, on the main thread.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final Map<Object, List<Method>> subscribers = new ConcurrentHashMap<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Collects the @Subscriber methods of the object's class and its app superclasses. */
    public void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null; c = c.getSuperclass()) {
            if (c.getName().startsWith("java") || c.getName().startsWith("android")) {
                break;
            }
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscriber.class) && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        subscribers.put(subscriber, methods);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    /** Delivers at once when called on the main thread, otherwise through the main Looper. */
    public void post(Object event, String tag) {
        for (Map.Entry<Object, List<Method>> entry : subscribers.entrySet()) {
            for (Method method : entry.getValue()) {
                if (method.getAnnotation(Subscriber.class).tag().equals(tag)
                        && method.getParameterTypes()[0].isInstance(event)) {
                    Runnable delivery = () -> invoke(entry.getKey(), method, event);
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        delivery.run();
                    } else {
                        new Handler(Looper.getMainLooper()).post(delivery);
                    }
                }
            }
        }
    }

    private static void invoke(Object subscriber, Method method, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (Exception e) {
            throw new RuntimeException("Could not deliver " + event + " to " + method, e);
        }
    }
}
