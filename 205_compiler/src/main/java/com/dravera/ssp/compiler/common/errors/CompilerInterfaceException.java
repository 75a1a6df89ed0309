/*
 * Unchecked exception whose every constructor logs, at trace level, the class, method and line of
 * the first stack frame plus the message. When trace is off, no stack data is read.
 */
package com.dravera.ssp.compiler.common.errors;

import com.dravera.ssp.compiler.common.logging.StackTraceLevel;

import org.apache.log4j.Logger;

public class CompilerInterfaceException extends RuntimeException {

  private static final long serialVersionUID = -4763153455392916994L;

  private static final Logger logger = Logger.getLogger(CompilerInterfaceException.class);

  public CompilerInterfaceException() {
    super();
    logCreation();
  }

  public CompilerInterfaceException(String message) {
    super(message);
    logCreation();
  }

  public CompilerInterfaceException(Throwable cause) {
    super(cause);
    logCreation();
  }

  public CompilerInterfaceException(String message, Throwable cause) {
    super(message, cause);
    logCreation();
  }

  private void logCreation() {
    if (logger.isTraceEnabled()) {
      // Frame 0 is read after the super constructor has filled in the stack trace, giving entries
      // shaped like Parser.parse():42 - new CompilerInterfaceException: message.
      String className = this.getStackTrace()[0].getClassName();
      final int lineNumber = this.getStackTrace()[0].getLineNumber();
      String methodName = this.getStackTrace()[0].getMethodName();
      String logMessage = String.format("%s.%s():%d - new CompilerInterfaceException: %s",
          className, methodName, lineNumber, this.getMessage());
      if (logger.getEffectiveLevel() instanceof StackTraceLevel) {
        // The exception itself is passed, adding its stack trace, only under a StackTraceLevel;
        // the null throwable logs the message alone.
        logger.trace(logMessage, this);
      } else {
        logger.trace(logMessage, null);
      }
    }
  }
}
