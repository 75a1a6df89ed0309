package com.dravera.pas.hal.builder.runtimemodel.logic.internal;

/**
 * {@link Exception} carrying an error message
 */
public class EscapedErrorException extends Exception
{
    private static final long serialVersionUID = 1L;

    /**
     * Keeps only a message. No cause is attached.
     */
    public EscapedErrorException(String message)
    {
        super(message);

    }

}
