package com.dravera.ssp.compiler.common.errors;

/**
 * Thrown by the backend when its input breaks an assumption of the code generators, i.e. a fault
 * of the compiler rather than of the compiled program. It is checked, so each generator step
 * declares it and the controllers collect it as an error.
 */
public class InternalCompilerBackendException extends CompilerException {

  private static final long serialVersionUID = 1L;

  /** The number of the instruction the backend failed at; -1 while unknown. */
  private long instructionNumber = -1;

  public InternalCompilerBackendException() {
    super();
  }

  public InternalCompilerBackendException(String message) {
    super(message);
  }

  /**
   * For a fault in the code of one I-code instruction: the message names its instruction number.
   */
  public InternalCompilerBackendException(String message, long instructionNumber) {
    super(message + " (instruction " + instructionNumber + ")");
    this.instructionNumber = instructionNumber;
  }

  public long getInstructionNumber() {
    return instructionNumber;
  }

  public void setInstructionNumber(long instructionNumber) {
    this.instructionNumber = instructionNumber;
  }
}
