/*
 * Resolves the type of one structure element reference, given at construction, by being applied as
 * a visitor to declaration and variable nodes. Each type-declaration case first records its struct
 * element declaration in the decoration manager's changed set. It then stores the type node on the
 * reference when the type's name equals the reference's name, ignoring case. Each variable case
 * instead calls replaceAndDecorateParamNode, which, while the reference still has no type,
 * replaces it with a variable reference and decorates that against the enclosing function block.
 * Call order matters: a type stored by an earlier match blocks any later replacement.
 */
package com.dravera.pas.hal.internal.semantics.decorate.structure_element_ref;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ChangedElementsHashSet;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.decorate.variable_refs.DecorateVarRefToForeignDeclUtil;

public class StructElemToTypeDecorator extends AnalysisAdapter
{
    private final boolean _debug = false;
    /**
     * The single reference this instance resolves; every case compares against its name and writes
     * its type, so a new decorator is needed per reference.
     */
    private final AStructElemRef _structElemRef;
    /**
     * Supplies the decoration manager's changed struct-element set and is passed on to the
     * foreign-variable decoration.
     */
    private final AstController _astController;


    public StructElemToTypeDecorator(AstController astController, AStructElemRef structElemRef) {
        this._structElemRef = structElemRef;
        this._astController = astController;
    }



    /**
     * The node is added to the changed set before the name test, so it is recorded even when it
     * does not match; the set is cast to ChangedElementsHashSet here, while the other cases use
     * the getter's declared type.
     */
    public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node) {
        ((ChangedElementsHashSet)this._astController.getDecorationManager().getChangedStructElemDecl()).add(node);

        // Case-insensitive, so a reference named Speed matches a simple type named SPEED; on a
        // mismatch the reference's type is left as it was.
        if(node.getSimpleType().getName().getText().equalsIgnoreCase(this._structElemRef.getName().getText())) {
            // The stored type is the node's simple type, not the declaration itself.
            this._structElemRef.setType(node.getSimpleType());
            debugDecorating(node.getSimpleType().getName().getText(), node);
        }
    }


    /**
     * Unlike the simple case, this receives the type node, so the declaration that is recorded is
     * its parent.
     */
    public void caseAArrayType(AArrayType node)
    {
        // Precondition: the array type's parent must be a PStructElementDeclaration, otherwise the
        // cast throws ClassCastException before any matching is done.
        this._astController.getDecorationManager().getChangedStructElemDecl().add((PStructElementDeclaration) node.parent());

        if(node.getName().getText().equalsIgnoreCase(this._structElemRef.getName().getText())) {
            this._structElemRef.setType(node);
            debugDecorating(node.getName().getText(), node);
        }
    }

    /**
     * Same steps as the array case: record the parent declaration, then store this string type if
     * the names match ignoring case.
     */
    public void caseAStringType(AStringType node)
    {
        this._astController.getDecorationManager().getChangedStructElemDecl().add((PStructElementDeclaration) node.parent());

        if(node.getName().getText().equalsIgnoreCase(this._structElemRef.getName().getText())) {
            this._structElemRef.setType(node);
            debugDecorating(node.getName().getText(), node);
        }
    }

    /**
     * Same steps for a user type; on a match the reference's type becomes this user type node.
     */
    public void caseAUserType(AUserType node)
    {
        this._astController.getDecorationManager().getChangedStructElemDecl().add((PStructElementDeclaration) node.parent());

        if(node.getName().getText().equalsIgnoreCase(this._structElemRef.getName().getText())) {
            this._structElemRef.setType(node);
            debugDecorating(node.getName().getText(), node);
        }
    }

    /**
     * Same steps for an enumerated type, including the cast of its parent to
     * PStructElementDeclaration.
     */
    public void caseAEnumeratedType(AEnumeratedType node)
    {
        this._astController.getDecorationManager().getChangedStructElemDecl().add((PStructElementDeclaration) node.parent());

        if(node.getName().getText().equalsIgnoreCase(this._structElemRef.getName().getText())) {
            this._structElemRef.setType(node);
            debugDecorating(node.getName().getText(), node);
        }
    }


    /**
     * Same steps for a subrange type; a later matching case would overwrite the type stored here,
     * since setType is called on every match.
     */
    public void caseASubrangeType(ASubrangeType node)
    {
        this._astController.getDecorationManager().getChangedStructElemDecl().add((PStructElementDeclaration) node.parent());

        if(node.getName().getText().equalsIgnoreCase(this._structElemRef.getName().getText())) {
            this._structElemRef.setType(node);
            debugDecorating(node.getName().getText(), node);
        }
    }



    /**
     * Takes the matched name and node after each successful match; its body is empty, so it has no
     * effect on the reference or the decoration manager.
     */
    private void debugDecorating(String nodeName, TextNode node) {
    }





    /**
     * Shared by every variable case; no name comparison happens here, so any variable node that
     * meets both conditions triggers the replacement.
     */
    private void replaceAndDecorateParamNode(TextNode newNode) {
        // Both conditions are required: the reference must still have no type, and the variable's
        // third ancestor must be a function block POU. Example: a variable whose parent chain
        // reaches an AFunctionblockPou in three steps qualifies; at two or four steps nothing
        // happens.
        if(this._structElemRef.getType() == null && (newNode.parent().parent().parent() instanceof AFunctionblockPou)) {
            // The POU found above becomes the scope for decorating the new variable reference.
            final AFunctionblockPou currentPou = (AFunctionblockPou) newNode.parent().parent().parent();

            // The replacer is applied to the reference itself, and its result is read only after
            // apply returns, through getNewVarRef.
            StructElemRefReplacer structElemRefReplacer = new StructElemRefReplacer();
            this._structElemRef.apply(structElemRefReplacer);

            // Decorates the new variable reference against the POU's declarations, using the same
            // controller that holds the changed sets.
            DecorateVarRefToForeignDeclUtil.doDecorationToForeignVariable(this._astController, currentPou, structElemRefReplacer.getNewVarRef());
        }
    }





    /**
     * Every variable case from here to the end of the class delegates to
     * replaceAndDecorateParamNode with no handling of its own, so they differ only in the node
     * type that selects them.
     */
    public void caseABoolVariable(ABoolVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    /**
     * An array variable takes the same path as a scalar one; its element type plays no part.
     */
    public void caseAArrayVariable(AArrayVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseAByteVariable(AByteVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseADateVariable(ADateVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseADateAndTimeVariable(ADateAndTimeVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseADintVariable(ADintVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseADwordVariable(ADwordVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseAEnumVariable(AEnumVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    /**
     * A user-defined variable is handled like the others, even though user types have their own
     * case above.
     */
    public void caseAUserDefinedVariable(AUserDefinedVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseAFEdgeVariable(AFEdgeVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseAIntVariable(AIntVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseALintVariable(ALintVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseALrealVariable(ALrealVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseALwordVariable(ALwordVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseARealVariable(ARealVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseAREdgeVariable(AREdgeVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseASintVariable(ASintVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    /**
     * A string variable goes through the replacement path, while a string type goes through the
     * name-matching path.
     */
    public void caseAStringVariable(AStringVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseASubrangeVariable(ASubrangeVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseATimeVariable(ATimeVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseATodVariable(ATodVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseAUdintVariable(AUdintVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseAUintVariable(AUintVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseAUlintVariable(AUlintVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseAUsintVariable(AUsintVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseAWideStringVariable(AWideStringVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseAWordVariable(AWordVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    /**
     * The safe-typed variables follow the same delegation, so both plain and safe variables can
     * trigger the replacement.
     */
    public void caseASafeBoolVariable(ASafeBoolVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseASafeByteVariable(ASafeByteVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseASafeDateVariable(ASafeDateVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseASafeDintVariable(ASafeDintVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseASafeDwordVariable(ASafeDwordVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseASafeFEdgeVariable(ASafeFEdgeVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseASafeIntVariable(ASafeIntVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseASafeLintVariable(ASafeLintVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseASafeLrealVariable(ASafeLrealVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseASafeLwordVariable(ASafeLwordVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseASafeRealVariable(ASafeRealVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseASafeREdgeVariable(ASafeREdgeVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseASafeSintVariable(ASafeSintVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseASafeTimeVariable(ASafeTimeVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseASafeTodVariable(ASafeTodVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseASafeUdintVariable(ASafeUdintVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseASafeUintVariable(ASafeUintVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    public void caseASafeUlintVariable(ASafeUlintVariable node)
    {
        this.replaceAndDecorateParamNode(node);
    }


    /**
     * @see AnalysisAdapter#caseASafeUsintVariable(ASafeUsintVariable)
     */
    public void caseASafeUsintVariable(ASafeUsintVariable node)
    {
        // The node itself is passed so that its ancestor chain can be checked for the enclosing
        // POU.
        this.replaceAndDecorateParamNode(node);
    }


    /**
     * @see AnalysisAdapter#caseASafeWordVariable(ASafeWordVariable)
     */
    public void caseASafeWordVariable(ASafeWordVariable node)
    {
        // Like every variable case, this only acts while the reference has no type and the
        // ancestor test passes.
        this.replaceAndDecorateParamNode(node);
    }

}
