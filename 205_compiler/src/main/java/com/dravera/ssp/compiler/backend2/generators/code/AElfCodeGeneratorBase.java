/*
 * Drives a C-based build of one POU into an ELF object and then into an Intel-Hex result.
 * generateHeader clears the per-POU state and writes the shared and template-specific header
 * files. generateC writes the POU's C source and registers the listing with a makefile generator.
 * getPouCodeResults has the subclass read the compiled output into hexData and systemFunctions
 * before packaging them. These two fields are the state the steps share, so generateBinaryCode
 * must fill them before they are read. Each public step normalises the work directory to end with
 * a separator and records I/O failures in the inherited error list.
 */
package com.dravera.ssp.compiler.backend2.generators.code;

import com.dravera.ssp.compiler.backend.interfaces.generators.IElfCodeGenerator;
import com.dravera.ssp.compiler.backend.interfaces.generators.IMakeFileGeneratorB;
import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCodeResult;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.model.pouCode.MscPouCode;
import com.dravera.ssp.compiler.backend.model.pouCode.MscPouCodeError;
import com.dravera.ssp.compiler.backend.utils.Hex2IntelConv;
import com.dravera.ssp.compiler.backend2.model.ccode.CHeaderStringsB;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;
import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceHeaderFile;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;
import com.dravera.ssp.compiler.constants.ETemplateListType;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Basic implementation for a compilation process. The process is
 * split into several steps:
 * <ol>
 * <li><tt>generateHeader</tt></li>
 * <li><tt>generateC</tt></li>
 * <li><tt>generateBinaryCode</tt></li>
 * <li><tt>getPouCodeResults</tt>
 * </ol>
 */
public abstract class AElfCodeGeneratorBase extends ACodeGenerator implements IElfCodeGenerator
{
	/**
	 * Used only to dump the generated bytes when debug logging is enabled.
	 */
	private static final Logger logger = Logger.getLogger(AElfCodeGeneratorBase.class);
	
	protected String fileName = null;
	protected String outputName = null;
	
	/**
	 * Filled by generateBinaryCode from the compiled object and copied into the result; cleared by
	 * resetState.
	 */
	protected ISystemFunctionList systemFunctions = null;
	/**
	 * Holds one Integer per code byte, produced by generateBinaryCode and converted to Intel-Hex
	 * text; cleared by resetState.
	 */
	protected List<Integer> hexData = null;
	
	public AElfCodeGeneratorBase(ECpuArchitecture arch)
	{
		super(arch);
	}
	
	@Override
	public void generateHeader(IMscAlignedData alignedData, String workDir)
	{
		// A null directory becomes "./" and a missing trailing separator is appended, so file
		// names can be concatenated directly, e.g. "out" becomes "out/" where the separator is
		// '/'.
		if (workDir == null)
			workDir = "." + File.separator;
		else if (!workDir.endsWith(File.separator))
			workDir += File.separator;
		
		// Clears hexData and systemFunctions left from a previous POU before new headers are
		// written.
		this.resetState();
		
		try
		{
			// create work directory if it does not exist
			ensureDirectory(workDir);
			// Only the directory check throws into this catch; the header writers record their own
			// I/O errors and return normally.
			writeCommonHeaders(workDir);
			writeHeaderFiles(workDir, alignedData);
		}
		catch (InternalCompilerBackendException e)
		{
			this.addError(e);
		}
	}
	
	@Override
	public void generateC(ICodeListingBase codeListing, IMscAlignedData alignedData, String workDir, IMakeFileGeneratorB makefileGenerator)
	{
		if (workDir == null)
			workDir = "." + File.separator;
		else if (!workDir.endsWith(File.separator))
			workDir += File.separator;
		
		// Only C listings can be built; any other type is rejected with an
		// InternalCompilerException, which this method does not catch.
		if (codeListing instanceof ICCodeListing)
		{
			ICCodeListing listing = (ICCodeListing)codeListing;
			writeCCode(listing, workDir);
			// The listing is registered after its source is written, even when that write failed
			// and only added an error.
			makefileGenerator.add(listing);
		}
		else
			throw new InternalCompilerException("Wrong type of ICodeListingBase");
	}
	
	@Override
	public IMscPouCodeResult getPouCodeResults(
		ICodeListingBase codeListing,
		IMscAlignedData alignedData,
		String workDir)
	{
		// normalize the work directory path
		if (workDir == null)
			workDir = "." + File.separator;
		else if (!workDir.endsWith(File.separator))
		workDir += File.separator;
		
		if (!(codeListing instanceof ICCodeListing))
			throw new InternalCompilerException("Wrong type of ICodeListingBase");
		ICCodeListing listing = (ICCodeListing)codeListing;
		
		// write Intel-Hex
		String intelHex = this.generateIntelHex(listing, workDir);
		
		// get codeAccessID from the listing
		String codeAccessID = this.getCodeAccessId(listing);
		
		// return result
		IMscPouCodeResult pouCode;
		// The error list is shared with the earlier steps, so a single failed header or source
		// write also turns this POU into an error result.
		if (this.getErrors().size() != 0)
		{
			pouCode = new MscPouCodeError(this.getErrors());
		}
		else
		{
			MscPouCode mscPouCode = new MscPouCode();
			mscPouCode.setBinaryCode(intelHex);
			mscPouCode.setSystemFunctionList(this.systemFunctions);
			mscPouCode.setCodeAccessID(codeAccessID);
			// Stack usage is read only on the success path, after generateBinaryCode has run.
			mscPouCode.setStackUsage(getStackUsage(codeListing, workDir));
			
			pouCode = mscPouCode;
		}
		
		// These fields are set on both the error and the success result.
		pouCode.setTarget(this.getTarget());
		pouCode.setCodeType(codeListing.getCodeType());
		pouCode.setPouType(codeListing.getPouType());
		pouCode.setPouName(codeListing.getPouName());
		
		return pouCode;
	}
	
	
	/**
	 * An existing path is accepted; mkdirs also creates missing parent directories, and its
	 * failure is the only error raised here.
	 */
	private void ensureDirectory(String dirName) throws InternalCompilerBackendException
	{
		File dir = new File(dirName);
		if (!dir.exists())
		{
			if (!dir.mkdirs())
				throw new InternalCompilerBackendException("AElfCodeGeneratorBase: Cannot create directory " + dir.getAbsolutePath());
		}
	}
	
	
	private void writeHeaderFiles(String dirName, IMscAlignedData alignedData)
	{
		// Get alligned Data to look at header-stuff.
		IBackendInstanceTemplateList allTemps = new BackendInstanceTemplateList<IInstanceTemplate>(ETemplateListType.UNCLASSIFIED_TEMPLATE_LIST);
		// The four template groups are merged into one unclassified list, so header files from
		// each of them are collected in a single pass.
		allTemps.mergeWithList(alignedData.getDefaultTemplates());
		allTemps.mergeWithList(alignedData.getGlobalTemplates());
		allTemps.mergeWithList(alignedData.getProductions());
		allTemps.mergeWithList(alignedData.getConsumptions());
		
		// Check alligned Data and write header file(s).
		for(IInstanceTemplate instanceTempl : (Collection<IInstanceTemplate>)(Collection)allTemps.getElements())
		{
			// Templates whose header list is null are skipped.
			if(instanceTempl.getHeaderFiles() != null)
			{
				for(IInstanceHeaderFile headerFile : (ArrayList<IInstanceHeaderFile>)(ArrayList)instanceTempl.getHeaderFiles())
				{
					try
					{
						// Each header is written as <name>.h in the work directory; a failure is
						// recorded and the loop continues, so later headers are still written.
						writeFile(dirName + headerFile.getFileName() + ".h", headerFile.getFileContent());
					}
					catch (IOException e)
					{
						this.addError(e);
					}
				}
			}
		}
	}
	
	
	private void writeCommonHeaders(String dirName)
	{
		// Write standard header files to the DirectoryPath
		// -> common_define.h
		// -> iec_basictypes.h
		// -> ircr.h
		// -> systemfunctions.h
		try
		{
			// All four writes share one try, so the first failing write records its error and the
			// remaining common headers are not written.
			writeFile(dirName + "common_define.h", CHeaderStringsB.getCommonDefine());
			writeFile(dirName + "iec_basictypes.h", CHeaderStringsB.getIecBasictypes());
			writeFile(dirName + "ircr.h", CHeaderStringsB.getIlcr());
			writeFile(dirName + "systemfunctions.h", CHeaderStringsB.getSystemfunctions());
		}
		catch (IOException e)
		{
			this.addError(e);
		}
	}
	
	
	private void writeCCode(ICCodeListing listing, String workDir)
	{
		String fileName = workDir + listing.getPouName() + ".c";
		// Makes an existing read-only file writable so it can be overwritten; for a file that does
		// not exist yet this has no effect.
		new File(fileName).setWritable(true);
		
		try
		{
			writeFile(fileName, listing.getCCode());
		}
		catch (IOException e)
		{
			this.addError(e);
		}
	}
	
	
	private String generateIntelHex(ICCodeListing listing, String workDir)
	{
		// Stays empty when the build step throws an IOException; that error then makes
		// getPouCodeResults return an error result.
		String intelHex = "";
		
		try
		{
			// generate code
			this.generateBinaryCode(listing, workDir);

			// Set Binary-String to container.
			intelHex = Hex2IntelConv.makeIntelHexString(this.hexData, false);
			
			// logging (if enabled)
			if (AElfCodeGeneratorBase.logger.isDebugEnabled())
			{
				this.logGeneratedCode(listing, this.hexData);
			}
		}
		catch (IOException e)
		{
			this.addError(e);
		}
		
		return intelHex;
	}
	
	
	private String getCodeAccessId(ICCodeListing listing)
	{
		return listing.getCodeAccessID();
	}
	
	
	private void logGeneratedCode(ICCodeListing listing, List<Integer> hexData)
	{
		StringBuilder binaryString = new StringBuilder();
		binaryString.append(String.format("Generated code of %s:", listing.getPouName()));
		// Builds e.g. "Generated code of P: 0x0a, 0xff" for bytes 10 and 255; the comma after the
		// last byte is removed by deleteCharAt.
		for (Integer hex : hexData)
		{
			binaryString.append(String.format(" 0x%02x,", hex));
		}
		binaryString.deleteCharAt(binaryString.length() - 1);
		AElfCodeGeneratorBase.logger.debug(binaryString);
	}
	
	
	private static void writeFile(String name, String content) throws IOException
	{
		File file = new File(name);
		file.setWritable(true);
		
		FileWriter writer = null;
		try
		{
			// FileWriter truncates an existing file and encodes the text with the platform default
			// charset.
			writer = new FileWriter(file);
			writer.write(content);
			writer.flush();
		}
		finally
		{
			// Closing in finally releases the file handle even when writing fails; the IOException
			// still propagates to the caller.
			if (writer != null)
				writer.close();
		}
	}
	
	
	protected void resetState()
	{
		// Only the build results are cleared; the collected errors are left in the inherited list.
		this.systemFunctions = null;
		this.hexData = null;
	}
	
	
	/**
	 * Read the compiled binary code and its system function list.
	 * @param listing
	 * @param workDir
	 * @throws IOException - if the compiled code cannot be read; it is
	 * 			collected as an error
	 */
	protected abstract void generateBinaryCode(ICCodeListing listing, String workDir) throws IOException;
	
	
	/**
	 * Called from getPouCodeResults only for successful builds, after generateBinaryCode has run
	 * for the same work directory.
	 */
	protected abstract long getStackUsage(ICodeListingBase codeListing, String workDir);
}
