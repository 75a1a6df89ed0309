/*
 * A walkable three-address-code node that accumulates IAstProblem errors and can report them or
 * whether any exist.
 */
package com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor;

import com.dravera.ssp.compiler.frontend.interfaces.IAstProblem;

import java.util.List;

public interface ITacNode extends IWalkable {
    
    public List<IAstProblem> getErrors();
    
    public boolean hasError();
    
    public void addError(IAstProblem error);
}
