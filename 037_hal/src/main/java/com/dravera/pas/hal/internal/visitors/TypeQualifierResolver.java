/*
 * Maps a type qualifier node to the matching elementary type in the LibraryManager's internal
 * library, found by its name, and records that type's limits for callers to read afterwards. Each
 * of the twelve integer and bit-string qualifiers casts the result to AElementaryRangeType and
 * stores integer bounds and a size in bits. The REAL and LREAL qualifiers cast to their own real
 * types and store decimal bounds only. No case method calls the superclass, so the child nodes of
 * a qualifier are not visited. Results are kept in fields, so the getters mean something only
 * after a visit and reflect the last qualifier handled.
 */
package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AByteQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ADintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ADwordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AIntQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALrealQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALwordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ARealQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ASintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUdintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUlintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUsintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AWordQualifier;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.types.elementary.AElementaryRangeType;
import com.dravera.pas.hal.types.elementary.ElementaryLRealType;
import com.dravera.pas.hal.types.elementary.ElementaryRealType;

import java.math.BigDecimal;
import java.math.BigInteger;

public class TypeQualifierResolver extends DepthFirstAdapter
{
	/**
	 * Stays null until a matching qualifier case runs, so a visit over a node with no qualifier
	 * leaves getQualifierType returning null.
	 */
	IType qualifierType = null;

	/**
	 * The integer bounds stay null until an integer or bit-string qualifier is seen, and a later
	 * REAL or LREAL visit does not clear them.
	 */
	private BigInteger intLowerBound;
	private BigInteger intUpperBound;
	/**
	 * Set only by the REAL and LREAL cases; otherwise null, or left over from an earlier visit.
	 */
	private BigDecimal realLowerBound;
	private BigDecimal realUpperBound;
	/**
	 * Defaults to 0 and is not touched by the real cases, so after a REAL or LREAL visit it holds
	 * whatever an earlier integer visit stored.
	 */
	int sizeInBits;
	private final LibraryManager libraryManager;

	/**
	 * The manager supplies the named types and every case method calls it, so a null manager fails
	 * at the first qualifier.
	 */
	public TypeQualifierResolver(final LibraryManager libraryManager)
	{
		this.libraryManager = libraryManager;
	}

	public IType getQualifierType()
	{
		return qualifierType;
	}

	@Override
	public void caseADintQualifier(final ADintQualifier node)
	{
		// The lookup result is cast before its bounds are read. A type of another class throws
		// ClassCastException, and a null result throws NullPointerException at the first getter
		// call.
		qualifierType = libraryManager.getTypeFromInternalLibraryByName("DINT");

		intLowerBound = ((AElementaryRangeType) qualifierType).getLowerBound();
		intUpperBound = ((AElementaryRangeType) qualifierType).getUpperBound();
		sizeInBits = ((AElementaryRangeType) qualifierType).getSizeInBits();
	}

	@Override
	public void caseAIntQualifier(final AIntQualifier node)
	{
		qualifierType = libraryManager.getTypeFromInternalLibraryByName("INT");

		intLowerBound = ((AElementaryRangeType) qualifierType).getLowerBound();
		intUpperBound = ((AElementaryRangeType) qualifierType).getUpperBound();
		sizeInBits = ((AElementaryRangeType) qualifierType).getSizeInBits();
	}

	@Override
	public void caseALintQualifier(final ALintQualifier node)
	{
		qualifierType = libraryManager.getTypeFromInternalLibraryByName("LINT");

		intLowerBound = ((AElementaryRangeType) qualifierType).getLowerBound();
		intUpperBound = ((AElementaryRangeType) qualifierType).getUpperBound();
		sizeInBits = ((AElementaryRangeType) qualifierType).getSizeInBits();
	}

	@Override
	public void caseASintQualifier(final ASintQualifier node)
	{
		qualifierType = libraryManager.getTypeFromInternalLibraryByName("SINT");

		intLowerBound = ((AElementaryRangeType) qualifierType).getLowerBound();
		intUpperBound = ((AElementaryRangeType) qualifierType).getUpperBound();
		sizeInBits = ((AElementaryRangeType) qualifierType).getSizeInBits();
	}

	@Override
	public void caseAUdintQualifier(final AUdintQualifier node)
	{
		qualifierType = libraryManager.getTypeFromInternalLibraryByName("UDINT");

		intLowerBound = ((AElementaryRangeType) qualifierType).getLowerBound();
		intUpperBound = ((AElementaryRangeType) qualifierType).getUpperBound();
		sizeInBits = ((AElementaryRangeType) qualifierType).getSizeInBits();
	}

	@Override
	public void caseAUintQualifier(final AUintQualifier node)
	{
		qualifierType = libraryManager.getTypeFromInternalLibraryByName("UINT");

		intLowerBound = ((AElementaryRangeType) qualifierType).getLowerBound();
		intUpperBound = ((AElementaryRangeType) qualifierType).getUpperBound();
		sizeInBits = ((AElementaryRangeType) qualifierType).getSizeInBits();
	}

	@Override
	public void caseAUlintQualifier(final AUlintQualifier node)
	{
		qualifierType = libraryManager.getTypeFromInternalLibraryByName("ULINT");

		intLowerBound = ((AElementaryRangeType) qualifierType).getLowerBound();
		intUpperBound = ((AElementaryRangeType) qualifierType).getUpperBound();
		sizeInBits = ((AElementaryRangeType) qualifierType).getSizeInBits();
	}

	@Override
	public void caseAUsintQualifier(final AUsintQualifier node)
	{
		qualifierType = libraryManager.getTypeFromInternalLibraryByName("USINT");

		intLowerBound = ((AElementaryRangeType) qualifierType).getLowerBound();
		intUpperBound = ((AElementaryRangeType) qualifierType).getUpperBound();
		sizeInBits = ((AElementaryRangeType) qualifierType).getSizeInBits();
	}

	@Override
	public void caseALrealQualifier(final ALrealQualifier node)
	{
		qualifierType = libraryManager.getTypeFromInternalLibraryByName("LREAL");

		// LREAL is cast to ElementaryLRealType, not AElementaryRangeType, and no size is read
		// here, so sizeInBits keeps its prior value.
		realLowerBound = ((ElementaryLRealType) qualifierType).getLowerBound();
		realUpperBound = ((ElementaryLRealType) qualifierType).getUpperBound();
	}

	@Override
	public void caseARealQualifier(final ARealQualifier node)
	{
		qualifierType = libraryManager.getTypeFromInternalLibraryByName("REAL");

		// Follows the same pattern as LREAL with ElementaryRealType; the integer bounds and the
		// size are left untouched.
		realLowerBound = ((ElementaryRealType) qualifierType).getLowerBound();
		realUpperBound = ((ElementaryRealType) qualifierType).getUpperBound();
	}

	@Override
	public void caseAByteQualifier(final AByteQualifier node)
	{
		qualifierType = libraryManager.getTypeFromInternalLibraryByName("BYTE");

		// Bit-string types such as BYTE go through the same range-type path as the integer types,
		// so their bounds and size are read the same way.
		intLowerBound = ((AElementaryRangeType) qualifierType).getLowerBound();
		intUpperBound = ((AElementaryRangeType) qualifierType).getUpperBound();
		sizeInBits = ((AElementaryRangeType) qualifierType).getSizeInBits();
	}

	@Override
	public void caseAWordQualifier(final AWordQualifier node)
	{
		qualifierType = libraryManager.getTypeFromInternalLibraryByName("WORD");

		intLowerBound = ((AElementaryRangeType) qualifierType).getLowerBound();
		intUpperBound = ((AElementaryRangeType) qualifierType).getUpperBound();
		sizeInBits = ((AElementaryRangeType) qualifierType).getSizeInBits();
	}

	@Override
	public void caseADwordQualifier(final ADwordQualifier node)
	{
		qualifierType = libraryManager.getTypeFromInternalLibraryByName("DWORD");

		intLowerBound = ((AElementaryRangeType) qualifierType).getLowerBound();
		intUpperBound = ((AElementaryRangeType) qualifierType).getUpperBound();
		sizeInBits = ((AElementaryRangeType) qualifierType).getSizeInBits();
	}

	@Override
	public void caseALwordQualifier(final ALwordQualifier node)
	{
		qualifierType = libraryManager.getTypeFromInternalLibraryByName("LWORD");

		intLowerBound = ((AElementaryRangeType) qualifierType).getLowerBound();
		intUpperBound = ((AElementaryRangeType) qualifierType).getUpperBound();
		sizeInBits = ((AElementaryRangeType) qualifierType).getSizeInBits();
	}

	/**
	 * Returns the lower bound from the last integer or bit-string qualifier visited, or null if
	 * there was none.
	 */
	public BigInteger getIntTypeLowerBounds()
	{
		return intLowerBound;
	}

	public BigInteger getIntTypeUpperBounds()
	{
		return intUpperBound;
	}

	/**
	 * Holds a value only after a REAL or LREAL qualifier; it is null before that.
	 */
	public BigDecimal getRealTypeLowerBounds()
	{
		return realLowerBound;
	}

	public BigDecimal getRealTypeUpperBounds()
	{
		return realUpperBound;
	}

	/**
	 * Returns 0 if no integer or bit-string qualifier has been visited on this instance.
	 */
	public int getTypeSizeInBits()
	{
		return sizeInBits;
	}
}
