/*
 * Answers type questions for binary operations and conversions between the elementary types of
 * TypeEnumeration, using two lookup maps filled once in a static initializer. A square table of
 * result types becomes a nested map keyed first by the row type and then by the column type.
 * getCommonType and getCompatibleTypeList read that map. The TypeConvertEnum constants are grouped
 * by source and destination type into a second nested map, which getConversionCommand reads. Both
 * maps are static, are built before any method can run and are not modified by the code here, so
 * callers need no setup or call order.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types.conversions;

import com.dravera.ssp.compiler.constants.TypeEnumeration;

import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds only static state and static methods, so every caller reads the same shared lookup maps.
 */
public class TypeConversion
{
	/**
	 * Row 0 is a header that lists the column types after a corner cell that is never read. Each
	 * later row starts with its own type in column 0, then holds for each header column the type
	 * both operands go to, with UNDEFINED where the pair has none. The grid is 23 by 23, so 22
	 * types on each axis. It is not symmetric: the REAL row gives REAL under ULINT, while the
	 * ULINT row gives UNDEFINED under REAL. For a symmetric pair, the SINT row under USINT gives
	 * INT, as does the USINT row under SINT.
	 */
	static TypeEnumeration[][]					commonTypeTable		= {
			{
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.BOOL,
					TypeEnumeration.BYTE,
					TypeEnumeration.WORD,
					TypeEnumeration.DWORD,
					TypeEnumeration.LWORD,
					TypeEnumeration.SINT,
					TypeEnumeration.INT,
					TypeEnumeration.DINT,
					TypeEnumeration.LINT,
					TypeEnumeration.USINT,
					TypeEnumeration.UINT,
					TypeEnumeration.UDINT,
					TypeEnumeration.ULINT,
					TypeEnumeration.REAL,
					TypeEnumeration.LREAL,
					TypeEnumeration.TIME,
					TypeEnumeration.DATE,
					TypeEnumeration.TIME_OF_DAY,
					TypeEnumeration.DATE_AND_TIME,
					TypeEnumeration.STRING,
					TypeEnumeration.WSTRING,
					TypeEnumeration.DIAG_ITEM
			},
			{
					TypeEnumeration.BOOL,
					TypeEnumeration.BOOL,
					TypeEnumeration.BYTE,
					TypeEnumeration.WORD,
					TypeEnumeration.DWORD,
					TypeEnumeration.LWORD,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.BOOL
			},
			{
					TypeEnumeration.BYTE,
					TypeEnumeration.BYTE,
					TypeEnumeration.BYTE,
					TypeEnumeration.WORD,
					TypeEnumeration.DWORD,
					TypeEnumeration.LWORD,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED
			},
			{
					TypeEnumeration.WORD,
					TypeEnumeration.WORD,
					TypeEnumeration.WORD,
					TypeEnumeration.WORD,
					TypeEnumeration.DWORD,
					TypeEnumeration.LWORD,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED
			},
			{
					TypeEnumeration.DWORD,
					TypeEnumeration.DWORD,
					TypeEnumeration.DWORD,
					TypeEnumeration.DWORD,
					TypeEnumeration.DWORD,
					TypeEnumeration.LWORD,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED
			},
			{
					TypeEnumeration.LWORD,
					TypeEnumeration.LWORD,
					TypeEnumeration.LWORD,
					TypeEnumeration.LWORD,
					TypeEnumeration.LWORD,
					TypeEnumeration.LWORD,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED
			},
			{
					TypeEnumeration.SINT,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.SINT,
					TypeEnumeration.INT,
					TypeEnumeration.DINT,
					TypeEnumeration.LINT,
					TypeEnumeration.INT,
					TypeEnumeration.DINT,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.LINT,
					TypeEnumeration.REAL,
					TypeEnumeration.LREAL,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED
			},
			{
					TypeEnumeration.INT,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.INT,
					TypeEnumeration.INT,
					TypeEnumeration.DINT,
					TypeEnumeration.LINT,
					TypeEnumeration.INT,
					TypeEnumeration.DINT,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.LINT,
					TypeEnumeration.REAL,
					TypeEnumeration.LREAL,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED
			},
			{
					TypeEnumeration.DINT,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.DINT,
					TypeEnumeration.DINT,
					TypeEnumeration.DINT,
					TypeEnumeration.LINT,
					TypeEnumeration.DINT,
					TypeEnumeration.DINT,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.LINT,
					TypeEnumeration.LREAL,
					TypeEnumeration.LREAL,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED
			},
			{
					TypeEnumeration.LINT,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.LINT,
					TypeEnumeration.LINT,
					TypeEnumeration.LINT,
					TypeEnumeration.LINT,
					TypeEnumeration.LINT,
					TypeEnumeration.LINT,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.LINT,
					TypeEnumeration.REAL,
					TypeEnumeration.LREAL,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED
			},
			{
					TypeEnumeration.USINT,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.INT,
					TypeEnumeration.INT,
					TypeEnumeration.DINT,
					TypeEnumeration.LINT,
					TypeEnumeration.USINT,
					TypeEnumeration.UINT,
					TypeEnumeration.UDINT,
					TypeEnumeration.ULINT,
					TypeEnumeration.REAL,
					TypeEnumeration.LREAL,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED
			},
			{
					TypeEnumeration.UINT,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.DINT,
					TypeEnumeration.DINT,
					TypeEnumeration.DINT,
					TypeEnumeration.LINT,
					TypeEnumeration.UINT,
					TypeEnumeration.UINT,
					TypeEnumeration.UDINT,
					TypeEnumeration.ULINT,
					TypeEnumeration.REAL,
					TypeEnumeration.LREAL,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED
			},
			{
					TypeEnumeration.UDINT,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UDINT,
					TypeEnumeration.UDINT,
					TypeEnumeration.UDINT,
					TypeEnumeration.ULINT,
					TypeEnumeration.LREAL,
					TypeEnumeration.LREAL,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED
			},
			{
					TypeEnumeration.ULINT,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.LINT,
					TypeEnumeration.LINT,
					TypeEnumeration.LINT,
					TypeEnumeration.LINT,
					TypeEnumeration.ULINT,
					TypeEnumeration.ULINT,
					TypeEnumeration.ULINT,
					TypeEnumeration.ULINT,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED
			},
			{
					TypeEnumeration.REAL,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.REAL,
					TypeEnumeration.REAL,
					TypeEnumeration.LREAL,
					TypeEnumeration.REAL,
					TypeEnumeration.REAL,
					TypeEnumeration.REAL,
					TypeEnumeration.LREAL,
					TypeEnumeration.REAL,
					TypeEnumeration.REAL,
					TypeEnumeration.LREAL,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED
			},
			{
					TypeEnumeration.LREAL,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.LREAL,
					TypeEnumeration.LREAL,
					TypeEnumeration.LREAL,
					TypeEnumeration.LREAL,
					TypeEnumeration.LREAL,
					TypeEnumeration.LREAL,
					TypeEnumeration.LREAL,
					TypeEnumeration.LREAL,
					TypeEnumeration.LREAL,
					TypeEnumeration.LREAL,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED
			},
			{
					TypeEnumeration.TIME,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.TIME,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED
			},
			{
					TypeEnumeration.DATE,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.DATE,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED
			},
			{
					TypeEnumeration.TIME_OF_DAY,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.TIME_OF_DAY,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED
			},
			{
					TypeEnumeration.DATE_AND_TIME,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.DATE_AND_TIME,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED
			},
			{
					TypeEnumeration.STRING,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.STRING,
					TypeEnumeration.WSTRING,
					TypeEnumeration.UNDEFINED
			},
			{
					TypeEnumeration.WSTRING,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.WSTRING,
					TypeEnumeration.WSTRING,
					TypeEnumeration.UNDEFINED
			},
			{
					TypeEnumeration.DIAG_ITEM,
					TypeEnumeration.BOOL,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.UNDEFINED,
					TypeEnumeration.BOOL
			} };

	/**
	 * Maps row type to (column type to common type) and is built from commonTypeTable. TreeMap
	 * orders keys by the enum's natural order and, without a comparator, rejects null keys on
	 * lookup.
	 */
	static Map<TypeEnumeration, Map<TypeEnumeration, TypeEnumeration>>	commonTypes			= new TreeMap<TypeEnumeration, Map<TypeEnumeration, TypeEnumeration>>();
	/**
	 * Maps source type to (destination type to the TypeConvertEnum constant for that pair). A pair
	 * with no constant has no entry at all, rather than an UNDEFINED value.
	 */
	static Map<TypeEnumeration, Map<TypeEnumeration, TypeConvertEnum>>	conversionCommands	= new TreeMap<TypeEnumeration, Map<TypeEnumeration, TypeConvertEnum>>();
	/**
	 * Runs once when the class is loaded, before any static method can be called, so the lookup
	 * methods never see half-filled maps.
	 */
	static
	{
		int i = 1;
		// Starts at row 1 so the header row is not stored as a type of its own, which also keeps
		// UNDEFINED from becoming a row key.
		for (int row = 1; row < commonTypeTable.length; row++)
		{
			Map<TypeEnumeration, TypeEnumeration> map = new TreeMap<TypeEnumeration, TypeEnumeration>();
			// Starts at column 1 to skip the row's own type label in column 0.
			for (int column = 1; column < commonTypeTable[row].length; column++)
			{
				// Takes the key from the header row at the same column, so every row's cells must
				// stay in header order; shifting one cell moves its result to another pair. For
				// example, row SINT at column 10 stores the entry USINT -> INT.
				map.put(commonTypeTable[0][column], commonTypeTable[row][column]);
			}
			// The row's label in column 0 becomes the outer key. If two rows carried the same
			// label, the later row's map would replace the earlier one.
			commonTypes.put(commonTypeTable[row][0], map);
		}

		// The variable is reused across iterations, so it is re-fetched for each constant's source
		// type before inserting.
		Map<TypeEnumeration, TypeConvertEnum> map;
		for(TypeConvertEnum tce: TypeConvertEnum.values())
		{
			map = conversionCommands.get(tce.getSourceType());
			// Creates and registers the inner map the first time a source type is seen. Later
			// constants with the same source add to that same map.
			if(map==null)
			{
				map = new TreeMap<TypeEnumeration, TypeConvertEnum>();
				conversionCommands.put(tce.getSourceType(), map);
			}
			// If two constants share the same source and destination, the one later in declaration
			// order replaces the earlier one.
			map.put(tce.getDestinationType(), tce);
		}
	}

	/**
	 * Gets the common target type of an binary operation.
	 * 
	 * @param sourceType
	 *            The source type
	 * @param destinationType
	 *            The destination type
	 * @return The common target type, or UNDEFINED if there is none
	 */
	public static TypeEnumeration getCommonType(TypeEnumeration sourceType, TypeEnumeration destinationType)
	{
		// Stays the result whenever no entry is found, for example for a source type without a
		// row, such as UNDEFINED.
		TypeEnumeration commonType = TypeEnumeration.UNDEFINED;
		// Returns early only when both arguments are null. With just one null argument, the lookup
		// reaches TreeMap.get, which under natural ordering throws NullPointerException for a null
		// key.
		if (sourceType == null && destinationType == null)
		{
			return commonType;
		} else
		{
			// The first argument selects the row, so argument order matters. (DINT, REAL) and
			// (REAL, DINT) both give LREAL, but (ULINT, REAL) gives UNDEFINED while (REAL, ULINT)
			// gives REAL.
			Map<TypeEnumeration, TypeEnumeration> map = commonTypes.get(sourceType);
			if (map != null)
			{
				// The second argument selects the column. A type that is absent from the header
				// row yields null here.
				TypeEnumeration foundType = map.get(destinationType);
				// Table cells can themselves be UNDEFINED, so a non-null cell does not mean a
				// common type exists; callers must test the result against UNDEFINED.
				if (foundType != null)
				{
					commonType = foundType;
				}
			}
		}
		// The result is either a table cell or UNDEFINED and is never null, because the table
		// holds no null cells.
		return commonType;
	}
	
	/**
	 * Returns the conversion interface for converting from the source to the destination type
	 * @param sourceType The source type
	 * @param destinationType The destination type
	 * @return The conversion interface
	 */
	public static TypeConvertEnum getConversionCommand(TypeEnumeration sourceType, TypeEnumeration destinationType, boolean implicitOnly)
	{
		// Null is returned to mean no usable conversion: the source type has no constants, the
		// pair has none, or the implicit filter below rejected it.
		TypeConvertEnum tce = null;
		// Unlike getCommonType, this method has no null check, so a null sourceType goes straight
		// to TreeMap.get and throws NullPointerException.
		Map<TypeEnumeration, TypeConvertEnum> map = conversionCommands.get(sourceType);
		if(map!=null)
		{
			tce = map.get(destinationType);
			if(tce!=null)
			{
				// With implicitOnly false, every registered conversion is returned, including
				// those that are not implicitly convertible. With true, a constant whose
				// isImplicitConvertible is false is turned into null, so callers cannot tell that
				// case from a missing pair.
				if(implicitOnly && !tce.isImplicitConvertible())
				{
					tce = null;
				}
			}
		}
		return tce;
	}

	/**
	 * Gets the compatible types where this type can be converted at.
	 * @param sourceType The source type
	 * @return The list of the type where the source can be converted at implicitly
	 */
	public static Collection<TypeEnumeration> getCompatibleTypeList(TypeEnumeration sourceType)
	{
		// Returns the values of the source type's row, one per header column in TypeEnumeration's
		// natural order. That makes 22 entries, including repeats and UNDEFINED cells: for BYTE it
		// is BYTE twice, WORD, DWORD, LWORD and 17 UNDEFINED. The entries are the common types
		// with each column type, so callers must skip UNDEFINED. A type without a row, such as
		// UNDEFINED, gets null from get and then a NullPointerException. The collection is a live
		// view of the shared map, so removing from it changes later getCommonType results.
		return commonTypes.get(sourceType).values();
	}
}
