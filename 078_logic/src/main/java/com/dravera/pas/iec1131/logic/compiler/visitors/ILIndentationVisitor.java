/*
 * Answers questions about one line of IL text by walking the parse tree with that line's text and
 * number loaded. Each case method compares a node's line span with _lineNumber. It raises a flag
 * when the node belongs to the line: a label found in the line, a comment covering it, or a
 * parameterised call or parameter on it. Call-style operations instead track the last one ending
 * at or before the line. Flags are only ever set, never cleared.
 */
package com.dravera.pas.iec1131.logic.compiler.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.ALabelledIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;

public class ILIndentationVisitor extends DepthFirstAdapter {

	/**
	 * Easy way to check if we are writing a label.
	 */
	boolean _isLabel = false;

	/**
	 * Easy way to check if we are writing an IL param. (inp , op , Fub)
	 */
	boolean _writingComment = false;

	/**
	 * Easy way to check if the current line is inside a comment.
	 */
	boolean _isInCommentSection = false;

	/**
	 * holds the starting line of a ExtendedOperator.
	 */
	int _startLineOfCalOperation = -1;

	/**
	 * holds the end line of the ExtendedOperator.
	 */
	int _endLineOfCalOperation = -1;

	/**
	 * Returns -1 if no call-style operation ending at or before the current line was visited.
	 * Otherwise it returns the start line of the one with the greatest end line.
	 */
	public int getStartLineOfCalOperation()
	{
	    return _startLineOfCalOperation;
	}

	/** current IL line. */
	String _line = "";

	/** current line number. */
	int _lineNumber = -1;

	public ILIndentationVisitor(String name, int lineNumber) {

		_line = name;
		// Stores one more than the given number, so node lines are compared against lineNumber +
		// 1; setLineNumber stores its argument unchanged.
		_lineNumber = lineNumber + 1;

	}

	public boolean islabel() {

		return _isLabel;
	}

	public boolean isWritingComment() {

		return _writingComment;
	}

	/**
	 * Overrides traversal without calling super, so nodes nested inside a labelled instruction are
	 * not visited and cannot set the other flags. The label test is a substring match on the
	 * trimmed line, so the node's own line number must match as well.
	 */
	public void caseALabelledIlInstruction(ALabelledIlInstruction node) {
		// the label must appear in the current line and the node must be on that line
		if (_line.trim().indexOf(node.getJumpTarget().getLabel().getText()) != -1
				&& node.getLine() == _lineNumber)
			_isLabel = true;
	}

	@Override
	public void caseAComment(AComment node) {

		if (node.getLine() <= _lineNumber && node.getLineEnd() >= _lineNumber) {
			_isInCommentSection = true;
		}

	}

	public boolean isInCommentSection() {

		return _isInCommentSection;
	}

	public void caseAFunctionIlOperation(AFunctionIlOperation node) {

		if (node.getFunctionRef() != null) {
			PFunctionRef ref = node.getFunctionRef();

			// Needs non-empty parameters, a function reference resolved to a definition, and the
			// call on the current line. Children are not traversed afterwards.
			if(node.getIlParam() != null 
					&& ref.getFunctionDefinition() != null 
					&& node.getIlParam().size() != 0 
					&& node.getLine() == _lineNumber) 
				_writingComment = true;

		}

	}

	@Override
	public void caseAInputIlParam(AInputIlParam node) {

		if (node.getInp() != null && node.getOperand() != null &&  node.getLine() == _lineNumber)
			_writingComment = true;

	}

	@Override
	public void caseAOutputIlParam(AOutputIlParam node) {

		if (node.getOutp() != null && node.getValue() != null &&  node.getLine() == _lineNumber)
			_writingComment = true;
	}

	@Override
	public void caseACalcIlOperation(ACalcIlOperation node)
	{

		if (node.getLineEnd() <= _lineNumber
				&& _endLineOfCalOperation <= node.getLineEnd())
		{
			_endLineOfCalOperation = node.getLineEnd();
			_startLineOfCalOperation = node.getLine();
		}
	}

	@Override
	public void caseACalcnIlOperation(ACalcnIlOperation node)
	{

		if (node.getLineEnd() <= _lineNumber
				&& _endLineOfCalOperation <= node.getLineEnd())
		{
			_endLineOfCalOperation = node.getLineEnd();
			_startLineOfCalOperation = node.getLine();
		}
	}

	@Override
	public void caseACalIlOperation(ACalIlOperation node)
	{

		if (node.getLineEnd() <= _lineNumber
				&& _endLineOfCalOperation <= node.getLineEnd())
		{
			_endLineOfCalOperation = node.getLineEnd();
			_startLineOfCalOperation = node.getLine();

		}

	}

	public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node)
	{

		if (node.getLineEnd() <= _lineNumber
				&& _endLineOfCalOperation <= node.getLineEnd())
		{
			_endLineOfCalOperation = node.getLineEnd();
			_startLineOfCalOperation = node.getLine();

		}
	}

	@Override
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
	{

		if (node.getLineEnd() <= _lineNumber
				&& _endLineOfCalOperation <= node.getLineEnd())
		{

			_endLineOfCalOperation = node.getLineEnd();
			_startLineOfCalOperation = node.getLine();

		}
	}

	public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node)
	{

		if (node.getLineEnd() <= _lineNumber
				&& _endLineOfCalOperation <= node.getLineEnd())
		{
			_endLineOfCalOperation = node.getLineEnd();
			_startLineOfCalOperation = node.getLine();

		}

	}

	public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node)
	{

		if (node.getLineEnd() <= _lineNumber
				&& _endLineOfCalOperation <= node.getLineEnd())
		{
			_endLineOfCalOperation = node.getLineEnd();
			_startLineOfCalOperation = node.getLine();

		}
	}

	/**
	 * Changing the line or number leaves flags and the tracked operation from earlier traversals
	 * in place.
	 */
	public void setLine(String line) {
		_line = line;
	}

	public void setLineNumber(int number) {
		_lineNumber = number;
	}
}
