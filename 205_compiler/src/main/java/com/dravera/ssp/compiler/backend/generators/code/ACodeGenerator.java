/*
 * Shared base for the per-target code generators, where generateCode turns one POU's code listing
 * into an IMscPouCodeResult. It does not throw; it returns an MscPouCodeError that wraps the
 * collected exceptions instead. A listing that already carries precompiled binary blocks is
 * handled here: the block for the target is picked and its resolve rows become system function
 * entries. Any other listing is passed to the subclass's getPouCodeResults. The error list is per
 * call, since generateCode replaces it before doing any work, and subclasses add to it through
 * addError.
 */
package com.dravera.ssp.compiler.backend.generators.code;

import com.dravera.ssp.compiler.backend.interfaces.generators.IPouCodeGenerator;
import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCodeResult;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.model.mcode.SystemFunctionList;
import com.dravera.ssp.compiler.backend.model.pouCode.MscPouCode;
import com.dravera.ssp.compiler.backend.model.pouCode.MscPouCodeError;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeBlock;
import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeListing;
import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;
import com.dravera.ssp.compiler.common.interfaces.code.IResolveRow;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.SystemFunction;
import com.dravera.ssp.compiler.common.model.mcode.SystemFunctionEntry;
import com.dravera.ssp.compiler.constants.EBackendTypes;
import com.dravera.ssp.compiler.constants.ESystemFunctionList;

import java.util.ArrayList;
import java.util.List;

public abstract class ACodeGenerator implements IPouCodeGenerator
{
    // Members
    private List<Exception> errors;

    /**
     * Fixed at construction; it tags every result and selects which precompiled block is used.
     */
    private EBackendTypes target = null;

    public List<Exception> getErrors()
    {
        // Created on demand so that callers, and subclasses checking its size, get an empty list
        // instead of null before any generateCode call.
        if (errors == null)
            errors = new ArrayList<Exception>();
        return errors;
    }

    public EBackendTypes getTarget()
    {
        return target;
    }

    public ACodeGenerator(EBackendTypes target)
    {
        super();

        this.target = target;
    }

    public IMscPouCodeResult generateCode(ICodeListingBase codeListing, IMscAlignedData alignedData)
    {
        // Output files go to the current directory when no path is given.
        return generateCode(codeListing, alignedData, ".");
    }

    public IMscPouCodeResult generateCode(ICodeListingBase codeListing, IMscAlignedData alignedData, String targetPath)
    {
        IMscPouCodeResult pouCode = null;

        // A fresh list on each call keeps errors from an earlier POU, or from earlier header and C
        // writing on the same instance, out of this result.
        errors = new ArrayList<Exception>();
        try
        {
            if (codeListing == null)
                throw new InternalCompilerBackendException("Parameter codeListing is null!");
            
            if (alignedData == null)
                throw new InternalCompilerBackendException("Parameter alignedData is null!");
            
            if (targetPath == null)
            	targetPath = ".";
            
            // New Binary Format
            if (codeListing instanceof IBinaryCodeListing)
            {
            	// Precompiled path: the subclass does no work here, the result fields are copied
            	// from the listing, and only the target comes from this generator.
            	IBinaryCodeListing c = (IBinaryCodeListing) codeListing;
            	MscPouCode mscPouCode = new MscPouCode();
            	
            	mscPouCode.setPouName(c.getPouName());
            	mscPouCode.setCodeType(c.getCodeType());
            	mscPouCode.setPouType(c.getPouType());
            	mscPouCode.setTarget(target);
            	mscPouCode.setCodeAccessID(c.getCodeAccessID());
            	
            	// Throws when no block exists for the target or its fallback; the outer catch
            	// turns that into an error result.
            	IBinaryCodeBlock block = resolveCodeBlock(c);
            	mscPouCode.setBinaryCode(block.getCode());
            	
            	SystemFunctionList systemFuncionList = new SystemFunctionList();
                for (IResolveRow row : block.getResolveRows())
                {
                	try
                	{
                		String funcIdString = row.getFunctionId();
                		ESystemFunctionList funcId = null;
                		// Each constant's getFunctionname is compared ignoring case, so the row
                		// ids "Foo" and "FOO" resolve alike. An id that matches nothing leaves
                		// funcId null and is rejected just below.
                		for (ESystemFunctionList el : ESystemFunctionList.values())
                		{
                			if (el.getFunctionname().equalsIgnoreCase(funcIdString))
                			{
                				funcId = el;
                				break;
                			}
                		}
                		
                		if (funcId == null)
                			throw new InternalCompilerBackendException("Systemfunction doesn't exist!");
                		
                		SystemFunction func = new SystemFunction(funcId);
                		SystemFunctionEntry entry = new SystemFunctionEntry(func);
                		
                		entry.setOffset((int) row.getOffset());
                		entry.setAddendum((int) row.getAddendum());
                		entry.setAlgorithm(row.getAlgorithm());
                		systemFuncionList.add(entry);
                	}
                	catch (IllegalArgumentException e)
                	{
                		// Failures while building an entry become backend exceptions that leave
                		// the row loop, so a single bad row makes the whole POU an error result.
                		throw new InternalCompilerBackendException("Systemfunction doesn't exist!");
                	}
                	catch (NullPointerException n)
                	{
                		throw new InternalCompilerBackendException("Systemfunction doesn't hava a function id!");
                	}
                }
                mscPouCode.setSystemFunctionList(systemFuncionList);
                
        		pouCode = mscPouCode;
            }
            else
            {
            	pouCode = getPouCodeResults(codeListing, alignedData, targetPath);
            }
        }
        // All technical exceptions
        catch (Exception e)
        {
            // Every exception lands here, including the parameter checks above and anything thrown
            // by getPouCodeResults. The error result wraps the same list that subclasses may
            // already have added to.
            addError(e);
            pouCode = new MscPouCodeError(errors);
        }

        return pouCode;
    }
    
    protected abstract IMscPouCodeResult getPouCodeResults(ICodeListingBase codeListing, IMscAlignedData alignedData, String targetPath) throws InternalCompilerBackendException;
    
	/**
	 * First asks for the block keyed by the target's enum name. If that block is missing, the ELF
	 * and plain variants of one architecture stand in for each other: ppc5200B_elf and ppc swap,
	 * as do x86_32_elf and x86_32. cf5480_elf has no partner, and any other target throws at once.
	 */
	private IBinaryCodeBlock resolveCodeBlock(IBinaryCodeListing codeListing) throws InternalCompilerBackendException
	{
		IBinaryCodeBlock codes = codeListing.getCode(target.name());
		
		if (codes == null)
		{
			switch (target)
			{
			case cf5480_elf:
				break;
			case ppc5200B_elf:
				codes = codeListing.getCode(EBackendTypes.ppc.name());
				break;
			case x86_32_elf:
				codes = codeListing.getCode(EBackendTypes.x86_32.name());
				break;
			case ppc:
				codes = codeListing.getCode(EBackendTypes.ppc5200B_elf.name());
				break;
			case x86_32:
				codes = codeListing.getCode(EBackendTypes.x86_32_elf.name());
				break;
			default:
				throw new InternalCompilerBackendException("ACodeGenerator: target does not exist!");
			}
		}
		
		// Still null when the fallback key has no block either; for example, target ppc with
		// neither a "ppc" nor a "ppc5200B_elf" block.
		if (codes == null)
			throw new InternalCompilerBackendException("There exists no pre compiled code for this target!");
		
		return codes;		
	}

	// Adds the specified error to the error list
    protected void addError(Exception e)
    {
        errors.add(e);
    }
}
