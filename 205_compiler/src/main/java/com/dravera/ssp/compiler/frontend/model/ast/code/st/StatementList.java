/*
 * Holds an ordered sequence of statements and serves as an ICodeFrame, so code can append, insert
 * or clear operations without knowing the concrete type. The frame methods accept any IOperation
 * but keep only ABaseStatement instances, and throw InternalCompilerException for anything else.
 * First and last lookups return null on an empty list. Walkers implementing IAstBaseWalker are
 * dispatched to traverseStatementList.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.st;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.ICodeFrame;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.IOperation;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as container for statements
 */
public class StatementList extends AAstNode implements ICodeFrame{

    /**
     * The getter returns this list itself, so outside changes act on the frame directly.
     */
    private final ArrayList<ABaseStatement> statements = new ArrayList<ABaseStatement>();


    public StatementList(){

    }

    /**
     * Adds a statement to the statement list
     */
    public void addStatement(ABaseStatement elem){
        statements.add(elem);
    }

    /**
     * Returns the statements of this statement list
     */
    public List<ABaseStatement> getContainedStatements(){
        return statements;
    }

    @Override
    public void clearList() {
        // Removes every statement but keeps the same list object, so references from
        // getContainedStatements see it empty.
        statements.clear();
    }

    /**
     * Returns null when empty rather than throwing; with three statements it reads index 2.
     */
    public ABaseStatement getLastElement(){
        ABaseStatement result = null;

        int length = statements.size();
        if(length > 0){
            result = statements.get(length-1);
        }
        return result;
    }

    /**
     * Also null on an empty list, so callers must check before use.
     */
    public ABaseStatement getFirstElement(){
        ABaseStatement result = null;

        if(statements.size() > 0){
            result = statements.get(0);
        }
        return result;
    }

    @Override
    public void acceptWalker(IAstWalker p_wlk) {
        if(p_wlk instanceof IAstBaseWalker){
            ((IAstBaseWalker)p_wlk).traverseStatementList(this);
        }
    }

    @Override
    public String toString() {
        String out = "[StatementList]\n";
        out += getClass().toString() + "\n";

        SourceLocation sloc = getLocation();
        if(sloc != null){
            out += sloc.toString();
        }else{
            out += "[No source location available]";
        }
        return out;
    }

    @Override
    public void appendOperation(IOperation p_operation) throws InternalCompilerException {
        // Non-statement operations are rejected with an exception instead of being dropped.
        if(p_operation instanceof ABaseStatement){
            addStatement((ABaseStatement)p_operation);
        }else{
            throw new InternalCompilerException("[Internal error] operation is not of type ABaseStatement");
        }
    }

    @Override
    public void insertOperationAt(int p_index, IOperation ope) throws InternalCompilerException {

        if(ope instanceof ABaseStatement){
            // ArrayList rules apply: an index from 0 to size is valid, equal to size appends, and
            // anything else throws IndexOutOfBoundsException.
            statements.add(p_index, (ABaseStatement)ope);
        }else{
            throw new InternalCompilerException("[Internal error] operation is not of type ABaseStatement");
        }
    }

    @Override
    public boolean hasEntries() {
        // True once at least one statement is present, including after inserts and before any
        // clearList.
        return statements.size() > 0;
    }
}
