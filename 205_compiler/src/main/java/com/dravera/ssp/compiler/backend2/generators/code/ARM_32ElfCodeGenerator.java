/*
 * Reads the compiled ARM 32-bit ELF object of a POU and extracts its code bytes, its calls to
 * system functions and its stack usage. generateBinaryCode parses the POU's .o file from the work
 * directory and copies its binary data into hexData. It then turns each relocation entry into a
 * system function entry with a patch algorithm and an addend, taken either from the relocation
 * kind or from the instruction bytes. getStackUsage reads the matching .su file. Unknown function
 * names, unhandled relocation types and malformed stack files end in exceptions.
 */
package com.dravera.ssp.compiler.backend2.generators.code;

import com.dravera.ssp.compiler.backend.model.mcode.SystemFunctionList;
import com.dravera.ssp.compiler.backend.model.elf.arch32.Elf32RelEntry;
import com.dravera.ssp.compiler.backend.model.elf.arch32.Elf32RelocationTable;
import com.dravera.ssp.compiler.backend2.model.elf.arm32.ARM_32File;
import com.dravera.ssp.compiler.backend2.model.elf.arm32.ARM_32RelocationTypes;
import com.dravera.ssp.compiler.backend.model.elf.core.EElfAlgorithmTypes;
import com.dravera.ssp.compiler.backend.model.elf.core.ElfBinaryData;
import com.dravera.ssp.compiler.backend.model.elf.util.Endianess;
import com.dravera.ssp.compiler.backend.model.elf.util.EndianessType;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;
import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionList;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.SystemFunction;
import com.dravera.ssp.compiler.common.model.mcode.SystemFunctionEntry;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;
import com.dravera.ssp.compiler.constants.ESystemFunctionList;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * {@link IPouCodeGenerator} implementation for ARM 32 bit architecture using
 * ELF.
 */
public class ARM_32ElfCodeGenerator extends AElfCodeGeneratorBase
{
	public ARM_32ElfCodeGenerator()
	{
		super(ECpuArchitecture.arm_32_elf);
	}
	
	
	@Override
	protected void generateBinaryCode(ICCodeListing listing, String workDir) throws IOException
	{
		// The listing's C code is not used here; the object file is located by the POU name, so it
		// must already have been compiled into the work directory.
		ARM_32File elf = this.writeCCode(listing, workDir);
		this.hexData = readBinaryData(elf);
		// Needs hexData filled first, because call addends are read from the code bytes.
		this.systemFunctions = this.buildSystemFunctionList(elf, this.hexData);
	}
	
	
	private ARM_32File writeCCode(ICCodeListing listing, String workdir) throws IOException
	{
		// The POU name is lower-cased, e.g. POU "Motor" maps to motor.o.
		String tempName = workdir + File.separator + listing.getPouName().toLowerCase() + ".o";
		return new ARM_32File(tempName);
	}
	
	
	/**
	 * Create a list of the binary data of the given elf file
	 * @param elf - parsed ARM-32 elf file
	 * @return list of data
	 */
	private List<Integer> readBinaryData(ARM_32File elf) throws IOException
	{
		ElfBinaryData buff = elf.getBinaryData();
		// The ArrayList constructor copies the elements into a new list, which becomes hexData.
		return new ArrayList<Integer>(buff);
	}
	
	
	private ISystemFunctionList buildSystemFunctionList(ARM_32File elf, List<Integer> binaryData) throws IOException
	{
		Elf32RelocationTable rt = elf.getRelocationTable();
		ISystemFunctionList functions = new SystemFunctionList();
		// An object without a relocation table yields an empty list, meaning there are no system
		// function calls to patch.
		if (rt != null)
		{
			for (Elf32RelEntry entry : rt)
			{
				int relType = entry.getType();
				int offset = entry.getOffset();
				
				String sysFuncName = entry.getSymbolName();
				
				ESystemFunctionList fcn = null;
				
				// special cases: aeabi math functions appear in the elf 
				// file as usual system function calls to "__aeabi_..." but the
				// expected names in ESystemFunctionList are different
				if (sysFuncName.equals("__aeabi_idiv"))
				{
					fcn = ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_S32_AEABI_IDIV;
				}
				else if (sysFuncName.equals("__aeabi_uidiv"))
				{
					fcn = ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32_AEABI_UIDIV;
				}
				else if (sysFuncName.equals("__aeabi_idivmod"))
				{
					fcn = ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_S64_AEABI_IDIVMOD;
				}
				else if (sysFuncName.equals("__aeabi_uidivmod"))
				{
					fcn = ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U64_AEABI_UIDIVMOD;
				}
				else
				{
					// Any other symbol must be an enum constant name after upper-casing; otherwise
					// valueOf throws IllegalArgumentException, which is not caught here.
					fcn = ESystemFunctionList.valueOf(sysFuncName.toUpperCase());
				}
				
				SystemFunction sysFunction = new SystemFunction(fcn);
				SystemFunctionEntry systemFunctionEntry = new SystemFunctionEntry(sysFunction);
				systemFunctionEntry.setOffset(offset);
				
				// Maps the ELF relocation type to the algorithm stored with the entry; an unmapped
				// type aborts the whole list.
				EElfAlgorithmTypes algo = ARM_32RelocationTypes.getAlgorithm(relType);
				
				if (algo != null)
				{
					int addend = 0;
					if (algo == EElfAlgorithmTypes.R_ARM_MOVT_ABS || algo == EElfAlgorithmTypes.R_ARM_MOVW_ABS_NC)
					{
						// for movt_abs and movw_abs_nc entries, addend is part
						// of instruction
						addend = 0;
					}
					else if (algo == EElfAlgorithmTypes.R_ARM_CALL || algo == EElfAlgorithmTypes.R_ARM_JMP24)
					{
						// The 24-bit immediate of a call or branch is the low three bytes of the
						// little-endian instruction word, each list element holding one code byte.
						byte[] asmBuffer = new byte[4];
						asmBuffer[0] = binaryData.get(offset).byteValue();
						asmBuffer[1] = binaryData.get(offset + 1).byteValue();
						asmBuffer[2] = binaryData.get(offset + 2).byteValue();
						
						// sign extension
						if (asmBuffer[2] < 0)
						{
							// Byte 2 carries the sign of the 24-bit field, so it is spread into
							// the top byte: bytes fe ff ff become fe ff ff ff, read as -2, while
							// 10 00 00 reads as 16.
							asmBuffer[3] = (byte)0xff;
						}
						else
						{
							asmBuffer[3] = 0;
						}
						
						addend = Endianess.toInteger(asmBuffer, 0, EndianessType.LittleEndian);
					}
					else
					{
						// Only the four handled ARM relocations are accepted; any other mapped
						// algorithm stops the build with an unchecked exception.
						throw new RuntimeException("unsupported relocation in ARM_ELF target");
					}
					
					// The entry is added only after both the algorithm id and the addend are
					// known.
					systemFunctionEntry.setAlgorithm(algo.getId());
					systemFunctionEntry.setAddendum(addend);
					functions.add(systemFunctionEntry);
				}
				else
				{
					// no algorithm found for relocation type
					throw new InternalCompilerException("Could not find algorithm type.");
				}
			}
		}
		
		return functions;
	}
	
	
	@Override
	protected long getStackUsage(ICodeListingBase codeListing, String workDir)
	{
		long stackUsage = 0;
		// The stack usage file sits in the same directory as the object and uses the same
		// lower-cased POU name with the .su extension.
		String filename = workDir + File.separator + codeListing.getPouName().toLowerCase() + ".su";
		
		FileReader fr = null;
		try
		{
			File file = new File(filename);
			
			fr = new FileReader(file);
			BufferedReader reader = new BufferedReader(fr);
			String line = reader.readLine();
			
			if (line == null)
				throw new InternalCompilerException("Could not read line from file.");
			
			// The first line must have exactly three tab-separated fields and the second is the
			// stack size, e.g. fields x, 48 and y give 48.
			String[] splitted = line.split("\t");
			
			if(splitted == null || splitted.length != 3)
			{
				reader.close();
				throw new InternalCompilerException("Stack usage has different format than expected for POU \"" + codeListing.getPouName() + "\"!");
			}
			
			// A non-numeric field throws NumberFormatException, which the catch clauses below do
			// not handle.
			stackUsage = Long.valueOf(splitted[1]);
			reader.close();
		}
		catch (FileNotFoundException e)
		{
			// A missing file is reported separately from other read errors; both become
			// InternalCompilerExceptions, which this method does not declare.
			throw new InternalCompilerException("Could not find stack usage file for POU \"" + codeListing.getPouName() + "\"!");
		}
		catch (IOException e)
		{
			throw new InternalCompilerException("Could not read stack usage file for POU \"" + codeListing.getPouName() + "\"!");
		}
		finally
		{
			try
			{
				// Closes the underlying reader on every path, including after the exceptions
				// thrown above.
				if (fr != null)
					fr.close();
			}
			catch (IOException e)
			{
				throw new InternalCompilerException("Could not read stack usage file for POU \"" + codeListing.getPouName() + "\"!");
			}
		}
		
		return stackUsage;
	}
}
