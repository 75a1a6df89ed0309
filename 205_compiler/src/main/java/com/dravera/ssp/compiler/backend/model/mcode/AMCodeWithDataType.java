/*
 * Picks one code-generation hook per icode from the icode's datatype and calls it. Subclasses
 * override only the hooks for the datatypes their operation supports, because generateCode is
 * final and cannot be replaced. Every hook left as it is throws InternalCompilerBackendException
 * naming the icode type and the datatype. An unsupported pairing therefore stops generation
 * instead of leaving the binary code empty. ENUM has no hook of its own and shares the UDINT hook.
 */
package com.dravera.ssp.compiler.backend.model.mcode;

import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

public abstract class AMCodeWithDataType
		extends AMCode
{

	private static final long	serialVersionUID	= -6160217028548381311L;

	public AMCodeWithDataType()
	{
		super();
	}

	@Override
	public final void generateCode(IIcode iCode)
			throws InternalCompilerBackendException
	{
		// The caller must pass an AICodeWithDatatype. Any other IIcode fails here with a
		// ClassCastException, not with the backend exception, before any hook runs.
		AICodeWithDatatype icode = (AICodeWithDatatype)iCode;
		// A null datatype makes the enum switch throw NullPointerException, so no hook is reached.
		switch (icode.getDatatype())
		{
			// The two floating point types come first: LREAL and REAL each have their own hook.
			case LREAL:
				this.generateCodeForLReal(icode);
				break;
			case REAL:
				this.generateCodeForReal(icode);
				break;

			// LINT, DINT, INT and SINT each map to their own hook; none falls back to another
			// size.
			case LINT:
				this.generateCodeForLInt(icode);
				break;
			case DINT:
				this.generateCodeForDInt(icode);
				break;
			case INT:
				this.generateCodeForInt(icode);
				break;
			case SINT:
				this.generateCodeForSInt(icode);
				break;

			case ULINT:
				this.generateCodeForULInt(icode);
				break;
			case UDINT:
				this.generateCodeForUDInt(icode);
				break;
			case UINT:
				this.generateCodeForUInt(icode);
				break;
			case USINT:
				this.generateCodeForUSInt(icode);
				break;

			// TIME has a hook separate from the integer hooks, so supporting DINT or LINT does not
			// make TIME work.
			case TIME:
				this.generateCodeForTime(icode);
				break;

			case LWORD:
				this.generateCodeForLWord(icode);
				break;
			case DWORD:
				this.generateCodeForDWord(icode);
				break;
			case WORD:
				this.generateCodeForWord(icode);
				break;
			case BYTE:
				this.generateCodeForByte(icode);
				break;

			case BOOL:
				this.generateCodeForBool(icode);
				break;

			case STRING:
				this.generateCodeForString(icode);
				break;
			case WSTRING:
				this.generateCodeForWString(icode);
				break;

			case DATE_AND_TIME:
				this.generateCodeForDateAndTime(icode);
				break;
			case DATE:
				this.generateCodeForDate(icode);
				break;
			case TIME_OF_DAY:
				this.generateCodeForTimeOfDay(icode);
				break;

			// ENUM is routed to the UDINT hook, so a subclass that overrides generateCodeForUDInt
			// also handles enums. If UDINT is not overridden, the error message still names ENUM,
			// because the hook reads the datatype from the icode and not from the branch taken.
			case ENUM:
				this.generateCodeForUDInt(icode);
				break;
			// UNDEFINED gets its own hook rather than the default branch, so a subclass can choose
			// to accept it. Left as is, that hook throws like the others.
			case UNDEFINED:
				this.generateCodeForUndefined(icode);
				break;
			// This branch is reached only for datatype constants not listed above. Unlike the hook
			// errors, this exception carries the instruction number instead of a formatted
			// operation and type name.
			default:
				throw new InternalCompilerBackendException(
						"Operation not supported for unknown datatype!",
						iCode.getInstructionNumber());
		}

	}

	/**
	 * Default hook for BOOL icodes; it throws until a subclass overrides it. The message fills the
	 * icode type's toString() and the datatype's getTypeName() into the format. For example, an
	 * icode of type T with a BOOL datatype named B gives "Operation 'T' is not supported for
	 * datatype B.".
	 */
	public void generateCodeForBool(AICodeWithDatatype icode)
			throws InternalCompilerBackendException
	{
		throw new InternalCompilerBackendException(
				String.format("Operation '%s' is not supported for datatype %s.",
						icode.getICodeType().toString(),
						icode.getDatatype().getTypeName()));
	}

	public void generateCodeForByte(AICodeWithDatatype icode)
			throws InternalCompilerBackendException
	{
		throw new InternalCompilerBackendException(
				String.format("Operation '%s' is not supported for datatype %s.",
						icode.getICodeType().toString(),
						icode.getDatatype().getTypeName()));
	}

	/**
	 * DATE, DATE_AND_TIME and TIME_OF_DAY each have their own hook, so supporting one date type
	 * does not cover the others.
	 */
	public void generateCodeForDate(AICodeWithDatatype icode)
			throws InternalCompilerBackendException
	{
		throw new InternalCompilerBackendException(
				String.format("Operation '%s' is not supported for datatype %s.",
						icode.getICodeType().toString(),
						icode.getDatatype().getTypeName()));
	}

	public void generateCodeForDateAndTime(AICodeWithDatatype icode)
			throws InternalCompilerBackendException
	{
		throw new InternalCompilerBackendException(
				String.format("Operation '%s' is not supported for datatype %s.",
						icode.getICodeType().toString(),
						icode.getDatatype().getTypeName()));
	}

	/**
	 * Called only for DINT. The hooks are public and not final, so a subclass may also call one
	 * hook from another to share code between widths.
	 */
	public void generateCodeForDInt(AICodeWithDatatype icode)
			throws InternalCompilerBackendException
	{
		throw new InternalCompilerBackendException(
				String.format("Operation '%s' is not supported for datatype %s.",
						icode.getICodeType().toString(),
						icode.getDatatype().getTypeName()));
	}

	public void generateCodeForDWord(AICodeWithDatatype icode)
			throws InternalCompilerBackendException
	{
		throw new InternalCompilerBackendException(
				String.format("Operation '%s' is not supported for datatype %s.",
						icode.getICodeType().toString(),
						icode.getDatatype().getTypeName()));
	}

	public void generateCodeForInt(AICodeWithDatatype icode)
			throws InternalCompilerBackendException
	{
		throw new InternalCompilerBackendException(
				String.format("Operation '%s' is not supported for datatype %s.",
						icode.getICodeType().toString(),
						icode.getDatatype().getTypeName()));
	}

	public void generateCodeForLInt(AICodeWithDatatype icode)
			throws InternalCompilerBackendException
	{
		throw new InternalCompilerBackendException(
				String.format("Operation '%s' is not supported for datatype %s.",
						icode.getICodeType().toString(),
						icode.getDatatype().getTypeName()));
	}

	public void generateCodeForLReal(AICodeWithDatatype icode)
			throws InternalCompilerBackendException
	{
		throw new InternalCompilerBackendException(
				String.format("Operation '%s' is not supported for datatype %s.",
						icode.getICodeType().toString(),
						icode.getDatatype().getTypeName()));
	}

	public void generateCodeForLWord(AICodeWithDatatype icode)
			throws InternalCompilerBackendException
	{
		throw new InternalCompilerBackendException(
				String.format("Operation '%s' is not supported for datatype %s.",
						icode.getICodeType().toString(),
						icode.getDatatype().getTypeName()));
	}

	/**
	 * Called only for REAL. LREAL goes to generateCodeForLReal, so supporting single precision
	 * does not cover double precision.
	 */
	public void generateCodeForReal(AICodeWithDatatype icode)
			throws InternalCompilerBackendException
	{
		throw new InternalCompilerBackendException(
				String.format("Operation '%s' is not supported for datatype %s.",
						icode.getICodeType().toString(),
						icode.getDatatype().getTypeName()));
	}

	public void generateCodeForSInt(AICodeWithDatatype icode)
			throws InternalCompilerBackendException
	{
		throw new InternalCompilerBackendException(
				String.format("Operation '%s' is not supported for datatype %s.",
						icode.getICodeType().toString(),
						icode.getDatatype().getTypeName()));
	}

	/**
	 * STRING and WSTRING have separate hooks; overriding one leaves the other throwing.
	 */
	public void generateCodeForString(AICodeWithDatatype icode)
			throws InternalCompilerBackendException
	{
		throw new InternalCompilerBackendException(
				String.format("Operation '%s' is not supported for datatype %s.",
						icode.getICodeType().toString(),
						icode.getDatatype().getTypeName()));
	}

	public void generateCodeForTime(AICodeWithDatatype icode)
			throws InternalCompilerBackendException
	{
		throw new InternalCompilerBackendException(
				String.format("Operation '%s' is not supported for datatype %s.",
						icode.getICodeType().toString(),
						icode.getDatatype().getTypeName()));
	}

	public void generateCodeForTimeOfDay(AICodeWithDatatype icode)
			throws InternalCompilerBackendException
	{
		throw new InternalCompilerBackendException(
				String.format("Operation '%s' is not supported for datatype %s.",
						icode.getICodeType().toString(),
						icode.getDatatype().getTypeName()));
	}

	/**
	 * Reached for both UDINT and ENUM icodes, so an override here changes the behaviour of both
	 * datatypes at once.
	 */
	public void generateCodeForUDInt(AICodeWithDatatype icode)
			throws InternalCompilerBackendException
	{
		throw new InternalCompilerBackendException(
				String.format("Operation '%s' is not supported for datatype %s.",
						icode.getICodeType().toString(),
						icode.getDatatype().getTypeName()));
	}

	public void generateCodeForUInt(AICodeWithDatatype icode)
			throws InternalCompilerBackendException
	{
		throw new InternalCompilerBackendException(
				String.format("Operation '%s' is not supported for datatype %s.",
						icode.getICodeType().toString(),
						icode.getDatatype().getTypeName()));
	}

	/**
	 * The unsigned integer hooks are separate from the signed ones; for example, ULINT does not
	 * fall back to generateCodeForLInt.
	 */
	public void generateCodeForULInt(AICodeWithDatatype icode)
			throws InternalCompilerBackendException
	{
		throw new InternalCompilerBackendException(
				String.format("Operation '%s' is not supported for datatype %s.",
						icode.getICodeType().toString(),
						icode.getDatatype().getTypeName()));
	}

	public void generateCodeForUSInt(AICodeWithDatatype icode)
			throws InternalCompilerBackendException
	{
		throw new InternalCompilerBackendException(
				String.format("Operation '%s' is not supported for datatype %s.",
						icode.getICodeType().toString(),
						icode.getDatatype().getTypeName()));
	}

	public void generateCodeForWord(AICodeWithDatatype icode)
			throws InternalCompilerBackendException
	{
		throw new InternalCompilerBackendException(
				String.format("Operation '%s' is not supported for datatype %s.",
						icode.getICodeType().toString(),
						icode.getDatatype().getTypeName()));
	}

	public void generateCodeForWString(AICodeWithDatatype icode)
			throws InternalCompilerBackendException
	{
		throw new InternalCompilerBackendException(
				String.format("Operation '%s' is not supported for datatype %s.",
						icode.getICodeType().toString(),
						icode.getDatatype().getTypeName()));

	}

	/**
	 * Reached only for the UNDEFINED datatype. The default throws, so an icode whose datatype was
	 * never resolved fails here unless a subclass overrides this hook.
	 */
	public void generateCodeForUndefined(AICodeWithDatatype icode)
			throws InternalCompilerBackendException
	{
		throw new InternalCompilerBackendException(
				String.format("Operation '%s' is not supported for datatype %s.",
						icode.getICodeType().toString(),
						icode.getDatatype().getTypeName()));

	}
}
