/*
 * Common base for the ELF targets, which produce POU code from C sources rather than from machine
 * code models. generateHeader creates the output directory, resets state, and writes the shared
 * and per-instance headers. generateC writes <POU name>.c and registers it with a makefile
 * generator. generateCode then reaches getPouCodeResults, where the subclass's generateBinaryFile
 * fills intelBytes and systemFunctions from the built binary and the bytes become an Intel hex
 * string. File errors are recorded through addError instead of being thrown, and any listing that
 * is not an ICCodeListing makes generateC or getPouCodeResults throw InternalCompilerException.
 */
package com.dravera.ssp.compiler.backend.generators.code;

import com.dravera.ssp.compiler.backend.interfaces.generators.IElfCodeGenerator;
import com.dravera.ssp.compiler.backend.interfaces.generators.IMakeFileGenerator;
import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCodeResult;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.model.ccode.CHeaderStrings;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.model.pouCode.MscPouCode;
import com.dravera.ssp.compiler.backend.model.pouCode.MscPouCodeError;
import com.dravera.ssp.compiler.backend.utils.Hex2IntelConv;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;
import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceHeaderFile;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.constants.EBackendTypes;
import com.dravera.ssp.compiler.constants.ETemplateListType;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AElfCodeGeneratorBase extends ACodeGenerator implements IElfCodeGenerator
{
	private static final Logger logger = Logger.getLogger(AElfCodeGeneratorBase.class);
	
	protected String fileName = null;
	protected String codeAccessId = null;
	
	protected List<String> sourceLines = new ArrayList<String>();

	/**
	 * Both fields are filled by the subclass in generateBinaryFile and read by getPouCodeResults
	 * straight afterwards; resetState clears them.
	 */
	protected ISystemFunctionList systemFunctions = null;
	protected List<Integer> intelBytes = null;
	
	public AElfCodeGeneratorBase(EBackendTypes target)
	{
		super(target);
	}
	
	// Writes the needed source code headers
	public void generateHeader(IMscAlignedData alignedData, String targetPath)
	{		
		// A path without a trailing separator gets one, so on a Unix system "out" becomes "out/"
		// and file names can be appended directly.
		if (targetPath == null)
			targetPath = ".";
		else if (targetPath.endsWith(File.separator) == false)
			targetPath = targetPath + File.separator;

		// Drops binary results left from an earlier run on this instance.
		resetState();
		
		// Only directory creation throws here, and its failure skips all header writing. The write
		// helpers record their own IOExceptions instead.
		try
		{
			// Ensure target directory
			ensureDirectory(targetPath);
			
			// Write common headers
			writeCommonHeaders(targetPath);

			// Write instance headers (all instances)
			writeInstanceHeaders(targetPath, alignedData);
		}
		catch (InternalCompilerBackendException e)
		{
			addError(e);
		}
	}
	
	public void generateC(ICodeListingBase codeListing, IMscAlignedData alignedData, String targetPath, IMakeFileGenerator makeFileGenerator)
	{
		if (targetPath == null)
			targetPath = ".";
		else if (targetPath.endsWith(File.separator) == false)
			targetPath = targetPath + File.separator;
		
		// No checked exception is declared, so InternalCompilerException must be unchecked and
		// propagates straight to the caller of generateC.
		if (codeListing instanceof ICCodeListing)
		{
			// A failed write is only recorded, so the listing is still registered with the
			// makefile generator.
			ICCodeListing c = (ICCodeListing) codeListing;
	
			// Write c source file
			writeCFile(c, targetPath);
			
			// Register the listing with the makefile generator
			makeFileGenerator.add(c, targetPath);
		}
		else
		{
			throw new InternalCompilerException("Wrong type of ICodeListingBase");
		}
	}

	@Override
	public IMscPouCodeResult getPouCodeResults(ICodeListingBase codeListing, IMscAlignedData alignedData, String targetPath)
	{
		if (targetPath == null)
			targetPath = ".";
		else if (targetPath.endsWith(File.separator) == false)
			targetPath = targetPath + File.separator;
		
		IMscPouCodeResult pouCodeResult = null;
		
		MscPouCode pouCode = null;
		MscPouCodeError pouCodeError = null;
		
		if (codeListing instanceof ICCodeListing)
		{
			ICCodeListing c = (ICCodeListing) codeListing;
			
			// Generate intel hex code for the listing
			String code = generateIntelHex(c, targetPath);
			String codeAccessID = getCodeAccessId(c);
	
			// Any error recorded since generateCode reset the list, such as an IOException while
			// reading the binary, makes the result an MscPouCodeError, even though a hex string
			// may exist.
			if (getErrors().size() != 0)
			{
				pouCodeError = new MscPouCodeError(getErrors());
				pouCodeResult = pouCodeError;
			}
			else
			{
				pouCode = new MscPouCode();
				pouCode.setBinaryCode(code);
				pouCode.setSystemFunctionList(systemFunctions);
				pouCode.setCodeAccessID(codeAccessID);
				pouCodeResult = pouCode;
			}
			
			// Add common infos to result object:
			pouCodeResult.setTarget(getTarget());
			// Success and error results carry the same identifying fields, so callers can tell
			// which POU a failure belongs to.
			pouCodeResult.setCodeType(codeListing.getCodeType());
			pouCodeResult.setPouType(codeListing.getPouType());
			pouCodeResult.setPouName(codeListing.getPouName());
			
			return pouCodeResult;
		}
		
		// This runs inside generateCode's try block, so this exception becomes an error result
		// there instead of reaching the caller.
		throw new InternalCompilerException("Wrong type of ICodeListingBase");
	}
	
	private void ensureDirectory(String targetPath) throws InternalCompilerBackendException
	{
		// Ensure target directory
		File dir = new File(targetPath);

		// mkdirs is tried only when the path is missing, and it also creates any missing parent
		// directories.
		if ((dir.exists() == false) && (dir.mkdirs() == false))
		{
			String msg = "AElfCodeGeneratorBase: Cannot create directory " + dir.getAbsolutePath();
			throw new InternalCompilerBackendException(msg);
		}
	}
	
	private void writeInstanceHeaders(String targetPath, IMscAlignedData alignedData)
	{
		// collect all instance templates
		IBackendInstanceTemplateList<IInstanceTemplate> instanceTemplateList = new BackendInstanceTemplateList(ETemplateListType.UNCLASSIFIED_TEMPLATE_LIST);
		// The four lists are merged so that every instance kind is handled in one loop. Each
		// header file becomes <name>.h in the target directory, and a later file with the same
		// name overwrites an earlier one.
		instanceTemplateList.mergeWithList(alignedData.getDefaultTemplates());
		instanceTemplateList.mergeWithList(alignedData.getGlobalTemplates());
		instanceTemplateList.mergeWithList(alignedData.getProductions());
		instanceTemplateList.mergeWithList(alignedData.getConsumptions());
	
		// write instance resources
		for (IInstanceTemplate it : instanceTemplateList.getElements())
		{
			if (it.getHeaderFiles() != null)
			{
				for (IInstanceHeaderFile headerFile : it.getHeaderFiles())
				{
					try
					{
						writeFile(targetPath + headerFile.getFileName() + ".h", headerFile.getFileContent());
					}
					catch (IOException e)
					{
						// Caught per file, so one failing header does not stop the others.
						addError(e);
					}
				}
			}
		}	
	}
	
	private void writeCommonHeaders(String targetPath)
	{
        // One try covers all four writes, so the first IOException skips the remaining common
        // headers.
        try
        {
        	// write common defines
			writeFile(targetPath + "common_define.h", CHeaderStrings.getCommonDefine());
        	
			// write iec basic types
			writeFile(targetPath + "iec_basictypes.h", CHeaderStrings.getIecBasictypes());
			
			// write Ircr
			writeFile(targetPath + "ircr.h", CHeaderStrings.getIlcr());

			// write systemfunctions
			writeFile(targetPath + "systemfunctions.h", CHeaderStrings.getSystemfunctions());
        }
        catch (IOException e)
        {
            addError(e);
        }		
	}
	
	private void writeCFile(ICCodeListing c, String targetPath)
	{
		// writes the C source file into the target directory
		String cFileName = targetPath + c.getPouName() + ".c";
		File cFile = new File(cFileName);
		// Lets an existing read-only file be replaced; the result of this call is ignored.
		cFile.setWritable(true);
		
		try
		{
			writeFile(cFileName, c.getCCode());
		}
		catch (IOException e)
		{
			addError(e);
		}
		
	}

	/*
	 * Returns the Intel Hex string of the generated binary code
	 */
	private String generateIntelHex(ICCodeListing c, String targetPath)
	{
		// Holds the returned hex string. On IOException it becomes "", and the recorded error
		// makes getPouCodeResults discard it.
		String err = null;
		try
		{
			/*
			 * Reads the binary and generates intelBytes
			 */
			generateBinaryFile(c, targetPath);
			
			/*
			 * Generate HexString from intelBytes
			 */
			err = Hex2IntelConv.makeIntelHexString(intelBytes, false);

			// Dumping every byte is costly, so it happens only when debug logging is on.
			if (logger.isDebugEnabled())
				logGeneratedCode(c, intelBytes);
		}
		catch (IOException e)
		{
			err = "";
			addError(e);
		}
		
		return err;
	}
	
	private void logGeneratedCode(ICCodeListing c, List<Integer> codeList)
	{
		StringBuffer sb = new StringBuffer();
		sb.append(String.format("Generated code of %s:", c.getPouName()));
		for (Integer i : codeList)
		{
			sb.append(String.format(" 0x%02x,", i));
		}
		// Removes the trailing comma, so bytes 1 and 255 log as "Generated code of P: 0x01, 0xff".
		// With no bytes, the colon is removed instead.
		sb.deleteCharAt(sb.length() - 1);
		logger.debug(sb);
	}
	
	/*
	 * Returns the codeAccessId
	 */
	private String getCodeAccessId(ICCodeListing c)
	{
		return c.getCodeAccessID();
	}

	/**
	 * Implementations must set intelBytes to the code bytes and systemFunctions to the relocations
	 * found; generateIntelHex reads intelBytes as soon as this returns.
	 */
	protected abstract void generateBinaryFile(ICCodeListing c, String targetPath) throws IOException;
	
	/*
	 * Write a file. If file exists, it will be overwritten!
	 */
	private static void writeFile(String completeFileName, String content) throws IOException
	{
        File fileHandle = new File(completeFileName);
    	fileHandle.setWritable(true);
        // FileWriter truncates an existing file and uses the platform's default charset. close
        // runs in finally, so the handle is released even when write fails.
        FileWriter fw = new FileWriter(fileHandle);
        try
        {
            fw.write(content);
            fw.flush();
        }
        finally
        {
            fw.close();
        }
	}
	
	/*
	 * Reset state of class attributes
	 */
	protected void resetState()
	{
		// Protected so subclasses can clear extra state too; in this file it is called only from
		// generateHeader.
		sourceLines = new ArrayList<String>();
		systemFunctions = null;
		intelBytes = null;
	}
}
