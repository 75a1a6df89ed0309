package com.dravera.ssp.compiler.common.errors;

import com.dravera.ssp.compiler.common.logging.StackTraceLevel;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Carries the frontend problems next to the message. getErrors lets callers treat a missing list
 * as empty.
 */
public class FrontendControllerException extends CompilerException {

  private static final long serialVersionUID = 4970701700713261491L;

  private static final Logger logger = Logger.getLogger(FrontendControllerException.class);

  /**
   * List for collecting all occured errors
   */
  private List<IProblem> errors = null;


  /**
   * Constructs an instance of the FrontendControllerException
   * 
   * @param message - error message
   */
  public FrontendControllerException(String message) {
    super(message);
    logCreation();
  }

  /**
   * Constructs an instance of the FrontendControllerException
   * 
   * @param message - error message
   * @param errors - list of errors in frontend
   */
  public FrontendControllerException(String message, List<IProblem> errors) {
    super(message);
    // The list is stored as given, so later changes by the caller show up in getErrors.
    this.errors = errors;
    logCreation();
  }

  /**
   * Getter for a list with all occured errors
   * 
   * @return list with all occured errors
   */
  public List<IProblem> getErrors() {
    // Never returns null. An empty list is created and kept, so additions made through the
    // returned list persist.
    if (this.errors == null) {
      this.errors = new ArrayList<IProblem>();
    }
    return this.errors;
  }

  /**
   * Called by both constructors, so every instance logs its creation when trace is enabled.
   */
  private void logCreation() {
    if (logger.isTraceEnabled()) {
      String className = this.getStackTrace()[0].getClassName();
      final int lineNumber = this.getStackTrace()[0].getLineNumber();
      String methodName = this.getStackTrace()[0].getMethodName();
      String logMessage = String.format("%s.%s():%d - new FrontendControllerException: %s",
          className, methodName, lineNumber, this.getMessage());
      // Only the StackTraceLevel class adds the throwable, and with it the full stack trace, to
      // the log entry.
      if (logger.getEffectiveLevel() instanceof StackTraceLevel) {
        logger.trace(logMessage, this);
      } else {
        logger.trace(logMessage, null);
      }
    }
  }
}
