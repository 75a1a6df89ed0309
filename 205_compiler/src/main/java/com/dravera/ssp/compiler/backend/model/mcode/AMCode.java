package com.dravera.ssp.compiler.backend.model.mcode;

import com.dravera.ssp.compiler.backend.interfaces.IMCode;
import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.interfaces.IMCodeLocation;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionList;

import java.util.List;

/**
 * The generic abstract class for all MCodes.
 */
public abstract class AMCode
		implements
			IMCode
{
	/**
	 * A fixed serial id keeps the serialized form of every mcode stable.
	 */
	private static final long			serialVersionUID	= 6331254885887675945L;
	protected IMCodeBinary				_binaryCode;
	protected ISystemFunctionList		_systemFunctionList;
	
	protected IMCodeLocation			_location;

	/**
	 * Creates the mcode with an empty binary code, an empty system function list and a zero location
	 */
	public AMCode()
	{
		super();
		// Every mcode starts with an empty binary and no system functions.
		_binaryCode = new MCodeBinary();
		_systemFunctionList = new SystemFunctionList();
		// The location starts at offset 0 with length 0.
		_location = new MCodeLocation(0,0);
	}

	@Override
	public ISystemFunctionList getSystemFunctionList()
	{
		// Returns the list held by this mcode, not a copy, so changes made by the caller affect
		// this mcode.
		return this._systemFunctionList;
	}
	
	@Override
	public IMCodeLocation getLocation() {
		return _location;
	}

	/**
	 * Generate the needed mcode structure and all subelements from the given icode
	 * 
	 * @param iCode the source to generate the mcode for
	 * @throws InternalCompilerBackendException if a severe error occurred, e.g. in the mcode factory
	 */
	@Override
	public abstract void generateCode(IIcode iCode) throws InternalCompilerBackendException;


	@Override
	public List<Integer> getBinaryCode()
	{
		// Delegates to the binary code, so content and size always come from the same object.
		return _binaryCode.getBinaryCode();
	}


	@Override
	public int getBinarySize()
	{
		return _binaryCode.size();
	}

}
