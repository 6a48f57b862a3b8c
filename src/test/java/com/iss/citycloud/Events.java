package com.iss.citycloud;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/** Collects what the app posts on EventBus, so a test can wait for a facade's result as a screen would. */
public class Events implements AutoCloseable {
    private final List<Object> posted = new CopyOnWriteArrayList<>();

    public Events() {
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(Object event) {
        posted.add(event);
    }

    /** Waits for the next posted event of this type (and, for results, this tag) and takes it. */
    public <T> T next(Class<T> type, String tag) {
        Object[] found = new Object[1];
        Host.waitUntil(() -> {
            for (Object event : posted) {
                if (type.isInstance(event) && (tag == null || !(event instanceof MyHttpBaseResult)
                        || tag.equals(((MyHttpBaseResult) event).getHttpTag()))) {
                    posted.remove(event);
                    found[0] = event;
                    return true;
                }
            }
            return false;
        }, type.getSimpleName() + " " + tag);
        return type.cast(found[0]);
    }

    public <T> T next(Class<T> type) {
        return next(type, null);
    }

    public boolean none(Class<?> type) {
        for (Object event : posted) {
            if (type.isInstance(event)) return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return posted.toString();
    }

    @Override
    public void close() {
        EventBus.getDefault().unregister(this);
    }
}
