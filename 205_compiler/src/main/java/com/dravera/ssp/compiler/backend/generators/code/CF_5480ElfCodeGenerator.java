/*
 * ELF code generator for the cf5480_elf target that compiles nothing itself: it reads the object
 * file built for a POU and extracts what getPouCodeResults needs. generateBinaryFile opens <POU
 * name>.o through M68k_32File and copies its binary data into intelBytes. It then turns each
 * relocation entry into a SystemFunctionEntry that records the offset, the addend, and an
 * algorithm id derived from the relocation type.
 */
package com.dravera.ssp.compiler.backend.generators.code;

import com.dravera.ssp.compiler.backend.model.elf.arch32.Elf32RelaEntry;
import com.dravera.ssp.compiler.backend.model.elf.arch32.Elf32RelocationTable;
import com.dravera.ssp.compiler.backend.model.elf.core.ElfBinaryData;
import com.dravera.ssp.compiler.backend.model.elf.m68k_32.M68k_32File;
import com.dravera.ssp.compiler.backend.model.elf.m68k_32.M68k_RelocationTypes;
import com.dravera.ssp.compiler.backend.model.mcode.SystemFunctionList;
import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionList;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.SystemFunction;
import com.dravera.ssp.compiler.common.model.mcode.SystemFunctionEntry;
import com.dravera.ssp.compiler.constants.EBackendTypes;
import com.dravera.ssp.compiler.constants.ESystemFunctionList;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CF_5480ElfCodeGenerator extends AElfCodeGeneratorBase
{	
	public CF_5480ElfCodeGenerator()
	{
		super(EBackendTypes.cf5480_elf);
	}
	
	@Override
	protected void generateBinaryFile(ICCodeListing c, String targetPath) throws IOException
	{
		// Open the object file
		M68k_32File sourceFile = writeCFile(c, targetPath);
		
		// Read binary from binary file
		intelBytes = readBinaryData(sourceFile);
		
		// relocation entries needs to be analyzed
		systemFunctions = buildSystemFunctionList(sourceFile, intelBytes);
	}

	/**
	 * Only opens <POU name>.o, the object the makefile built from <POU name>.c (the name as the
	 * sources have it, which a case-sensitive file system tells apart). Nothing is written here.
	 */
	private M68k_32File writeCFile(ICCodeListing c, String targetPath) throws IOException
	{
		String binaryFileName = targetPath + File.separator + c.getPouName() + ".o";
		
		M68k_32File sourceFile = new M68k_32File(binaryFileName);
		return sourceFile;
	}
	
	private List<Integer> readBinaryData(M68k_32File elfSourceFile) throws IOException
	{
		ElfBinaryData elfBinaryData = elfSourceFile.getBinaryData();
		// Copying into a new ArrayList means later changes to intelBytes do not touch the ELF
		// model's data.
		List<Integer> code = new ArrayList<Integer>(elfBinaryData);
		return code;
	}
	
	private ISystemFunctionList buildSystemFunctionList(M68k_32File sourceFile, List<Integer> intelBytes) throws IOException
	{
		Elf32RelocationTable relocationTable = sourceFile.getRelocationTable();
		ISystemFunctionList systemFunctionList = new SystemFunctionList();
		
		// With no relocation table the result is an empty list, not null.
		if (relocationTable != null)
		{
			for (int i=0; i<relocationTable.size(); i++)
			{
				Elf32RelaEntry relaEntry = (Elf32RelaEntry) relocationTable.get(i);

				int type = relaEntry.getType();
				int offset = relaEntry.getOffset();
				// Reads the four bytes at the relocation offset; for example, offset 16 reads
				// bytes 16 to 19. An offset within three bytes of the end throws
				// IndexOutOfBoundsException.
				byte[] placeholder = new byte[4];
				placeholder[0] = intelBytes.get(offset).byteValue();
				placeholder[1] = intelBytes.get(offset+1).byteValue();
				placeholder[2] = intelBytes.get(offset+2).byteValue();
				placeholder[3] = intelBytes.get(offset+3).byteValue();
				
				// Symbols are matched by enum constant name after upper-casing, so "xyz" looks up
				// XYZ. An unknown name makes valueOf throw IllegalArgumentException.
				// generateIntelHex catches only IOException, so this passes through and becomes an
				// error result in generateCode.
				ESystemFunctionList systemFunctionId = ESystemFunctionList.valueOf(relaEntry.getSymbolName().toUpperCase());
				SystemFunction systemFunction = new SystemFunction(systemFunctionId);
				SystemFunctionEntry systemFunctionEntry = new SystemFunctionEntry(systemFunction);
				systemFunctionEntry.setOffset(offset);
				systemFunctionEntry.setAddendum(relaEntry.getAddend());
				// The M68k relocation type is mapped to an algorithm, and only that algorithm's id
				// is stored in the entry.
				systemFunctionEntry.setAlgorithm(M68k_RelocationTypes.getAlgorithm(type).getId());

				systemFunctionList.add(systemFunctionEntry);
			}
		}

		return systemFunctionList;
	}
}
