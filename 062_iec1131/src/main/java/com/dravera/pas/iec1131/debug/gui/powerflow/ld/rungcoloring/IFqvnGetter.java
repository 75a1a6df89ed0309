package com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring;

import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;

/**
 * <p>
 * This interface is responsible for returning the FQVN for given {@linkplain PVariableReference variable reference}.
 * </p>
 * 
 */
public interface IFqvnGetter
{
    /**
     * Returns the FQVN for the given {@code varRef} else returns {@code null} if link can not be resolved.
     */
    public String getFQVN(PVariableReference varRef);
}
