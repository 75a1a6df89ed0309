/*
 * Declares a start and finish flag for one kind of online operation, with the operation kinds
 * given as an enum.
 */
package com.dravera.pas.platform.online.logic.projectsync;

/**
 * Notifier for online operations being started or finished.
 */
public interface IOnlineOperationNotifier {

    enum OnlineOperationType {
        VARIABLE_WATCH, POWERFLOW, FORCE
    }

    public abstract void operationStarted();

    public abstract void operationFinished();

    public abstract boolean isOperationActive();

    public abstract OnlineOperationType getType();

}
