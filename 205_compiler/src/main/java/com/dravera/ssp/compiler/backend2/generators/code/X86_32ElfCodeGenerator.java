/*
 * Loads a POU's object file for the x86_32 ELF target and copies its bytes into hexData. It then
 * maps each relocation onto a system function entry with an offset, an algorithm id and an addend.
 * These relocations carry no addend field, so the addend is read from the four code bytes at the
 * relocation offset as a little-endian integer. Stack usage is reported as zero.
 */
package com.dravera.ssp.compiler.backend2.generators.code;

import com.dravera.ssp.compiler.backend.model.mcode.SystemFunctionList;
import com.dravera.ssp.compiler.backend.model.elf.arch32.Elf32RelEntry;
import com.dravera.ssp.compiler.backend.model.elf.arch32.Elf32RelocationTable;
import com.dravera.ssp.compiler.backend.model.elf.core.EElfAlgorithmTypes;
import com.dravera.ssp.compiler.backend.model.elf.core.ElfBinaryData;
import com.dravera.ssp.compiler.backend.model.elf.util.Endianess;
import com.dravera.ssp.compiler.backend.model.elf.util.EndianessType;
import com.dravera.ssp.compiler.backend.model.elf.x86_32.X86_32File;
import com.dravera.ssp.compiler.backend.model.elf.x86_32.X86_32RelocationTypes;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;
import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionList;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.SystemFunction;
import com.dravera.ssp.compiler.common.model.mcode.SystemFunctionEntry;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;
import com.dravera.ssp.compiler.constants.ESystemFunctionList;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class X86_32ElfCodeGenerator extends AElfCodeGeneratorBase {

	
	public X86_32ElfCodeGenerator() {
		super(ECpuArchitecture.x86_32_elf);
		
	}
	
	@Override
	protected void generateBinaryCode(ICCodeListing cCodeListing, String sspLibPath) throws IOException {
		X86_32File elf = writeCCode(cCodeListing, sspLibPath);
		hexData = readBinaryData(elf);
		systemFunctions = readRelocations(elf, hexData);
	}

	private X86_32File writeCCode(ICCodeListing cCodeListing, String sspLibPath) throws IOException {
		// Loads `<lib>/<pou in lower case>.o`.
		String path = sspLibPath + File.separator + cCodeListing.getPouName().toLowerCase() + ".o";
		X86_32File elf = new X86_32File(path);
		return elf;
	}

	private List<Integer> readBinaryData(X86_32File elf) throws IOException {
		ElfBinaryData byteData = elf.getBinaryData(); 
		// A copy of the ELF bytes; readRelocations reads the addends from it.
		List<Integer> data = new ArrayList<Integer>(byteData);
		return data;
	}

	private ISystemFunctionList readRelocations(X86_32File elf32File, List<Integer> byteData) throws IOException {
		Elf32RelocationTable relocationTable = elf32File.getRelocationTable();
		ISystemFunctionList systemFunctions = new SystemFunctionList();
		// A missing relocation table gives an empty list.
		if(relocationTable != null){
			// Entries are iterated as Elf32RelEntry, which has no addend of its own.
			for (Elf32RelEntry relocationEntry : relocationTable) {
				int type = relocationEntry.getType();
				int offset = relocationEntry.getOffset();
				byte[] tmp = new byte[4];
				tmp[0] = byteData.get(offset).byteValue();
				tmp[1] = byteData.get(offset+1).byteValue();
				tmp[2] = byteData.get(offset+2).byteValue();
				tmp[3] = byteData.get(offset+3).byteValue();
				// Example: bytes FC FF FF FF give 0xFFFFFFFC, so the addend is -4. The offset must
				// leave four bytes in the data, or the reads above throw.
				int addendum = Endianess.toInteger(tmp, 0, EndianessType.LittleEndian);
				// The symbol must name an ESystemFunctionList constant after upper-casing;
				// otherwise valueOf throws IllegalArgumentException.
				ESystemFunctionList name = ESystemFunctionList.valueOf(relocationEntry.getSymbolName().toUpperCase());
				// Here the entry wraps a SystemFunction object rather than the enum value
				// directly.
				SystemFunction sf = new SystemFunction(name);
				SystemFunctionEntry sfe = new SystemFunctionEntry(sf);
				sfe.setOffset(offset);
				sfe.setAddendum(addendum);
				EElfAlgorithmTypes algorithm = X86_32RelocationTypes.getAlgorithm(type);
				if (algorithm != null)
				{
				    sfe.setAlgorithm(algorithm.getId());
				}
				else
				{
					// An unmapped type aborts the scan, and the entries already collected are
					// discarded with the local list.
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
		// stack usage is not determined for this architecture
		return 0;
	}
}
