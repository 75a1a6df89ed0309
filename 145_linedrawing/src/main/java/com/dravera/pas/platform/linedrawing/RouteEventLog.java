/*
 * Collects routing events in a set, so each kind is recorded at most once however often it is
 * logged. Merging another log adds that log's events to this one.
 */
package com.dravera.pas.platform.linedrawing;

import java.util.HashSet;
import java.util.Set;

public class RouteEventLog {
    public static enum RouteEvent {HORIZONTAL_GLOBAL_ROUTING_FAILED, VERTICAL_DETAILED_ROUTING_CONGESTED}

    private Set<RouteEvent> _events = new HashSet<>();

    public boolean hasEvents() {
        return !_events.isEmpty();
    }

    /**
     * Returns the live set rather than a copy, so anything a caller adds or removes changes this
     * log.
     */
    public Set<RouteEvent> getEvents() {
        return _events;
    }

    public void logEvent(RouteEvent event) {
        _events.add(event);
    }

    public boolean hasEventOccurred(RouteEvent event) {
        return _events.contains(event);
    }

    public void mergeEventLog(RouteEventLog result) {
        _events.addAll(result.getEvents());
    }
}
