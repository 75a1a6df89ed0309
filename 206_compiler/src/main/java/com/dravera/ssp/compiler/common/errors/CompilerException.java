package com.dravera.ssp.compiler.common.errors;

/**
 * Checked exception of the compiler interfaces: a frontend or backend controller that cannot
 * finish a compilation throws it (or one of its subclasses) to its caller.
 */
public class CompilerException extends Exception {

  private static final long serialVersionUID = 1L;

  public CompilerException() {
    super();
  }

  public CompilerException(String message) {
    super(message);
  }
}
