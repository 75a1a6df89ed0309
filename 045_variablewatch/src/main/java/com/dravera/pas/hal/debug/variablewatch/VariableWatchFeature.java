package com.dravera.pas.hal.debug.variablewatch;

import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptionServer;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptioner;

import java.util.HashMap;

/**
 * Implementation of {@link IVariableWatchFeature} which allows to add/remove
 * {@link IVariableWatchSubscriptioner}s and provides the
 * {@link IVariableWatchSubscriptionServer}s
 */
public class VariableWatchFeature implements IVariableWatchFeature {

    /**
     * map holding pairs of {@link IVariableWatchSubscriptioner}s and related
     * {@link IVariableWatchSubscriptionServer}s.
     */
    private HashMap<IVariableWatchSubscriptioner, IVariableWatchSubscriptionServer> _subscriptions = new HashMap<IVariableWatchSubscriptioner, IVariableWatchSubscriptionServer>();

    /**
     * creates a new entry for the given {@link IVariableWatchSubscriptioner} in
     * {@link #_subscriptions} and instantiates a corresponding
     * {@link IVariableWatchSubscriptionServer}. The {@link IVariableWatchSubscriptionServer}
     * is returned then.
     * @param subscriptioner
     *            {@link IVariableWatchSubscriptioner}
     * @return {@link IVariableWatchSubscriptionServer}
     */
    public IVariableWatchSubscriptionServer addVariableWatchSubscriptioner(
            IVariableWatchSubscriptioner subscriptioner) {
        // Each call builds a new server bound to this subscriptioner.
        IVariableWatchSubscriptionServer subscriptionServer = new VariableWatchSubscriptionServer(
                subscriptioner);
        // Adding the same subscriptioner again replaces the mapped server, and the earlier one is
        // no longer reachable through this map.
        _subscriptions.put(subscriptioner, subscriptionServer);
        return subscriptionServer;
    }

    /**
     * removes the {@link IVariableWatchSubscriptionServer} related to the given
     * {@link IVariableWatchSubscriptioner} from {@link #_subscriptions}
     * @param subscriptioner
     *            {@link IVariableWatchSubscriptioner}
     */
    public void removeVariableWatchSubscriptioner(
            IVariableWatchSubscriptioner subscriptioner) {
        if (_subscriptions.containsKey(subscriptioner)) {
            // The server is disposed before its entry is dropped. A subscriptioner that was never
            // added is ignored.
            _subscriptions.get(subscriptioner).dispose();
            _subscriptions.remove(subscriptioner);
        }
    }
}
