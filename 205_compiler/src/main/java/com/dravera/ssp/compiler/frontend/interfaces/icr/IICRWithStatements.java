package com.dravera.ssp.compiler.frontend.interfaces.icr;

import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;

/**
 * An interface that indicates that this element can
 * have statements in consecutive control flow of program
 * execution.
 */
public interface IICRWithStatements extends IICRNode {

    /**
     * Adds a statement to this ICR node.
     *
     * @param statement The statement to append.
     */
    void addStatement(IICRStatement statement);

    /**
     * Adds a statement list to this ICR node.
     *
     * @param statementList The statement list to append.
     */
    void addStatementList(StatementListICR statementList);

    /**
     * Gets the current statement list.
     *
     * @return The current statement list.
     */
    StatementListICR getStatementList();
}
