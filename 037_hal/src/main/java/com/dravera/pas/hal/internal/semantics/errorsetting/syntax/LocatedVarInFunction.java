package com.dravera.pas.hal.internal.semantics.errorsetting.syntax;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * The Class LocatedVarInFunction.
 */
public class LocatedVarInFunction extends ErrorSetter {

    /**
     * Instantiates a new located var in function.
     *
     * @param astContProv the ast cont prov
     */
    public LocatedVarInFunction(AstController astContProv) {
        super(astContProv);
    }


    /**
     * Unlike the extension check, this reads the function's ordinary declarations, and it reports
     * every one that has a location prefix.
     */
    @Override
    public void caseAFunctionElem(AFunctionElem fct) {
        HashMap<String, ArrayList<PVariable>> locals =
                _astCtrler.getVariableDeclCollectorProxy()
                        .getOrdinaryFor(fct);

        // A null result means no declarations were collected for this function, so nothing is
        // reported.
        if (locals == null) {
            return;
        }

        for (Map.Entry<String, ArrayList<PVariable>> entry : locals.entrySet()) {
            for (PVariable var : entry.getValue()) {

                if (var.getLocationPrefix() != null) {
                    LinkedList<TTkIdentifier> vnames = var.getVarNames();

                    if (vnames != null) {
                        for (TTkIdentifier vname : vnames) {
                            // Matching the name against the key, ignoring case, gives one error
                            // per name even when a declaration lists several names.
                            if (vname.getText().equalsIgnoreCase(entry.getKey())) {
                            	
                                createError(var, vname.getText());
 
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Create error.
     *
     * @param term the term
     * @param name the name
     */
    private void createError(TextNode term, String name) {
        ArrayList<String> args = new ArrayList<>();
        args.add(name);

        // The position spans the whole declaration, and the variable name is the only error
        // argument.
        TextPosition pos = Utilities.createTextPositionFromNode(term);
        term.addError(new TextError(
                ErrorCodes.VAR_LOCATED_IN_FUNCTION_SYNTAX, args, pos));
    }

    /**
     * Prevent from traversing the chlidren.
     *
     * @param node the node
     */
    @Override
    public void caseAUnrecognisedElem(AUnrecognisedElem node) {
        // Nothing to check Here
    }

    /**
     * Prevent from traversing the chlidren.
     *
     * @param node the node
     */
    @Override
    public void caseATypesElem(ATypesElem node) {
        // Nothing to check Here
    }

    /**
     * Prevent from traversing the chlidren.
     *
     * @param node the node
     */
    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
        // Nothing to check Here
    }

    /**
     * Prevent from traversing the chlidren.
     *
     * @param node the node
     */
    @Override
    public void caseAPouElem(APouElem node) {
        // Nothing to check Here
    }

}
