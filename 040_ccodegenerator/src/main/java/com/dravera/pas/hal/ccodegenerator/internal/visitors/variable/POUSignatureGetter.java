/*
 * Sorts a POU's variable declarations by section into separate maps, each mapping a variable node
 * to the initial-value objects collected for it. The constructor only stores the node, so the
 * caller must apply this visitor to the POU before reading; otherwise every map is still empty.
 * Each section case hands the whole section to a fresh VariableInitialValuesCollector and merges
 * its result into the matching map. getVarsForContext then picks a map by variable context, and
 * LinkedHashMaps keep declaration order.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.variable;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.ccodegenerator.internal.initilaValues.ITInitialValueObject;
import com.dravera.pas.hal.ccodegenerator.internal.initilaValues.VariableInitialValuesCollector;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gets all variables of POU (in/out, local, etc.) in form of map.
 *
 */
public class POUSignatureGetter extends DepthFirstAdapter implements IPouSignatureGetter
{

    private final AstController astController;
    /**
     * Stored only to be returned by getVisitedNode; nothing in this class applies the visitor to
     * it.
     */
    private final Node visitedNode;
    private Map<PVariable, ArrayList<ITInitialValueObject>> localVars;
    private Map<PVariable, ArrayList<ITInitialValueObject>> inOutVars;
    private Map<PVariable, ArrayList<ITInitialValueObject>> inputVars;
    private Map<PVariable, ArrayList<ITInitialValueObject>> outputVars;
    private Map<PVariable, ArrayList<ITInitialValueObject>> tempVars;

    /**
     * Creates new visitor for given AST.
     *
     * @param astController
     *            controller of the AST
     * @param visitedNode
     *            AST node to visit
     */
    public POUSignatureGetter(AstController astController, Node visitedNode)
    {
        // All five maps exist from construction, so getVarsForContext returns a map, possibly
        // empty, for each context it backs.
        localVars = new LinkedHashMap<>();
        this.inOutVars = new LinkedHashMap<>();
        this.inputVars = new LinkedHashMap<>();
        this.outputVars = new LinkedHashMap<>();
        this.tempVars = new LinkedHashMap<>();
        this.astController = astController;
        this.visitedNode = visitedNode;
    }

    @Override
    public void caseAInputVariables(AInputVariables node)
    {
        collectInitialValues(node, inputVars);
    }

    @Override
    public void caseAIOVariables(AIOVariables node)
    {
        collectInitialValues(node, inOutVars);
    }

    @Override
    public void caseAOrdinaryVariables(AOrdinaryVariables node)
    {
        // An ordinary VAR section counts as locals only when its parent is a function's var
        // section; elsewhere it is skipped, and no map receives its variables.
        if (node.parent() instanceof AFunctionVarSection)
        {
            collectInitialValues(node, localVars);
        }
    }

    @Override
    public void caseAOutputVariables(AOutputVariables node)
    {
        collectInitialValues(node, outputVars);
    }

    @Override
    public void caseATempVariables(ATempVariables node)
    {
        collectInitialValues(node, tempVars);
    }

    @Override
    public Node getVisitedNode()
    {
        return this.visitedNode;
    }

    private void collectInitialValues(Node varSection,
            Map<PVariable, ArrayList<ITInitialValueObject>> vars)
    {
        // Overriding the case methods replaces the adapter's default descent, so the section's
        // contents are walked by this collector instead of by this visitor.
        VariableInitialValuesCollector visitor = new VariableInitialValuesCollector(astController);
        varSection.apply(visitor);
        // If a variable key is already present in the map, putAll replaces its initial values.
        vars.putAll(visitor.getInitialValues());
    }

    @Override
    public Map<PVariable, ArrayList<ITInitialValueObject>> getVarsForContext(
            VariableContext context)
    {
        switch (context)
        {
            case LOCAL_VAR:
                return localVars;
            case IN_OUT_VAR:
                return inOutVars;
            case INPUT_VAR:
                return inputVars;
            case OUTPUT_VAR:
                return outputVars;
            case EXTERNAL_VAR:
            case FUNC_RET_VAR:
            case GLOBAL_VAR:
                // These three contexts have no map here, so callers get null rather than an empty
                // map and must check for it.
                return null;
            case TEMP_VAR:
                return tempVars;
        }

        // Java requires a return after this switch statement. It is reached for any enum constant
        // not listed above, while a null context throws NullPointerException at the switch
        // instead.
        return null;
    }

}
