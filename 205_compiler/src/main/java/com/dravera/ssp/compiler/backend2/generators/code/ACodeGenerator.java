/*
 * Turns a code listing into a POU code result for one target CPU architecture, recording failures
 * instead of throwing them to the caller. A listing that already holds precompiled binary code per
 * architecture is converted here: the block for the target is picked, and its resolve rows become
 * system function entries. Any other listing is handed to the subclass through getPouCodeResults.
 * Afterwards, the stack usage of an MscPouCode result is forced to 0 for x86_32_elf, or taken from
 * the POU's stack template when it is still 0. Errors accumulate in a lazily created list shared
 * by getErrors, addError and the error result.
 */
package com.dravera.ssp.compiler.backend2.generators.code;

import com.dravera.ssp.compiler.backend.interfaces.generators.IPouCodeGenerator;
import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCodeResult;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.model.mcode.SystemFunctionList;
import com.dravera.ssp.compiler.backend.model.pouCode.MscPouCode;
import com.dravera.ssp.compiler.backend.model.pouCode.MscPouCodeError;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeBlock;
import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeListing;
import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;
import com.dravera.ssp.compiler.common.interfaces.code.IFunctionResolveRow;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.model.mcode.SystemFunctionEntry;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;
import com.dravera.ssp.compiler.constants.ESystemFunctionList;

import java.util.ArrayList;
import java.util.List;

/**
 * generator base implementation, executes the generateCode steps.
 */
public abstract class ACodeGenerator implements IPouCodeGenerator
{
	/** target cpu architecture */
	private ECpuArchitecture target;
	
	/** compilation errors */
	private List<Exception> errors;
	
	/**
	 * get the collected errors of the code generation process or an empty list
	 * if no errors occurred.
	 * @see #generateCode
	 */
	public List<Exception> getErrors()
	{
		// Creating the list on first access means callers get an empty list rather than null, even
		// before any error was added.
		if (this.errors == null)
			this.errors = new ArrayList<Exception>();
		return this.errors;
	}
	
	protected void addError(Exception ex)
	{
		// The shown code only appends to this list, so errors from earlier calls on the same
		// instance stay in it.
		if (this.errors == null)
			this.errors = new ArrayList<Exception>();
		this.errors.add(ex);
	}
	
	public ECpuArchitecture getTarget()
	{
		return target;
	}
	
	public ACodeGenerator(ECpuArchitecture target)
	{
		this.target = target;
	}
	
	@Override
	public IMscPouCodeResult generateCode(ICodeListingBase codeListing, IMscAlignedData alignedData)
	{
		// Delegates with the current directory as destination, the same value a null path is
		// replaced with below.
		return generateCode(codeListing, alignedData, ".");
	}
	
	@Override
	public IMscPouCodeResult generateCode(ICodeListingBase codeListing, IMscAlignedData alignedData, String destinationPath)
	{
		IMscPouCodeResult pouCode;
		try
		{
			// These checks throw inside the try, so a null argument yields an MscPouCodeError
			// rather than an exception to the caller.
			if (codeListing == null)
				throw new InternalCompilerBackendException("Parameter codeListing is null!");
			if (alignedData == null)
				throw new InternalCompilerBackendException("Parameter alignedData is null!");
			if (destinationPath == null)
				destinationPath = ".";

			if (codeListing instanceof IBinaryCodeListing)
			{
				IBinaryCodeListing binaryCodeListing = (IBinaryCodeListing)codeListing;
				MscPouCode mscPouCode = new MscPouCode();
				mscPouCode.setPouName(binaryCodeListing.getPouName());
				mscPouCode.setCodeType(binaryCodeListing.getCodeType());
				mscPouCode.setPouType(binaryCodeListing.getPouType());
				mscPouCode.setTarget(this.target);
				mscPouCode.setCodeAccessID(binaryCodeListing.getCodeAccessID());
			
				// Throws when no block exists for the target; the exception is caught below and
				// turns the whole result into an error.
				IBinaryCodeBlock codeBlock = getBinaryCodeBlock(binaryCodeListing);
				mscPouCode.setBinaryCode(codeBlock.getCode());
				
				SystemFunctionList systemFunctionList = new SystemFunctionList();
			
				for (IFunctionResolveRow row : codeBlock.getResolveRows())
				{
					try
					{
						ESystemFunctionList systemFunctionId = null;
						String functionId = row.getFunctionId();
						
						// Resolves the row's function id by a case-insensitive comparison against
						// each enum constant's function name, so ids that differ only in letter
						// case still match; the first match wins.
						for (ESystemFunctionList it : ESystemFunctionList.values())
							if (it.getFunctionname().equalsIgnoreCase(functionId))
							{
								systemFunctionId = it;
								break;
							}
							
						if (systemFunctionId == null)
							throw new InternalCompilerBackendException("Systemfunction doesn't exist!");
						SystemFunctionEntry sfEntry = new SystemFunctionEntry(systemFunctionId);
						// Offset and addendum are narrowed to int by the cast, so values outside
						// the int range lose their high bits.
						sfEntry.setOffset((int)row.getOffset());
						sfEntry.setAddendum((int)row.getAddendum());
						sfEntry.setAlgorithm(row.getAlgorithm());
						systemFunctionList.add(sfEntry);
					}
					catch (IllegalArgumentException ex)
					{
						// Any IllegalArgumentException raised while building the entry is reported
						// with the same message as an unknown function.
						throw new InternalCompilerBackendException("Systemfunction doesn't exist!");
					}
				}
				mscPouCode.setSystemFunctionList(systemFunctionList);
				
				pouCode = mscPouCode;
			}
			else
			{
				// Non-binary listings are generated by the subclass, which receives the
				// destination path after null was replaced by ".".
				pouCode = getPouCodeResults(codeListing, alignedData, destinationPath);
			}
			
			// Only results of type MscPouCode get their stack usage adjusted here.
			if (pouCode instanceof MscPouCode)
			{
				MscPouCode p = (MscPouCode)pouCode;
				
				if (target == ECpuArchitecture.x86_32_elf) 
					// the x86 target always reports a stack usage of 0
					p.setStackUsage(0);
				else
				{
					// Only a result that reports 0 gets the fallback; a nonzero value from the
					// subclass is kept as is.
					if (p.getStackUsage() == 0)
					{
						/*
						 * No stack usage was set, so fall back to the size of
						 * the stack template of this POU.
						 */
						long stackUsage = 0;
						
						// The template is looked up by the POU name; if it is not a
						// BackendInstanceTemplate, the usage stays 0.
						IInstanceTemplate instanceTemplate = alignedData.getStackTemplates().getInstanceTemplateByName(codeListing.getPouName());
						if (instanceTemplate instanceof BackendInstanceTemplate)
						{
							BackendInstanceTemplate bit = (BackendInstanceTemplate) instanceTemplate;
							stackUsage = bit.getSize();
						}
						
						p.setStackUsage(stackUsage);
					}
				}
				
			}
		}
		catch (Exception ex)
		{
			// addError creates the list if needed, so the field passed to the error result is
			// non-null and holds every error collected so far, not just this one.
			addError(ex);
			pouCode = new MscPouCodeError(errors);
		}
		
		return pouCode;
	}
	
	
	/**
	 * do the code generation
	 * @see #generateCode
	 */
	protected abstract IMscPouCodeResult getPouCodeResults(ICodeListingBase codeListing, IMscAlignedData alignedData, String destinationPath) throws InternalCompilerBackendException;

	
	/**
	 * Get the binary code block for the current target.
	 *
	 * @param binaryCodeListing
	 * 					Binary Code Listing to use.
	 * @return Code Block for the target.
	 * @throws InternalCompilerBackendException
	 */
	private IBinaryCodeBlock getBinaryCodeBlock(IBinaryCodeListing binaryCodeListing) throws InternalCompilerBackendException
	{
		// The block is looked up under the enum constant name of the target architecture.
		IBinaryCodeBlock codeBlock = binaryCodeListing.getCode(target.name());
		
		if (codeBlock == null)
		{
			// A target not listed in the switch throws here; for cf5480_elf the block stays null.
			switch (target)
			{
			case cf5480_elf:
				break;
			case ppc5200B_elf:
				codeBlock = binaryCodeListing.getCode(ECpuArchitecture.ppc5200B_elf.name());				
				break;
			case x86_32_elf:
				codeBlock = binaryCodeListing.getCode(ECpuArchitecture.x86_32_elf.name());
				break;
			case arm_32_elf:
				codeBlock = binaryCodeListing.getCode(ECpuArchitecture.arm_32_elf.name());
				break;
			default:
				throw new InternalCompilerBackendException("ACodeGenerator: target does not exist!");
			}
		}
		
		// A target still without a block ends here, which generateCode turns into an error result.
		if (codeBlock == null)
		{
			throw new InternalCompilerBackendException("There exists no pre compiled code for this target!");
		}
		return codeBlock;
	}

}
