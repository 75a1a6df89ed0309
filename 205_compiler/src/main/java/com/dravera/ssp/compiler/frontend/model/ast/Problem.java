package com.dravera.ssp.compiler.frontend.model.ast;

import com.dravera.ssp.compiler.common.logging.StackTraceLevel;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.algorithms.ast.AAstBaseVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstProblem;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceLocation;

import org.apache.log4j.Logger;

public class Problem implements IAstProblem {

	/** @brief SerialUID */
	private static final long serialVersionUID = -4966431947003116445L;

	/** @brief Local logger instance. */
	private static final Logger logger = Logger.getLogger(Problem.class);

	/** The parent node of the cause of the problem */
	private IAstNode parentNode = null;

	/** Resource ID of the problem */
	private int resourceID;

	/** Type of the problem */
	private EProblemType problemType;

	/** Severity of the problem */
	private int severity;

	/** Problem ID */
	private String id;

	/** Name of the problem */
	private String name;

	/** Textual Error Message */
	private String errorText;

	/** Textual help information for the problem */
	private String helpText;

	/** Source Text location of the problem */
	private ISourceLocation location = null;

	/**
	 * Default constructor - initializes empty
	 */
	public Problem() {
		// All strings start empty and the type is UNKNOWN_PROBLEM, so toString and the trace log
		// print no "null" unless a setter stores one.
		this.problemType = EProblemType.UNKNOWN_PROBLEM;
		this.severity = 0;
		this.resourceID = 0;
		this.id = "";
		this.name = "";
		this.errorText = "";
		this.helpText = "";
	}

	/**
	 * @return the location
	 */
	public ISourceLocation getLocation() {
		return this.location;
	}

	/**
	 * @return the errorText
	 */
	public String getErrorText() {
		return this.errorText;
	}

	/**
	 * @param errorText
	 *            the errorText to set
	 */
	public void setErrorText(String errorText) {
		this.errorText = errorText;
	}

	/**
	 * @return the helpText
	 */
	public String getHelpText() {
		return helpText;
	}

	/**
	 * @param helpText
	 *            the helpText to set
	 */
	public void setHelpText(String helpText) {
		this.helpText = helpText;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the problemType
	 */
	public EProblemType getProblemType() {
		return problemType;
	}

	/**
	 * @param problemType
	 *            the problemType to set
	 */
	public void setProblemType(EProblemType problemType) {
		this.problemType = problemType;
	}

	/**
	 * @return the resourceID
	 */
	public int getResourceID() {
		return resourceID;
	}

	/**
	 * @param resourceID
	 *            the resourceID to set
	 */
	public void setResourceID(int resourceID) {
		this.resourceID = resourceID;
	}

	/**
	 * @return the severity
	 */
	public int getSeverity() {
		return severity;
	}

	/**
	 * @param severity
	 *            the severity to set
	 */
	public void setSeverity(int severity) {
		this.severity = severity;
	}

	public void addTraceLog() {
		// Depth 1 skips this overload's own frame, so the frame read is the code that called
		// addTraceLog().
		addTraceLog(1);
	}

	public void addTraceLog(int depth) {
		// Building a stack trace costs time, so it is skipped unless debug or trace is enabled.
		if (!(logger.isDebugEnabled() || logger.isTraceEnabled())) {
			return;
		}
		try {
			// Throw exception to dynamically determine who is creating
			// the new problem.
			throw new Exception("Throw exception to get parent class");
		} catch (Exception e) {

			// Frame 0 is this method; frame depth+1 is the caller after skipping depth helper
			// frames.
			String clsName = e.getStackTrace()[depth + 1].getClassName();
			int lineNum = 0;
			String method = "";

			// If the caller is AAstNode or AAstBaseVisitor, skip one more frame to find the actual creator
			if (!(clsName.equals(AAstNode.class.getName()) || clsName.equals(AAstBaseVisitor.class.getName()))) {
				lineNum = e.getStackTrace()[depth + 1].getLineNumber();
				method = e.getStackTrace()[depth + 1].getMethodName();
			} else {
				// Calls through AAstNode.addProblem or the base visitor would only name that
				// helper, so one frame further up gives the method that reported the problem.
				clsName = e.getStackTrace()[depth + 2].getClassName();
				lineNum = e.getStackTrace()[depth + 2].getLineNumber();
				method = e.getStackTrace()[depth + 2].getMethodName();
			}

			String msg = null;
			// The type appears in brackets only when set beyond UNKNOWN_PROBLEM, and the location
			// is appended when present. Example: "Foo.check():42 - new Problem: [T] text [Text
			// Location: 3:5 - 3:9]".
			if (this.problemType == EProblemType.UNKNOWN_PROBLEM) {
				if (this.location == null) {
					msg = String.format("%s.%s():%d - new Problem: %s", clsName, method, lineNum, this.errorText);
				} else {
					msg = String.format("%s.%s():%d - new Problem: %s %s", clsName, method, lineNum, this.errorText,
							this.location.toString());
				}
			} else {
				if (this.location == null) {
					msg = String.format("%s.%s():%d - new Problem: [%s] %s", clsName, method, lineNum, this.problemType,
							this.errorText);
				} else {
					msg = String.format("%s.%s():%d - new Problem: [%s] %s %s", clsName, method, lineNum, this.problemType,
							this.errorText, this.location.toString());
				}
			}

			// Output goes to trace only: StackTraceLevel adds the full stack, plain trace only the
			// message line.
			if (logger.getEffectiveLevel() instanceof StackTraceLevel) {
				// If the current log level is set to "stacktrace" print the full stack trace.
				logger.trace(msg, e);
			} else if (logger.isTraceEnabled()) {
				logger.trace(msg);
			}
		}
	}

	public String toString() {
		String text = "[Problem]\n" + this.getClass().toString() + "\n";
		text += "Problem Type: " + this.problemType + "\n";
		text += "ID: " + this.id + "\n";
		text += "Resource ID: " + this.resourceID + "\n";
		text += "Severity: " + this.severity + "\n";
		text += "Problem Name: \"" + this.name + "\"\n";
		text += "Error Text: \"" + this.errorText + "\"\n";
		text += "Help Text: \"" + this.helpText + "\"\n";
		// Parent node location and problem location can differ, for example after
		// addLocatedProblem, so both are printed.
		if (this.parentNode != null) {
			text += "Parent node location:\n";
			SourceLocation location = this.parentNode.getLocation();
			if (location != null) {
				text += location.toString() + "\n";
			} else {
				text += "[No source location available]";
			}
		}
		if (this.location != null) {
			text += "Problem node location:\n";
			text += getLocation().toString();
		} else {
			text += "[No source location available]";
		}

		return text;
	}

	/**
	 * @return the parentNode
	 */
	public IAstNode getParentNode() {
		return parentNode;
	}

	/**
	 * @param parentNode
	 *            the parentNode to set
	 */
	public void setParentNode(IAstNode parentNode) {
		// AAstNode.addError sets this to the node the problem is added to.
		this.parentNode = parentNode;
	}

	@Override
	public void setLocation(ISourceLocation location) {
		this.location = location;
	}
}
