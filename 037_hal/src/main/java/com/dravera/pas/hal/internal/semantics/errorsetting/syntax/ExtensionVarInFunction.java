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
import com.dravera.pas.hal.iec1131parsers.node.PExtension;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.ExtensionNameGetter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * This class is used to handle the extension inside a FUNCTION.
 */
public class ExtensionVarInFunction extends ErrorSetter {

    /**
     * Instantiates a new Extension var in function.
     *
     * @param astCtrl the ast ctrl
     */
    public ExtensionVarInFunction(AstController astCtrl) {
        super(astCtrl);
    }


    /**
     * This function is responsible for finding the extension in a particular FUNCTION.
     *
     * If a local variable of the FUNCTION without a location prefix
     * is declared with an extension, it should mark it as an error
     *
     * @param fct  the fct
     */
    @Override
    public void caseAFunctionElem(AFunctionElem fct) {
        // A null result means no locals were collected for this function, so nothing is reported.
        HashMap<String, ArrayList<PVariable>> locals =
                _astCtrler.getVariableDeclCollectorProxy().getLocalsFor(fct);

        if (locals == null) {
            return;
        }

        for (Map.Entry<String, ArrayList<PVariable>> entry : locals.entrySet()) {
            for (PVariable var : entry.getValue()) {

                // Only variables without a location prefix that do carry an extension are
                // reported.
                if (var.getLocationPrefix() == null && var.getExtension() != null) {
                    LinkedList<TTkIdentifier> vnames = var.getVarNames();

                    if (vnames != null) {
                        for (TTkIdentifier vname : vnames) {
                            // If a declaration is listed under several keys, comparing each name
                            // with the key (ignoring case) keeps it to one error per name.
                            if (vname.getText().equalsIgnoreCase(entry.getKey())) {
                                // The error is attached to the whole declaration node, not to the
                                // identifier.
                                createError(var, vname.getText(), var.getExtension());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Helper method to getxtension
     *
     * @param p extension node
     * @return the extension of the Variable
     */
    private String getExtenstion(PExtension p) {
        ExtensionNameGetter extNameGetter = new ExtensionNameGetter();
        // The extension text is gathered by applying a visitor to the extension node.
        p.apply(extNameGetter);
        return extNameGetter.getExtensionString();
    }

    /**
     * Create error.
     *
     * @param term the term
     * @param name the name
     * @param extn the extn
     */
    private void createError(TextNode term, String name,
            LinkedList<PExtension> extn) {
        ArrayList<String> args = new ArrayList<>();
        // Only the first extension is named. An empty list would throw NoSuchElementException
        // here, whereas null never reaches this point.
        args.add(getExtenstion(extn.iterator().next()));
        // Argument order is the extension text first, then the variable name.
        args.add(name);

        TextPosition pos = Utilities.createTextPositionFromNode(term);
        term.addError(new TextError(
                ErrorCodes.VAR_EXTENSION_IN_FUNCTION_SYNTAX, args, pos));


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
