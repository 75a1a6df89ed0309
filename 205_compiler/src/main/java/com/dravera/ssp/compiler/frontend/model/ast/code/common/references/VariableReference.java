package com.dravera.ssp.compiler.frontend.model.ast.code.common.references;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.parser.CToken;

import java.util.Iterator;
import java.util.Vector;

/**
 * Represents a reference to a variable.
 */
public class VariableReference
	extends AParamVariableReference
{

	/** The variable that was identified as target of the reference. */
	private ISymbol referencedVariable = null;

	/**
	 * Marks a reference that possibly denotes an unqualified enum value.
	 */
	private boolean possiblyEnum = false;

	/**
	 * Default constructor.
	 */
	public VariableReference()
	{
	}

	/**
	 * Takes the text coordinates from the token and starts the segment chain with one segment
	 * built from that same token.
	 */
	public VariableReference(CToken ct)
	{
		this.setTextCoordinates(ct);
		this.addSegment(new NamedReferenceSegment(ct));
	}

	/**
	 * Builds a one-segment reference from a bare name. No text coordinates are set here, unlike
	 * the token constructor.
	 */
	public VariableReference(String segmentName)
	{
		NamedReferenceSegment ref = new NamedReferenceSegment();

		ref.setSegmentName(segmentName);
		this.addSegment(ref);
	}

	/**
	 * @return the referencedVariable
	 */
	public ISymbol getReferencedVariable()
	{
		return referencedVariable;
	}

	/**
	 * @param referencedVariable
	 *            the referencedVariable to set
	 */
	public void setReferencedVariable(ISymbol referencedVariable)
	{
		this.referencedVariable = referencedVariable;
	}

	/**
	 * @return true if a referenced variable is set
	 */
	public boolean hasReferencedVariable()
	{
		return referencedVariable != null;
	}

	/**
	 * @return the possiblyEnum
	 */
	public boolean isPossiblyEnum()
	{
		return possiblyEnum;
	}

	/**
	 * @param possiblyEnum
	 *            the possiblyEnum to set
	 */
	public void setPossiblyEnum(boolean possiblyEnum)
	{
		this.possiblyEnum = possiblyEnum;
	}

	/**
	 * @return true if the variable reference is a constant
	 */
	@Override
	public boolean isConstant()
	{
		boolean rc = false;

		// Without a resolved variable, the reference is never reported as constant, even when
		// rootType is set.
		if (referencedVariable != null)
		{
			if (this.getContainedSegments().size() > 1)
			{
				rc = referencedVariable.isConstant();
			}
			else
			{
				rc = referencedVariable.isConstant();
			}
		}

		return rc;
	}

	/**
	 * A resolved variable's type takes precedence over rootType. With more than one segment, the
	 * chain is resolved starting from that root. If neither a variable nor rootType is available,
	 * null is returned.
	 */
	@Override
	public IType getType()
	{
		IType rc = null;
		Vector<ReferenceSegment> segments = this.getContainedSegments();

		try
		{
			if (referencedVariable != null)
			{
				if (segments.size() > 1)
				{
					rc = resolveChainType(segments, referencedVariable.getType());
				}
				else
				{
					rc = referencedVariable.getType();
				}
			}
			else
			{
				if (rootType != null)
				{
					if (segments.size() > 1)
					{
						rc = resolveChainType(segments, rootType);
					}
					else
					{
						rc = rootType;
					}
				}
			}
		}
		catch (InternalCompilerException e)
		{
			// A resolution failure is recorded as a problem on this node, and null is returned
			// instead of the exception propagating.
			addExceptionProblem(e);
		}

		return rc;
	}

	/**
	 * Part of the visitor pattern.
	 *
	 * @param walker
	 *            The walker to be called.
	 */
	@Override
	public void acceptWalker(IAstWalker walker)
	{
		// Walkers that are not an IAstBaseWalker skip this node without notice.
		if (walker instanceof IAstBaseWalker)
		{
			((IAstBaseWalker) walker).traverseVariableReference(this);
		}
	}

	/**
	 * Concatenates the text representation of the variable reference.
	 *
	 * @return Detailed textual description of the variable reference.
	 */
	@Override
	public String toString()
	{

		StringBuffer sb = new StringBuffer();

		sb.append("[VariableReference]\n");
		sb.append(this.getClass().toString() + "\n");

		SourceLocation sl = this.getLocation();
		if (sl != null)
		{
			sb.append(sl.toString());
		}
		else
		{
			sb.append("[No source location available]");
		}

		sb.append("\n");
		sb.append("Segments: ");
		// Segment names are joined with dots and no trailing dot, e.g. segments a, b, c give
		// "a.b.c".
		Iterator<ReferenceSegment> iter = this.getContainedSegments().iterator();
		while (iter.hasNext())
		{
			ReferenceSegment segment = iter.next();
			sb.append(segment.getSegmentName());
			if (iter.hasNext())
			{
				sb.append(".");
			}
		}

		return sb.toString();
	}

}
