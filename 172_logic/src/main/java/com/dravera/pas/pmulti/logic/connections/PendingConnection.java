/*
 * Describes one proposed link between an input interface and an output interface and answers
 * questions about it: safety mismatch, lossy data type conversion, clashing or updatable ANY
 * types, real values crossing the safe boundary, and array shape mismatch. Most checks use the
 * data and safety types captured at construction. isUpdatableAnyType instead looks first in the
 * pending-changes map that the caller owns and shares across connections, so it sees types already
 * planned but not yet committed.
 */
package com.dravera.pas.pmulti.logic.connections;

import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.util.InterfaceUpdater;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.List;
import java.util.Map;

class PendingConnection
{
	private Safetytype _outInterfaceSafetyType;
	private String _outInterfacedatatype;
	private String _inputInterfaceEndDataType;
	private Safetytype _inputInterfaceEndSafetyType;
	private BlockInterface _inputInterface;
	private BlockInterface _outInterface;
	/**
	 * Held by reference, not copied, so updaters added by the caller after construction are
	 * visible here.
	 */
	private Map<BlockInterface, InterfaceUpdater> _pendingChanges;

	PendingConnection(BlockInterface pInputInterface, BlockInterface pOutputInterface,
			boolean pConnectionIsAdded, Map<BlockInterface, InterfaceUpdater> pPendingChanges)
	{
		_pendingChanges = pPendingChanges;
		_inputInterface = pInputInterface;
		// Types are captured once here. Later changes to the interfaces do not affect the checks
		// that read these fields, but isArrayMismatch reads the live datatype.
		_inputInterfaceEndDataType = _inputInterface.getType();
		_inputInterfaceEndSafetyType = _inputInterface.getSafetytype();
		_outInterfaceSafetyType = pOutputInterface.getSafetytype();
		_outInterfacedatatype = pOutputInterface.getType();
		_outInterface = pOutputInterface;
	}

	public boolean doesConnectionWireAStandardOutputToASafeInput()
	{
		// Any output safety type other than SAFE, including null, counts as standard.
		if ((_outInterfaceSafetyType != Safetytype.SAFE) && (_inputInterfaceEndSafetyType == Safetytype.SAFE)) { return true; }
		return false;
	}

	public boolean isLossyConnection()
	{
		// If either end is ANY and the two types are compatible, the link is never lossy, whatever
		// the sizes.
		if ((DatatypeUtilities.isAnyType(_inputInterfaceEndDataType)
				&& DatatypeUtilities.isCompatible(_inputInterfaceEndDataType, _outInterfacedatatype))
				|| (DatatypeUtilities.isAnyType(_outInterfacedatatype)
						&& DatatypeUtilities.isCompatible(_inputInterfaceEndDataType, _outInterfacedatatype))) { return false; }

		// Integer to floating widening is accepted case-insensitively. USINT, UINT, SINT or INT
		// into REAL or LREAL returns false, and UDINT or DINT into LREAL returns false. DINT into
		// REAL is not covered here and falls through to the size check.
		if (((_outInterfacedatatype.equalsIgnoreCase("USINT")) || (_outInterfacedatatype.equalsIgnoreCase("UINT")) || (_outInterfacedatatype.equalsIgnoreCase("SINT")) || (_outInterfacedatatype.equalsIgnoreCase("INT")))
				&& (_inputInterfaceEndDataType.equalsIgnoreCase("REAL") || _inputInterfaceEndDataType.equalsIgnoreCase("LREAL"))
				|| (((_outInterfacedatatype.equalsIgnoreCase("UDINT")) || (_outInterfacedatatype.equalsIgnoreCase("DINT"))) && (_inputInterfaceEndDataType
						.equalsIgnoreCase("LREAL")))) { return false; }

		int tInputInterfaceEndSize = DatatypeUtilities.getSizeOfElementryDataType(_inputInterfaceEndDataType);
		int tToDataTypeSize = DatatypeUtilities.getSizeOfElementryDataType(_outInterfacedatatype);

		// A link is not lossy only when the output element is no larger than the input element and
		// the helper accepts the pair. Anything else, such as a larger output type, is reported as
		// lossy.
		if ((tToDataTypeSize <= tInputInterfaceEndSize) && DatatypeUtilities.isCompatibleOrNotLossy(_outInterfacedatatype, _inputInterfaceEndDataType))
		{ return false; }

		return true;
	}

	public BlockInterface getInputInterface()
	{
		return _inputInterface;
	}

	public BlockInterface getOutputInterface()
	{
		return _outInterface;
	}

	public boolean isMismatchAnyType()
	{
		// Both ends ANY but spelled differently (case-sensitive) counts as a mismatch. Identical
		// ANY types do not.
		if (DatatypeUtilities.isAnyType(_outInterfacedatatype) && DatatypeUtilities.isAnyType(_inputInterfaceEndDataType)
				&& !_outInterfacedatatype.equals(_inputInterfaceEndDataType)) { return true; }
		return false;
	}

	public boolean isUpdatableAnyType()
	{
		boolean updatableAny = false;

		// A pending new type wins over the captured one, so an interface retyped earlier in the
		// same batch is judged by its planned type.
		InterfaceUpdater inUpdater = _pendingChanges.get(_inputInterface);
		InterfaceUpdater outUpdater = _pendingChanges.get(_outInterface);
		String inputDataType = (inUpdater != null) ? inUpdater.get_newType() : _inputInterfaceEndDataType;
		String outputDataType = (outUpdater != null) ? outUpdater.get_newType() : _outInterfacedatatype;

		// The result is true only when exactly one end is ANY and the types are compatible. Two
		// ANY ends, or no ANY end, give false.
		if (DatatypeUtilities.isAnyType(outputDataType) && DatatypeUtilities.isAnyType(inputDataType))
		{
			// two ANY interfaces are not updatable
			updatableAny = false;
		}
		else if (DatatypeUtilities.isAnyType(outputDataType) || DatatypeUtilities.isAnyType(inputDataType))
		{
			updatableAny = true;
		}

		if (updatableAny)
		{
			if (DatatypeUtilities.isCompatible(outputDataType, inputDataType))
			{
				updatableAny = true;
			}
			else
			{
				updatableAny = false;
			}
		}

		return updatableAny;
	}

	public String getOutputInterfaceDataType()
	{
		return _outInterfacedatatype;
	}

	public String getInputInterfaceDataType()
	{
		return _inputInterfaceEndDataType;
	}

	public boolean isFromREALToSafe()
	{
		if (DatatypeUtilities.isRealType(_outInterfacedatatype) && (_inputInterfaceEndSafetyType == Safetytype.SAFE)) { return true; }
		return false;
	}

	public boolean isFromSafeToREAL()
	{
		if (DatatypeUtilities.isRealType(_inputInterfaceEndDataType) && (_outInterfaceSafetyType == Safetytype.SAFE)) { return true; }
		return false;
	}

	public boolean isArrayMismatch()
	{
		// Arrays are compared only when both ends are arrays. A mixed or non-array pair is never
		// an array mismatch here.
		if ((_inputInterface.getDatatype() instanceof IfaceDataTypeArray) && (_outInterface.getDatatype() instanceof IfaceDataTypeArray))
		{
			IfaceDataTypeArray inputArrayDataType = (IfaceDataTypeArray) _inputInterface.getDatatype();
			IfaceDataTypeArray outputArrayDataType = (IfaceDataTypeArray) _outInterface.getDatatype();

			String inputArrayType = DatatypeUtilities.getStringForDatatype(inputArrayDataType.getArrayType());
			String outputArrayType = DatatypeUtilities.getStringForDatatype(outputArrayDataType.getArrayType());
			if (!inputArrayType.equalsIgnoreCase(outputArrayType))
			{
				// array types are not identical
				return true;
			}

			List<String> inputArraySize = inputArrayDataType.getArraySize();
			List<String> outputArraySize = outputArrayDataType.getArraySize();
			if (inputArraySize.size() != outputArraySize.size())
			{
				// the number of array dimensions is not identical
				return true;
			}
			
			// Each dimension is compared as text, ignoring case, position by position.
			for (int i = 0; i < inputArraySize.size(); i++) 
			{
				if (!inputArraySize.get(i).equalsIgnoreCase(outputArraySize.get(i)))
				{
					// at least one array dimension is not identical
					return true;
				}
			}
		}
		
		return false;
	}
}
