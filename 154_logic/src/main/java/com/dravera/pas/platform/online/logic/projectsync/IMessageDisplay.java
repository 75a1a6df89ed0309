package com.dravera.pas.platform.online.logic.projectsync;

/**
 * Displays a message with a title.
 */
public interface IMessageDisplay {

    /**
     * Receives one combined report per check. Implementations may ignore it.
     */
    public abstract void display(String title, String message);

}
