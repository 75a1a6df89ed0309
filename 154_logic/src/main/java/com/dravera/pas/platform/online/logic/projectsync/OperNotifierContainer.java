package com.dravera.pas.platform.online.logic.projectsync;

import com.dravera.pas.platform.online.logic.projectsync.IOnlineOperationNotifier.OnlineOperationType;

import java.util.EnumMap;

/**
 * Holds the online operation notifiers of one device, one for each operation type.
 */
public class OperNotifierContainer {

    private final EnumMap<OnlineOperationType, IOnlineOperationNotifier> _notifiers =
            new EnumMap<OnlineOperationType, IOnlineOperationNotifier>(OnlineOperationType.class);

    /**
     * Creates an inactive notifier for every operation type.
     */
    public OperNotifierContainer() {
        for (OnlineOperationType type : OnlineOperationType.values()) {
            _notifiers.put(type, new OnlineOperationNotifier(type));
        }
    }

    /**
     * Gets the notifier of the given operation type. The same notifier is returned on every call.
     *
     * @param pType the operation type
     * @return the notifier
     */
    public IOnlineOperationNotifier getType(final OnlineOperationType pType) {
        return _notifiers.get(pType);
    }
}
