/*
 * Checked exception that carries only a message and no cause.
 */
package com.dravera.pas.safety.agentrunner;

public class AgentException extends Exception {

    public AgentException(String message) {
        super(message);
    }

}
