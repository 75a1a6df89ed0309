/*
 * Decoration pass that types literal constants inside code bodies and variable declarations. When
 * the updater's walk reaches an instruction list, a statements body, an LD diagram body or any of
 * the variable-section kinds, it hands that whole subtree to one shared ConstantTypeSetterVisitor
 * instead of descending itself. That visitor then types each constant it meets. The shared visitor
 * can be reused across subtrees because its only state is a reference back to this updater.
 */
package com.dravera.pas.hal.internal.semantics.decorate.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;

/**
 * <p>
 * This class is used to iterate over literal constants decorating them by type.
 * Boolean, numeric, string, wide string and time constants are decorated and
 * their type is propagated to an enclosing constant expression.
 * </p>
 * <p>
 * Constants with numeric and boolean literal can come in these forms:
 * </p>
 * <code>
 * <br/> B#1
 * <br/> TRUE
 * <br/> 1
 * <br/>
 * </code>
 */
public class UpdateLiteralConstantsToType extends DecorationUpdater {

    private final boolean _debug = false;
    /**
     * Created in the constructor with this updater as owner, so the resolvers it creates reach the
     * AST controller's library manager through this object.
     */
    private ConstantTypeSetterVisitor _dintdwordVisitor;

    public UpdateLiteralConstantsToType(AstController astController,
            DecorationManager decorationManager) {
        super(astController, decorationManager);
        _dintdwordVisitor = new ConstantTypeSetterVisitor(this);
    }

    @Override
    public void caseAIlInstructionList(AIlInstructionList aIlInstructionList) {
        // Because super is not called, the updater's own walk stops here, and the visitor covers
        // the subtree, including the node itself.
        aIlInstructionList.apply(_dintdwordVisitor);
    }

    @Override
    public void caseAStatementsBody(AStatementsBody aStatementsBody) {
        aStatementsBody.apply(_dintdwordVisitor);
    }

    @Override
    public void caseALDDiagramBody(ALDDiagramBody aLDDiagramBody) {
        aLDDiagramBody.apply(_dintdwordVisitor);
    }

    @Override
    public void caseAExternalVariables(AExternalVariables aExternalVariables) {
        aExternalVariables.apply(_dintdwordVisitor);
    }

    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem aGlobalDeclarationsElem) {
        aGlobalDeclarationsElem.apply(_dintdwordVisitor);
    }

    @Override
    public void caseAGlobalVariables(AGlobalVariables aGlobalVariables) {
        aGlobalVariables.apply(_dintdwordVisitor);
    }

    @Override
    public void caseAInputVariables(AInputVariables aInputVariables) {
        aInputVariables.apply(_dintdwordVisitor);
    }

    @Override
    public void caseAIOVariables(AIOVariables aIOVariables) {
        aIOVariables.apply(_dintdwordVisitor);
    }

    @Override
    public void caseAOrdinaryVariables(AOrdinaryVariables aOrdinaryVariables) {
        aOrdinaryVariables.apply(_dintdwordVisitor);
    }

    @Override
    public void caseAOutputVariables(AOutputVariables aOutputVariables) {
        aOutputVariables.apply(_dintdwordVisitor);
    }

    @Override
    public void caseATempVariables(ATempVariables aTempVariables) {
        aTempVariables.apply(_dintdwordVisitor);
    }

    /**
     * The empty body keeps the walk out of type declarations, so none of the cases above fire
     * beneath them, and literals there get no type from this pass.
     */
    @Override
    public void caseATypesElem(ATypesElem aTypesElem) {
        // type declarations are not visited
    }

}
