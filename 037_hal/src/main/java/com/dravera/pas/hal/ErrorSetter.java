package com.dravera.pas.hal;

import com.dravera.pas.hal.ErrorManager.ErrorOpType;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.Collection;
import java.util.Iterator;

/**
 * 
 * Abstract base call for setting and resetting errors in the AST. These types are expected to be syntactic or semantic errors that involve one or more AST nodes.
 * 
 *
 */
public abstract class ErrorSetter extends DepthFirstAdapter
{
	public AstController _astCtrler = null;
	/**
	 * Stays ADD_MODIFY_OP until setOperationType is called.
	 */
	protected ErrorOpType _opType = ErrorOpType.ADD_MODIFY_OP;

	protected ErrorSetter(AstController astCtrler)
	{
		_astCtrler = astCtrler;
	}

	protected void preIterate()
	{
	}

	protected void postIterate()
	{
	}
	protected void postIterate(PElem elem)
	{
	}

	/**
	 * Walk the provided collection and apply this semantic type setter to the contem node
	 * 
	 * @param elemListToWalk
	 */
	void setErrors(Collection<PElem> elemListToWalk)
	{
		for (PElem el : elemListToWalk)
		{
			el.apply(this);
		}
	}

	/**
	 * Set errors in entire ast tree
	 */
	void setErrorsInAll()
	{
		// Returns without visiting when there is no root or no element list.
		if (_astCtrler.getAstRoot() == null || _astCtrler.getAstRoot().getElem() == null)
			return;

		_astCtrler.getAstRoot().getElem().forEach(pElem -> pElem.apply(this));
	}

	/**
	 * Get all errors from specific collection
	 */
	public void setErrorsFromCollection()
	{
		throw new RuntimeException("Not implemented");
	}

	public static void removeError(TextNode node, ErrorCodes errorCode)
	{
		if (node.getErrors() != null)
		{
			// Removing through the iterator lets the set change during the scan. Every matching
			// error is removed, not just the first.
			Iterator<TextError> iter = node.getErrors().iterator();
			while (iter.hasNext())
			{
				TextError error = iter.next();
				// Enum.valueOf throws if the stored code string is null or names no ErrorCodes
				// constant.
				ErrorCodes errorCodeFound = ErrorCodes.valueOf(error.getErrorCode());
				if (errorCodeFound == errorCode)
					iter.remove();
			}
		}
	}

	public static void removeError(TextNode node, Collection<ErrorCodes> errorCodes)
	{
		if (node.getErrors() != null)
		{
			Iterator<TextError> iter = node.getErrors().iterator();
			while (iter.hasNext())
			{
				TextError error = iter.next();
				ErrorCodes errorCodeFound = ErrorCodes.valueOf(error.getErrorCode());
				if (errorCodes.contains(errorCodeFound))
					iter.remove();
			}
		}
	}

	public static void removeError(TextNode node, ErrorCodes errorCode, Collection<String> errorParams)
	{
		if (node.getErrors() != null)
		{
			// A null errorParams removes nothing. An error matches only if all of its params are
			// in errorParams; an error with no params matches any collection.
			if (errorParams != null)
			{
				Iterator<TextError> iter = node.getErrors().iterator();
				while (iter.hasNext())
				{
					TextError error = iter.next();
					ErrorCodes errorCodeFound = ErrorCodes.valueOf(error.getErrorCode());
					if ((errorCodeFound == errorCode) && (errorParams.containsAll(error.getParams())))
						iter.remove();
				}
			}
		}
	}

	/**
	 * 
	 * Set the operation type (new changed by user, code delete etc)
	 * 
	 * @param opType
	 */
	public void setOperationType(ErrorOpType opType)
	{
		_opType = opType;
	}

	/**
	 * 
	 * Clear any cached values (called after iteration substep complete)
	 * 
	 */
	protected void clear()
	{
	}

}
