/*
 * Loads a POU's object file for the ppc5200B ELF target, copies its bytes into hexData and turns
 * its relocation table into system function entries, as the cf5480 generator does, with two extra
 * steps. While scanning, each low-half relocation also rewrites the byte two positions before its
 * offset. Because readRelocations receives hexData itself, that rewrite lands in hexData. After
 * the scan, a high-half relocation immediately followed by a low-half one collapses into a single
 * entry with algorithm 0. Stack usage is reported as zero.
 */
package com.dravera.ssp.compiler.backend2.generators.code;

import com.dravera.ssp.compiler.backend.model.mcode.SystemFunctionList;
import com.dravera.ssp.compiler.backend.model.elf.arch32.Elf32RelaEntry;
import com.dravera.ssp.compiler.backend.model.elf.arch32.Elf32RelocationTable;
import com.dravera.ssp.compiler.backend.model.elf.core.EElfAlgorithmTypes;
import com.dravera.ssp.compiler.backend.model.elf.core.ElfBinaryData;
import com.dravera.ssp.compiler.backend.model.elf.ppc_32.PPC_5200BFile;
import com.dravera.ssp.compiler.backend.model.elf.ppc_32.PPC_RelocationTypes;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;
import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunction;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionEntry;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionList;
import com.dravera.ssp.compiler.common.model.mcode.SystemFunctionEntry;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;
import com.dravera.ssp.compiler.constants.ESystemFunctionList;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PPC_5200BElfCodeGenerator extends AElfCodeGeneratorBase {

    

	public PPC_5200BElfCodeGenerator() {
		super(ECpuArchitecture.ppc5200B_elf);

	}

	@Override
	protected void generateBinaryCode(ICCodeListing cCodeListing, String sspLibPath) throws IOException {
		PPC_5200BFile elf = writeCCode(cCodeListing, sspLibPath);
		hexData = readBinaryData(elf);
		systemFunctions = readRelocations(elf, hexData);
	}

	private PPC_5200BFile writeCCode(ICCodeListing cCodeListing, String sspLibPath) throws IOException {
		// The POU name keeps its case here, so POU "Main" loads lib/Main.o.
		String path = sspLibPath + File.separator + cCodeListing.getPouName() + ".o";
		PPC_5200BFile elf = new PPC_5200BFile(path);
		return elf;
	}

	List<Integer> readBinaryData(PPC_5200BFile elf) throws IOException {
        ElfBinaryData tmp = elf.getBinaryData();
        // This copy is the list patched later in readRelocations; the ELF model's own data is left
        // unchanged.
        List<Integer> byteDataCopy = new ArrayList<Integer>(tmp);
        return byteDataCopy;
    }

    private ISystemFunctionList readRelocations(PPC_5200BFile elf32File, List<Integer> byteData) throws IOException {
		Elf32RelocationTable relocationTable = elf32File.getRelocationTable();
		ISystemFunctionList systemFunctions = new SystemFunctionList();
		if(relocationTable != null){
			for (int i = 0; i < relocationTable.size(); i++) {
				Elf32RelaEntry relocationEntry = (Elf32RelaEntry) relocationTable.get(i);
				int type = relocationEntry.getType();
				int offset = relocationEntry.getOffset();
				byte[] tmp = new byte[4];
				// These reads need offset+3 to lie within the data; otherwise get throws
				// IndexOutOfBoundsException.
				tmp[0] = byteData.get(offset).byteValue();
				tmp[1] = byteData.get(offset+1).byteValue();
				tmp[2] = byteData.get(offset+2).byteValue();
				tmp[3] = byteData.get(offset+3).byteValue();
				// A symbol with no matching ESystemFunctionList constant makes valueOf throw
				// IllegalArgumentException.
				ESystemFunctionList name = ESystemFunctionList.valueOf(relocationEntry.getSymbolName().toUpperCase());
				SystemFunctionEntry sfe = new SystemFunctionEntry(name);
				sfe.setOffset(offset);
				sfe.setAddendum(relocationEntry.getAddend());
				EElfAlgorithmTypes elfAlgorithmType = PPC_RelocationTypes.getAlgorithm(type);
				if (elfAlgorithmType != null)
				{
				    sfe.setAlgorithm(elfAlgorithmType.getId());
				}
				else
				{
				    throw new InternalCompilerException("Could not find algorithm type.");
				}
				// Overwrite the byte two before a low-half relocation, keeping only its lowest two bits
				if (sfe.getAlgorithm() == EElfAlgorithmTypes.R_PPC_ADDR16_LO.getId())
				{
					// Needs offset >= 2. Example: a byte 0x39 keeps 0x39 & 3 = 1 and becomes 0x61;
					// the edit goes straight into the caller's hexData.
					int value = byteData.get(offset - 2);
					value = value & 3;
					value = value | 0x60;
					byteData.set(offset - 2, value);
				}
				
				systemFunctions.add(sfe);
			}

			// Merge each high-half relocation directly followed by a low-half one into a single entry
			ISystemFunctionList newSfl = new SystemFunctionList();
			for (int i = 0; i < systemFunctions.size(); i++)
			{
				ISystemFunctionEntry currentSystemFunctionEntry = systemFunctions.get(i);
				// The last entry has no successor, so it can only be copied as it is.
				ISystemFunctionEntry nextSystemFunctionEntry = i + 1 < systemFunctions.size() ? systemFunctions.get(i + 1) : null;

				// Pairing depends on table order: only an HA entry directly followed by an LO
				// entry merges, and a lone HA or LO entry keeps its own algorithm.
				if (currentSystemFunctionEntry.getAlgorithm() == EElfAlgorithmTypes.R_PPC_ADDR16_HA.getId() 
						&& nextSystemFunctionEntry != null
						&& nextSystemFunctionEntry.getAlgorithm() == EElfAlgorithmTypes.R_PPC_ADDR16_LO.getId())
				{
					ISystemFunction sf = currentSystemFunctionEntry.getSystemFunction();
					// The merged entry takes the HA entry's function, offset and addend; the LO
					// entry's offset and addend are dropped.
					ISystemFunctionEntry se = new SystemFunctionEntry(sf);
					se.setOffset(currentSystemFunctionEntry.getOffset());
					se.setAddendum(currentSystemFunctionEntry.getAddendum());
					se.setAlgorithm(0);
					newSfl.add(se);
					// Skips the LO entry just consumed. Example: [HA@16, LO@20, X] becomes
					// [merged@16 with algorithm 0, X].
					i++;
				}
				else
				{
					newSfl.add(currentSystemFunctionEntry);
				}
			}
			systemFunctions = newSfl;
		}
		return systemFunctions;
	}

	@Override
	protected long getStackUsage(ICodeListingBase pouCodeListing, String sspLibPath) {
		// stack usage is not determined for this architecture
		return 0;
	}

}
