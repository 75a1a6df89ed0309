/*
 * Reports edge-triggered input declarations inside functions. For each function element, it runs
 * an EdgeVariablesDeclErrorSetter over the whole element. The empty case bodies for function
 * blocks, programs, type, unrecognised and global declaration elements stop the traversal, so
 * those are never searched.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;

public class EdgeDeclInFunction extends ErrorSetter {
    public EdgeDeclInFunction(AstController ctrler) {
        super(ctrler);
    }

    /**
     * Runs when a function element is entered. The inherited hook goes first, then the nested
     * visitor scans the element.
     */
    public void inAFunctionElem(AFunctionElem node) {
        super.inAFunctionElem(node);
        //find edge variables (falling, rising and their safe forms) in the input declarations of the function
        node.apply(new EdgeVariablesDeclErrorSetter(this));
    }

    public void caseAFunctionblockPou(AFunctionblockPou node) {

    }

    public void caseAProgramPou(AProgramPou node) {

    }

    public void caseATypesElem(ATypesElem node) {

    }

    public void caseAUnrecognisedElem(AUnrecognisedElem node) {

    }

    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {

    }


}
