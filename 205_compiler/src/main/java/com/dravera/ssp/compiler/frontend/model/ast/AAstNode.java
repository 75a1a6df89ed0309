package com.dravera.ssp.compiler.frontend.model.ast;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstProblem;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IWalkable;
import com.dravera.ssp.compiler.frontend.parser.CToken;

import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * The class AAstNode is the abstract class which contains the implementation of
 * all interface classes necessary to handle AST nodes. All classes which are
 * part of the AST model have to extend this class. Furthermore this class forms
 * the relation between AST and source text. For this the start and end
 * coordinates of node represented by an AST node element are stored.
 */
public abstract class AAstNode implements IAstNode, IWalkable {

	/** @brief Local logger instance. */
	private static final Logger logger = Logger.getLogger(AAstNode.class);

	/** @brief Location of the AST node in the source text. */
	private SourceLocation location = null;

	/** @brief List of all semantical problems occurred at the node. */
	private LinkedList<IAstProblem> errors;

	/** @brief Flag which indicates that the node has a syntactical error. */
	private boolean parseError = false;

	/** @brief Flag which indicates an implicit node. */
	private boolean implicit = false;

	/** @brief Flag which indicates that a node is a channel A only AST node. */
	private boolean channelAOnly = false;

	/**
	 * Default constructor for the base AST node.
	 */
	public AAstNode() {
		super();
	}

	/**
	 * @brief This method sets the text coordinates for the node.
	 * 
	 * @param startToken
	 *            Start token of the construct represented by the node.
	 */
	public void setTextCoordinates(CToken startToken) {
		// Each overload builds a fresh location object, so a location shared through setLocation
		// is detached rather than changed.
		location = new SourceLocation();
		location.setTokenCoordinates(startToken);
	}

	/**
	 * @brief This method sets the text coordinates for the node.
	 * 
	 * @param startToken
	 *            Start token of the construct represented by the node.
	 * @param endToken
	 *            End token of the construct represented by the node.
	 */
	public void setTextCoordinates(CToken startToken, CToken endToken) {
		location = new SourceLocation();
		location.setTokenCoordinates(startToken, endToken);
	}

	/**
	 * @brief This method sets the text coordinates for the node.
	 * 
	 * @param startColumn
	 *            Start column of the construct represented by the node.
	 * @param startLine
	 *            Start line of the construct represented by the node.
	 * @param endColumn
	 *            End column of the construct represented by the node.
	 * @param endLine
	 *            End line of the construct represented by the node.
	 */
	public void setTextCoordinates(int startColumn, int startLine, int endColumn, int endLine) {
		location = new SourceLocation();
		location.setStartLine(startLine);
		location.setEndLine(endLine);
		location.setStartColumn(startColumn);
		location.setEndColumn(endColumn);
	}

	/**
	 * @brief This method sets the location of construct represented by the node.
	 * 
	 * @param location
	 *            Location of the construct.
	 */
	public void setLocation(SourceLocation location) {
		// Stores the reference itself, so later coordinate setters on this node also change the
		// caller's object; setLocationCoordinates(SourceLocation) copies instead.
		this.location = location;
	}

	/**
	 * @return The method returns the source location object of the construct
	 *         represented by the node.
	 * 
	 */
	public SourceLocation getLocation() {
		return location;
	}

	/**
	 * This method sets the start line the construct represented by the node.
	 */
	public void setStartLine(int value) {
		// Without a location nothing is stored and an INTERNAL_ERROR problem without location is
		// recorded, so hasError() becomes true. The other setters behave the same.
		if (location != null) {
			location.setStartLine(value);
		} else {
			addProblem(EProblemType.INTERNAL_ERROR, "Location is not of type SourceLocation");
		}
	}

	/**
	 * @return The method returns the location start line.
	 * 
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISourceLocation#getStartLine()
	 */
	public int getStartLine() {
		// -1 marks a missing location. Every such call appends another INTERNAL_ERROR problem, so
		// repeated reads add duplicate entries. The other getters behave the same.
		int result = -1;
		if (location != null) {
			result = location.getStartLine();
		} else {
			addProblem(EProblemType.INTERNAL_ERROR, "Location is not of type SourceLocation");
		}
		return result;
	}

	/**
	 * This method sets the start column of the construct represented by the node.
	 * 
	 */
	public void setStartColumn(int value) {
		if (location != null) {
			location.setStartColumn(value);
		} else {
			addProblem(EProblemType.INTERNAL_ERROR, "Location is not of type SourceLocation");
		}
	}

	/**
	 * @return The method returns the location start column.
	 * 
	 */
	public int getStartColumn() {
		int result = -1;
		if (location != null) {
			result = location.getStartColumn();
		} else {
			addProblem(EProblemType.INTERNAL_ERROR, "Location is not of type SourceLocation");
		}
		return result;
	}

	/**
	 * This method sets the end line of the construct represented by the node.
	 * 
	 */
	public void setEndLine(int value) {
		if (location != null) {
			location.setEndLine(value);
		} else {
			addProblem(EProblemType.INTERNAL_ERROR, "Location is not of type SourceLocation");
		}
	}

	/**
	 * @return The method returns the location end line.
	 * 
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISourceLocation#getEndLine()
	 */
	public int getEndLine() {
		int result = -1;
		if (location != null) {
			result = location.getEndLine();
		} else {
			addProblem(EProblemType.INTERNAL_ERROR, "Location is not of type SourceLocation");
		}
		return result;
	}

	/**
	 * This method sets the end column of the construct represented by the node.
	 * 
	 */
	public void setEndColumn(int value) {
		if (location != null) {
			location.setEndColumn(value);
		} else {
			addProblem(EProblemType.INTERNAL_ERROR, "Location is not of type SourceLocation");
		}
	}

	/**
	 * @return The method returns the location end column.
	 * 
	 */
	public int getEndColumn() {
		int result = -1;
		if (location != null) {
			result = location.getEndColumn();
		} else {
			addProblem(EProblemType.INTERNAL_ERROR, "Location is not of type SourceLocation");
		}
		return result;
	}

	/**
	 * @brief This method sets location of the construct represented by the node.
	 * 
	 * @param source
	 *            Location to copy from.
	 * 
	 */
	public void setLocationCoordinates(SourceLocation source) {
		// A null source only logs a warning and keeps the current location.
		if (source == null) {
			logger.warn("setLocationCoordinates(SourceLocation) - Unable to set location: The location object is null!");
		}
		try {
			if (source != null) {
				// The clone copies the primitive coordinates, so later changes on either object
				// stay separate. If cloning fails the current location is kept.
				location = (SourceLocation) source.clone();
			}
		} catch (CloneNotSupportedException e) {
			logger.warn("setLocationCoordinates(SourceLocation) - Unable to set location: Clone is not supported!");
		}
	}

	/**
	 * @brief This method sets location of an AST node by composing the location
	 *        from the two given start and end location. The resulting location
	 *        is the block of location 'start' and 'end'.
	 * 
	 * @param start
	 *            Start location of the construct represented by the node.
	 * @param end
	 *            End location of the construct represented by the node.
	 * 
	 */
	public void setLocationCoordinates(SourceLocation start, SourceLocation end) {
		// A null on either side leaves the location untouched, without a log entry.
		if ((start == null) || (end == null)) {
			return;
		}
		// An existing location is overwritten in place, so an object handed in through setLocation
		// changes as well.
		if (location == null) {
			// Create a new location object of the same type as the input
			// objects.
			location = start.newObject();
		}
		// Compose the location from the two given input location objects.
		location.composeCoordinates(start, end);
	}

	/**
	 * @return Returns the list of all problems of this node.
	 */
	public List<IAstProblem> getErrors() {

		// The empty list is fresh and not stored, so adding to it records nothing; use addError.
		// When problems exist the live internal list is returned.
		if (errors == null) {
			return new LinkedList<>();
		}
		return errors;
	}

	/**
	 * @brief This method adds a given error text to the internal list of all parse
	 *        and grammar errors.
	 * 
	 * @param type
	 *            Type of the problem
	 * @param errorText
	 *            Error message text to add.
	 */
	protected void addProblem(EProblemType type, String errorText) {
		// The problem takes the node's current location, which may be null.
		Problem problem = new Problem();
		problem.setLocation(getLocation());
		problem.setProblemType(type);
		problem.setErrorText(errorText);
		// Called after type and text are set so the trace line can show them. It writes only at
		// debug or trace level.
		problem.addTraceLog();
		addError(problem);
	}

	/**
	 * @brief This method adds an error problem with an explicitly given location to
	 *        the current node.
	 * 
	 * It is required to mark nodes which have no own location but are built as a
	 * combine of other token or nodes.
	 * 
	 * @param location
	 *            Location of the problem inside the source code.
	 * @param type
	 *            Type of the problem.
	 * @param errorText
	 *            Error text to add.
	 * 
	 */
	protected void addLocatedProblem(SourceLocation location, EProblemType type, String errorText) {
		Problem problem = new Problem();
		problem.setLocation(location);
		problem.setProblemType(type);
		problem.setErrorText(errorText);
		problem.addTraceLog();
		addError(problem);
	}

	/**
	 * @brief This method adds the error message from an exception to the list of
	 *        semantical problems.
	 * 
	 * @param exception
	 *            Exception which had been thrown.
	 */
	protected void addExceptionProblem(Exception exception) {
		// No trace log is written here, unlike addProblem. The text is the exception message,
		// which may be null.
		Problem problem = new Problem();
		problem.setLocation(getLocation());
		problem.setErrorText(exception.getMessage());
		// InternalCompilerException carries its own problem type; every other exception is
		// reported as INTERNAL_ERROR.
		if (exception instanceof InternalCompilerException) {
			problem.setProblemType(((InternalCompilerException) exception).getProblemType());
		} else {
			problem.setProblemType(EProblemType.INTERNAL_ERROR);
		}
		addError(problem);
	}

	/**
	 * @brief This method adds an error object to the internal list of problems of
	 *        the current node.
	 * 
	 * The parent node of the problem object is set to the current node.
	 * 
	 * @param problem
	 *            Problem object to append.
	 */
	public void addError(IAstProblem problem) {
		// Created lazily, so nodes without problems hold no list.
		if (errors == null) {
			errors = new LinkedList<>();
		}
		// Overwrites any earlier parent, so a problem added to two nodes points at the last one.
		problem.setParentNode(this);
		errors.add(problem);
	}

	/**
	 * @return This method returns whether the AST node is erronous or is not.
	 */
	public boolean hasError() {
		// Counts every recorded problem, including INTERNAL_ERROR entries from location accessors
		// called on a node without location.
		return (errors != null) && (!errors.isEmpty());
	}

	/**
	 * @brief This method indicates whether a syntax error occurred while creation of
	 *        the current AST node. It does not combine children nodes.
	 * 
	 * @return The method returns true once setParseError() has been called.
	 */
	public boolean hasParseError() {
		// Independent of the problem list: a node can have a parse error without problems and the
		// reverse. The flag cannot be cleared.
		return parseError;
	}

	/**
	 * @brief This method sets the parse error flag to true. Subsequent calls to
	 *        hasParseError() result in true.
	 */
	public void setParseError() {
		this.parseError = true;
	}

	/**
	 * Returns a String representation of the node.
	 */
	public String toString() {
		String text = "No toString() method specified - using AAstNode.toString(). \n" + this.getClass().toString() + "\n";
		text += describeLocation();
		return text;
	}

	/**
	 * Interface method for the visitor pattern.
	 * 
	 * @brief This method represents the entry point for the AST visitor pattern.
	 *        Each node which is derived from AAstNode must be overwrite this method
	 *        to delegate the visitor to the corresponding visitor method.
	 * 
	 * @param walker
	 *            A visitor to inspect the node
	 */
	public abstract void acceptWalker(IAstWalker walker);

	/**
	 * Returns the textual description of the node's location.
	 */
	protected String describeLocation() {
		SourceLocation location = getLocation();
		if (location != null) {
			return location.toString();
		} else {
			return "[No source location available]";
		}
	}

	/**
	 * @return the implicit
	 */
	public boolean isImplicit() {
		return implicit;
	}

	/**
	 * @param implicit
	 *            the implicit to set
	 */
	public void setImplicit(boolean implicit) {
		this.implicit = implicit;
	}

	/**
	 * The default only logs a warning and leaves the tree unchanged.
	 */
	@Override
	public void replaceChildNode(IAstNode oldNode, IAstNode newNode) {
		logger.warn(String.format("replaceChildNode(IAstNode, IAstNode) - "
				+ "WARNING: Method replaceChildNode not implemented for: %s\n", this.getClass().getName()));
	}

	/**
	 * Can only be set, never cleared.
	 */
	public void setChannelAonly() {
		channelAOnly = true;
	}

	public boolean isChannelAonly() {
		return channelAOnly;
	}

}
