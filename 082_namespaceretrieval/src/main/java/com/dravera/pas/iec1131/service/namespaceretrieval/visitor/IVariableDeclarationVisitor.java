package com.dravera.pas.iec1131.service.namespaceretrieval.visitor;

import com.dravera.pas.services.core.logic.beans.VariableDeclaration;

/**
 * A visitor over a variable's AST node that classifies its declaration.
 */
public interface IVariableDeclarationVisitor {

    /**
     * @return the declaration of the last variable node visited
     */
    public VariableDeclaration getVariableDeclaration();
}
