/*
 * Describes one event-bus subscriber method: its reflective Method, event type, thread mode,
 * priority and sticky flag. Equality compares a lazily built signature string, while hashing uses
 * the Method itself.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public final class SubscriberMethod {
    public final Method method;
    public final ThreadMode threadMode;
    public final Class<?> eventType;
    public final int priority;
    public final boolean sticky;

    /** Used for efficient comparison */
    public String methodString;

    public SubscriberMethod(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    /**
     * Builds the string at most once, and being synchronized keeps concurrent equals calls from
     * racing on it; method onEvent in class a.Foo taking String gives
     * a.Foo#onEvent(java.lang.String.
     */
    public final synchronized void buildMethodString() {
        if (methodString == null) {
            StringBuilder builder = new StringBuilder(64);
            builder.append(method.getDeclaringClass().getName());
            builder.append('#').append(method.getName());
            builder.append('(').append(eventType.getName());
            methodString = builder.toString();
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof SubscriberMethod) {
            buildMethodString();
            SubscriberMethod otherSubscriberMethod = (SubscriberMethod)other;
            otherSubscriberMethod.buildMethodString();
            return methodString.equals(otherSubscriberMethod.methodString);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Equal signatures imply the same declaring class and method name, and Method.hashCode
        // depends only on those, so equal objects hash alike.
        return method.hashCode();
    }
}
