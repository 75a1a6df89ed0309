/*
 * Gives each TAC node its own error list and leaves walker acceptance to each subclass.
 */
package com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor;

import com.dravera.ssp.compiler.frontend.interfaces.IAstProblem;

import java.util.LinkedList;
import java.util.List;

public abstract class ATacNode implements ITacNode, IWalkable {

  private final LinkedList<IAstProblem> errors = new LinkedList<IAstProblem>();

  @Override
  public abstract void acceptWalker(ITacWalker walker);

  @Override
  public List<IAstProblem> getErrors() {
    return errors;
  }

  @Override
  public boolean hasError() {
    // The list is created with the node and never replaced, so only its emptiness decides the
    // result.
    return errors != null && !errors.isEmpty();
  }

  @Override
  public void addError(IAstProblem error) {
    this.errors.add(error);
  }

}
