/*
 * Walks a subtree depth first and gives each boolean, numeric, string, time and wide-string
 * constant node a type, then copies that type onto a directly enclosing AConstantExpression.
 * Boolean and numeric constants are typed by LiteralConstantTypeResolver, which is given the
 * owning updater. String, time and wide-string constants are typed by DefaultConstantTypeResolver,
 * built on the owner's library manager. Each case first lets the superclass walk the constant's
 * children, then runs a freshly created resolver on the node, so a type left over from one
 * constant never carries into the next.
 */
package com.dravera.pas.hal.internal.semantics.decorate.common;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.internal.semantics.decorate.expression.DefaultConstantTypeResolver;

/**
 * This is an AST visitor class used to set constant types on literal
 * constant nodes.
 */

class ConstantTypeSetterVisitor extends DepthFirstAdapter {

    /**
     * Updater that created this visitor; its AST controller supplies the library manager that
     * every resolver looks types up in.
     */
    final UpdateLiteralConstantsToType owner;

    ConstantTypeSetterVisitor(UpdateLiteralConstantsToType owner) {
        this.owner = owner;
    }

    @Override
    public void caseABooleanConstant(ABooleanConstant node) {
        super.caseABooleanConstant(node);
        LiteralConstantTypeResolver visitor = new LiteralConstantTypeResolver(owner);
        node.apply(visitor);
        // If the resolver matched no literal or a bound check failed, getType returns null, and
        // null is what gets set here.
        node.setType(visitor.getType());
        propogateToParent(node);
    }


    @Override
    public void caseANumericConstant(ANumericConstant node) {
        super.caseANumericConstant(node);
        LiteralConstantTypeResolver visitor = new LiteralConstantTypeResolver(owner);
        node.apply(visitor);
        node.setType(visitor.getType());
        propogateToParent(node);
    }

    /**
     * Only a constant whose direct parent is an AConstantExpression passes its type up; a constant
     * under any other parent leaves that parent unchanged.
     */
    private void propogateToParent(PConstant node) {
        if (node.parent() instanceof AConstantExpression) {
            //  propogate the type
            ((AConstantExpression) (node.parent())).setType(node.getType());
        }
    }

    @Override
    public void caseAStringConstant(AStringConstant node) {
        super.caseAStringConstant(node);

        DefaultConstantTypeResolver visitor = new DefaultConstantTypeResolver(owner._astController.getLibManager());
        node.apply(visitor);
        node.setType(visitor.getType());
        propogateToParent(node);
    }

    @Override
    public void caseATimeConstant(ATimeConstant node) {
        super.caseATimeConstant(node);
        DefaultConstantTypeResolver visitor = new DefaultConstantTypeResolver(owner._astController.getLibManager());
        node.apply(visitor);
        node.setType(visitor.getType());
        propogateToParent(node);
    }

    @Override
    public void caseAWideStringConstant(AWideStringConstant node) {
        super.caseAWideStringConstant(node);
        DefaultConstantTypeResolver visitor = new DefaultConstantTypeResolver(owner._astController.getLibManager());
        node.apply(visitor);
        node.setType(visitor.getType());
        propogateToParent(node);
    }
}
