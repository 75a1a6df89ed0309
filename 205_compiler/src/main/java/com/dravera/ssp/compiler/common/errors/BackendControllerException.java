/*
 * Compiler exception that can carry a list of collected exceptions and, when trace logging is
 * enabled, logs the frame that created it. The list passed in is kept by reference, not copied.
 */
package com.dravera.ssp.compiler.common.errors;

import com.dravera.ssp.compiler.common.logging.StackTraceLevel;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class BackendControllerException extends CompilerException {

  private static final long serialVersionUID = 4280436733263207350L;

  private static final Logger logger = Logger.getLogger(BackendControllerException.class);

  private List<Exception> errors;


  public BackendControllerException(String message) {
    super(message);
    logCreation();
  }

  public BackendControllerException(String message, List<Exception> errors) {
    super(message);
    this.errors = errors;
    logCreation();
  }

  /**
   * Never returns null: a missing list is replaced by a new empty one stored in the field, so
   * additions made through the result persist.
   */
  public List<Exception> getErrors() {
    if (errors == null) {
      errors = new ArrayList<Exception>();
    }
    return errors;
  }

  private void logCreation() {
    if (logger.isTraceEnabled()) {
      String className = this.getStackTrace()[0].getClassName();
      final int lineNumber = this.getStackTrace()[0].getLineNumber();
      String methodName = this.getStackTrace()[0].getMethodName();
      String logMessage = String.format("%s.%s():%d - new BackendControllerException: %s",
          className, methodName, lineNumber, this.getMessage());
      // A StackTraceLevel effective level adds the full stack trace to the entry; otherwise only
      // the message line is logged.
      if (logger.getEffectiveLevel() instanceof StackTraceLevel) {
        logger.trace(logMessage, this);
      } else {
        logger.trace(logMessage, null);
      }
    }
  }
}
