/*
 * Unchecked exception for internal compiler errors that stores an EProblemType, which defaults to
 * INTERNAL_ERROR, and traces where it came from. The message constructors log at trace level. The
 * stackIndex variant can pick a deeper frame, for instance 1 to report the caller of a helper that
 * builds the exception.
 */
package com.dravera.ssp.compiler.common.errors;

import com.dravera.ssp.compiler.common.logging.StackTraceLevel;
import com.dravera.ssp.compiler.constants.EProblemType;

import org.apache.log4j.Logger;

/**
 * Exceptionclass all internal compiler errors. If this exception is thrown is a programminerror
 * of the compiler. This should never happen, there must be a problem in the compiler-code.
 */
public class InternalCompilerException extends RuntimeException {
  private static final long serialVersionUID = -5175705653493234776L;
  private static final Logger logger = Logger.getLogger(InternalCompilerException.class);
  private EProblemType problemType;


  /**
   * Sets no message or problem type and logs nothing, so getProblemType returns null.
   */
  public InternalCompilerException() {

  }

  public InternalCompilerException(String message) {
    super(message);
    problemType = EProblemType.INTERNAL_ERROR;
    addTraceLog();
  }

  public InternalCompilerException(String message, int stackIndex) {
    super(message);
    problemType = EProblemType.INTERNAL_ERROR;
    logTrace(stackIndex);
  }

  public InternalCompilerException(String message, EProblemType problemType) {
    super(message);
    this.problemType = problemType;
    addTraceLog();
  }

  public EProblemType getProblemType() {
    return problemType;
  }

  /**
   * Public, so it can be called again later; it always reports frame 0 of the trace recorded at
   * construction.
   */
  public void addTraceLog() {
    logTrace(0);
  }

  /**
   * When trace is enabled, stackIndex must be below the stack depth, or the array access throws
   * ArrayIndexOutOfBoundsException.
   */
  private void logTrace(int stackIndex) {
    if (logger.isTraceEnabled()) {
      String className = this.getStackTrace()[stackIndex].getClassName();
      final int lineNumber = this.getStackTrace()[stackIndex].getLineNumber();
      String methodName = this.getStackTrace()[stackIndex].getMethodName();
      String logMessage = String.format("%s.%s():%d - new InternalCompilerException: [%s]: %s",
          className, methodName, lineNumber, problemType, this.getMessage());
      if (logger.getEffectiveLevel() instanceof StackTraceLevel) {
        logger.trace(logMessage, this);
      } else {
        logger.trace(logMessage, null);
      }
    }
  }
}
