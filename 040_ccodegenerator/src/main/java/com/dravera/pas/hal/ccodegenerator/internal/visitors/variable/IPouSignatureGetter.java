package com.dravera.pas.hal.ccodegenerator.internal.visitors.variable;

import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.ccodegenerator.internal.initilaValues.ITInitialValueObject;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

import java.util.ArrayList;
import java.util.Map;

/**
 * Interface for POU signature getter classes.
 *
 */
public interface IPouSignatureGetter
{

    /**
     * Returns visited node.
     *
     * @return visited node
     */
    Node getVisitedNode();

    /**
     * Returns variables map for context.
     *
     * @param context
     *            tested context
     * @return map of variables
     */
    Map<PVariable, ArrayList<ITInitialValueObject>> getVarsForContext(VariableContext context);
}
