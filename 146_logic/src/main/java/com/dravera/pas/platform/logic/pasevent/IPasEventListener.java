package com.dravera.pas.platform.logic.pasevent;

/**
 * Called only for event types it was registered under, highest priority first.
 */
public interface IPasEventListener
{
    /**
     * Method called on all objects that have registered themselves using
     * {@link PasNotifier#addListener(IPasEventListener, String)} when something happens
     * that is interesting, such as a build completing.
     * 
     * @param event
     *             The event to handle.
     */
    void handleEvent(
        IPasEvent event);
}
