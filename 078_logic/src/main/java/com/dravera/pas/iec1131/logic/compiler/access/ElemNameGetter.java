package com.dravera.pas.iec1131.logic.compiler.access;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;

/**
 * Get the name of Elem We need to find the name of the POU, FB, GV
 * 
 *         ParseHandler for <code>ELEM</code>,<code>GlobalDeclation</code>,<code>TYPES</code>,
 *         <code>UnrecognizedElem</code> Please extend <code>DepthFirstAdapter</code> for any new
 *         type
 */
public class ElemNameGetter extends DepthFirstAdapter {

    // name of the element
    String _name = "";

    /**
     * Method getName To get the name found for the visited element, empty if none was found
     * 
     * @return
     */
    public String getName() {
        // A fresh instance returns "". A reused instance keeps the last stored name until another
        // case overwrites it.
        return _name;
    }

    /**
     * Stores the name of the program
     * 
     * @param node
     */
    @Override
    public void caseAProgramPou(AProgramPou node) {
        // Overriding without the default traversal keeps the visitor out of the body, so nested
        // nodes cannot overwrite the name.
        _name = node.getName().getText();
    }

    /**
     * Stores the name of the function block
     * 
     * @param node
     */
    @Override
    public void caseAFunctionblockPou(AFunctionblockPou node) {
        _name = node.getName().getText();
    }

    /**
     * Stores the name of the function
     * 
     * @param node
     */
    @Override
    public void caseAFunctionVarSection(AFunctionVarSection node) {
        // A function's name is taken from its var section node.
        _name = node.getName().getText();
    }

    /**
     * Global declarations carry no name and are not traversed
     * 
     * @param node
     */
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
    }

    /**
     * Type elements carry no name and are not traversed
     * 
     * @param node
     */
    @Override
    public void caseATypesElem(ATypesElem node) {
    }

    /**
     * Unrecognised elements carry no name and are not traversed
     * 
     * @param node
     */
    @Override
    public void caseAUnrecognisedElem(AUnrecognisedElem node) {
    }

}
