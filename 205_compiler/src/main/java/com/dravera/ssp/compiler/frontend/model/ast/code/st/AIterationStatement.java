package com.dravera.ssp.compiler.frontend.model.ast.code.st;

/**
 * Base class for all statements which provide some kind of looping functionality (for, while, repeat)
 */
public abstract class AIterationStatement extends ABaseStatement{

    /**
     * Loop body shared by FOR, WHILE and REPEAT statements; stays null until setStatementList is
     * called.
     */
    private StatementList statementList;

    public StatementList getStatementList() {
        return statementList;
    }

    public void setStatementList(StatementList statementList) {
        this.statementList = statementList;
    }
}
