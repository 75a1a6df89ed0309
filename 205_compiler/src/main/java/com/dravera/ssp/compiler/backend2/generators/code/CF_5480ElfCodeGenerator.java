/*
 * Turns a POU's prebuilt object file for the cf5480 ELF target into the data the base generator
 * works with. generateBinaryCode loads `<lib>/<pou in lower case>.o` and copies its binary data
 * into hexData. It then scans the relocation table against that same copy to fill systemFunctions.
 * Each relocation becomes a system function entry carrying its offset, its addend and an algorithm
 * id mapped through M68k_RelocationTypes. getStackUsage separately reads the POU's `.su` file and
 * returns the size found in its first line.
 */
package com.dravera.ssp.compiler.backend2.generators.code;

import com.dravera.ssp.compiler.backend.model.mcode.SystemFunctionList;
import com.dravera.ssp.compiler.backend.model.elf.arch32.Elf32RelaEntry;
import com.dravera.ssp.compiler.backend.model.elf.arch32.Elf32RelocationTable;
import com.dravera.ssp.compiler.backend.model.elf.core.EElfAlgorithmTypes;
import com.dravera.ssp.compiler.backend.model.elf.core.ElfBinaryData;
import com.dravera.ssp.compiler.backend.model.elf.m68k_32.M68k_32File;
import com.dravera.ssp.compiler.backend.model.elf.m68k_32.M68k_RelocationTypes;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;
import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionList;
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

public class CF_5480ElfCodeGenerator extends AElfCodeGeneratorBase {


	public CF_5480ElfCodeGenerator() {
		super(ECpuArchitecture.cf5480_elf);
		
	}

	@Override
	protected void generateBinaryCode(ICCodeListing cCodeListing, String sspLibPath) throws IOException {
		// The order is fixed: hexData is filled first because readRelocations reads the relocated
		// words from it.
		M68k_32File elf = writeCCode(cCodeListing, sspLibPath);
		hexData = readBinaryData(elf);
		systemFunctions = readRelocations(elf, hexData);
	}

	private M68k_32File writeCCode(ICCodeListing cCodeListing, String sspLibPath) throws IOException {
		// The POU name is lower-cased, so POU "Main" loads lib/main.o from the library directory.
		String path = sspLibPath + File.separator + cCodeListing.getPouName().toLowerCase() + ".o";
		M68k_32File elf = new M68k_32File(path);
		return elf;
	}

	private List<Integer> readBinaryData(M68k_32File elf) throws IOException {
		ElfBinaryData byteData = elf.getBinaryData(); 
		// Copies the bytes into a new ArrayList, so later edits to the list do not reach the ELF
		// model.
		List<Integer> data = new ArrayList<Integer>(byteData);
		return data;
	}

	private ISystemFunctionList readRelocations(M68k_32File elf32File, List<Integer> byteData) throws IOException {
		Elf32RelocationTable relocationTable = elf32File.getRelocationTable();
		ISystemFunctionList systemFunctions = new SystemFunctionList();
		// A missing relocation table yields an empty list, not null.
		if(relocationTable != null){
			for (int i = 0; i < relocationTable.size(); i++) {
				// A non-Rela entry in the table would throw ClassCastException here.
				Elf32RelaEntry relocationEntry = (Elf32RelaEntry) relocationTable.get(i);
				int type = relocationEntry.getType();
				int offset = relocationEntry.getOffset();
				byte[] tmp = new byte[4];
				// These reads need offset through offset+3 to lie inside the binary data;
				// otherwise get throws IndexOutOfBoundsException.
				tmp[0] = byteData.get(offset).byteValue();
				tmp[1] = byteData.get(offset+1).byteValue();
				tmp[2] = byteData.get(offset+2).byteValue();
				tmp[3] = byteData.get(offset+3).byteValue();
				// The symbol must match an ESystemFunctionList constant after upper-casing, so
				// symbol "foo" needs constant FOO; any other symbol makes valueOf throw
				// IllegalArgumentException.
				ESystemFunctionList name = ESystemFunctionList.valueOf(relocationEntry.getSymbolName().toUpperCase());
				SystemFunctionEntry sfe = new SystemFunctionEntry(name);
				sfe.setOffset(offset);
				// The addend is taken from the relocation entry itself, not from the code bytes.
				sfe.setAddendum(relocationEntry.getAddend());
				EElfAlgorithmTypes elfAlgorithmType = M68k_RelocationTypes.getAlgorithm(type);
				// An unmapped relocation type aborts the whole scan, and the entries collected so
				// far are lost with the local list.
				if (elfAlgorithmType != null)
				{
				    sfe.setAlgorithm(elfAlgorithmType.getId());
				}
				else
				{
				    throw new InternalCompilerException("Could not find algorithm type.");
				}
				systemFunctions.add(sfe);
			}
		}
		return systemFunctions;
	}

	@Override
	protected long getStackUsage(ICodeListingBase pouCodeListing, String sspLibPath)
	{
		long result;
		// Reads `<lib>/<pou in lower case>.su`; only its first line is used.
		String path = sspLibPath + File.separator + pouCodeListing.getPouName().toLowerCase() + ".su";
		FileReader fr = null;
		try
		{
			File f = new File(path);
			fr = new FileReader(f);
			BufferedReader br = new BufferedReader(fr);
			String line = br.readLine();
			if (line != null)
			{
				// the line holds three tab separated fields, the second one is the stack size
				String[] splitedString = line.split("\t");
				// Example: "x\t48\ty" splits into three fields and gives 48. Two or four fields
				// fail here, and a non-numeric second field fails with NumberFormatException from
				// Long.valueOf.
				if (splitedString != null && splitedString.length == 3)
				{
					result = Long.valueOf(splitedString[1]);
				}
				else
				{
					// Closed here because the throw skips the close further down; the finally
					// block still closes fr.
					br.close();
					throw new InternalCompilerException("Stack usage has different format than expected for POU \"" + pouCodeListing.getPouName() + "\"!");
				}
			}
			else
			{
				// An empty file ends up here.
				throw new InternalCompilerException("Could not read line from file.");
			}
			br.close();
		}
		catch (FileNotFoundException e)
		{
			throw new InternalCompilerException("Could not find stack usage file for POU \"" + pouCodeListing.getPouName() + "\"!");
		}
		catch (IOException e)
		{
			throw new InternalCompilerException("Could not read stack usage file for POU \"" + pouCodeListing.getPouName() + "\"!");
		}
		finally
		{
			// Runs on every path, including the exceptions thrown above, so the file is closed
			// even when reading fails.
			try
			{
				if (fr != null)
				{
					fr.close();
				}
			}
			catch (IOException e)
			{
				throw new InternalCompilerException("Could not read stack usage file for POU \"" + pouCodeListing.getPouName() + "\"!");
			}
		}

		return result;
	}
}
