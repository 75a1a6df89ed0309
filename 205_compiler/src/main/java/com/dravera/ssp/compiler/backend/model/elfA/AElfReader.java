/*
 * Provides shared helpers for reading ELF object files on three 32-bit targets. They map a
 * relocation entry to an algorithm per CPU architecture, map a relocated symbol name to a system
 * function id, and, for PowerPC, append call stubs to the code bytes and redirect calls into them.
 * PouInfo carries one POU's code bytes and system-function entries into resolvePpcRelocations,
 * which rewrites both in place. Subclasses call these helpers while walking a relocation table.
 */
package com.dravera.ssp.compiler.backend.model.elfA;

import com.dravera.ssp.compiler.backend.model.elfA.arm_32.ARM_32RelocationTypes;
import com.dravera.ssp.compiler.backend.model.elfA.base.enums.EElfAlgorithmTypes;
import com.dravera.ssp.compiler.backend.model.elfA.base.section.dataSection.Elf32DataSection;
import com.dravera.ssp.compiler.backend.model.elfA.base.section.relocation.Elf32RelEntry;
import com.dravera.ssp.compiler.backend.model.elfA.ppc.PPC_RelocationTypes;
import com.dravera.ssp.compiler.backend.model.elfA.x86_32.X86_32RelocationTypes;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionEntry;
import com.dravera.ssp.compiler.common.model.mcode.SystemFunctionEntry;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;
import com.dravera.ssp.compiler.constants.ESystemFunctionList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AElfReader {

	/**
	 * Records one relocation against a data section: the code offset it applies to, the symbol's
	 * offset inside the named section, and the relocation algorithm id.
	 */
	class TemporaryConstantResolveRow {
		public String sectionName;
		public long codeOffset;
		public long constantOffset;
		public int algorithm;
	}
	
	/**
	 * Per-POU working state for resolvePpcRelocations. binaryData must be set before that call,
	 * and the call replaces the system-function list.
	 */
	class PouInfo {
		public String name;
		public int byteAlignment;
		public int baseOffset;
		/*
		 * binary data, one byte per entry
		 */
		public List<Integer> binaryData;
		public HashMap<String, Elf32DataSection> dataSections = new HashMap<>();

		private ArrayList<ISystemFunctionEntry> systemFunctions = new ArrayList<>();
		private ArrayList<TemporaryConstantResolveRow> temporaryConstantRows = new ArrayList<>();
		
		public ArrayList<Integer> extraData;

		public void addTemporaryConstantRow(TemporaryConstantResolveRow temporaryConstantRow) {
			this.temporaryConstantRows.add(temporaryConstantRow);
		}
		
		public ArrayList<TemporaryConstantResolveRow> getTemporaryConstantResolveList() {
			return this.temporaryConstantRows;
		}
		
		public void addSystemFunction(SystemFunctionEntry systemFunctionEntry) {
			this.systemFunctions.add(systemFunctionEntry);
		}
		
		public List<ISystemFunctionEntry> getSystemFunctionList() {
			return this.systemFunctions;
		}
	}

	/**
	 * Chooses the relocation-type table by architecture and looks up the entry's type in it. Any
	 * other architecture, or a type that yields no algorithm, ends in InternalCompilerException
	 * rather than a null return.
	 */
	protected EElfAlgorithmTypes getRelocationAlgorithm(Elf32RelEntry relEntry, ECpuArchitecture targetPlatform) {
		EElfAlgorithmTypes algorithm = null;
		
		if (targetPlatform == ECpuArchitecture.arm_32_elf) {
			algorithm = ARM_32RelocationTypes.getAlgorithm(relEntry.getType());
		} else if (targetPlatform == ECpuArchitecture.x86_32_elf) {
			algorithm = X86_32RelocationTypes.getAlgorithm(relEntry.getType());
		} else if (targetPlatform == ECpuArchitecture.ppc5200B_elf) {
			algorithm = PPC_RelocationTypes.getAlgorithm(relEntry.getType());
		}
		
		if(algorithm == null) {
			throw new InternalCompilerException("Could not find algorithm type.");
		}
		
		return algorithm;
	}

	/**
	 * Compares names exactly, so callers pass them upper-cased. The numbered AEABI memcpy, memset
	 * and memclr variants each collapse onto one id. Any other name must equal an
	 * ESystemFunctionList constant name, or an InternalCompilerException is thrown.
	 */
	protected ESystemFunctionList lookupSystemFunction(String symolName) {
		if (symolName.equals("MEMCPY") ||
				symolName.equals("__AEABI_MEMCPY") ||
				symolName.equals("__AEABI_MEMCPY4") ||
				symolName.equals("__AEABI_MEMCPY8")) {
			return ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32_LLVM_BUILTIN_MEMCPY;
		}
		
		if (symolName.equals("MEMCMP")) {
			return ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32_LLVM_BUILTIN_MEMCMP;
		}
		
		if (symolName.equals("MEMSET") ||
				symolName.equals("__AEABI_MEMSET") ||
				symolName.equals("__AEABI_MEMSET4") ||
				symolName.equals("__AEABI_MEMSET8")) {
			return ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32_LLVM_BUILTIN_MEMSET;
		}

		if (symolName.equals("__AEABI_MEMCLR") ||
				symolName.equals("__AEABI_MEMCLR4") ||
				symolName.equals("__AEABI_MEMCLR8")) {
			return ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_AEABI_MEMCLR;
		}
		
		if (symolName.equals("__AEABI_IDIVMOD")) {
			return ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_S64_AEABI_IDIVMOD;
		}
		
		if (symolName.equals("__AEABI_UIDIVMOD")) {
			return ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U64_AEABI_UIDIVMOD;
		}
		
		if (symolName.equals("__AEABI_IDIV")) {
			return ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_S32_AEABI_IDIV;
		}
		
		if (symolName.equals("__AEABI_UIDIV")) {
			return ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32_AEABI_UIDIV;
		}
		
		
		
		ESystemFunctionList id = null;
		try {
			id = ESystemFunctionList.valueOf(symolName);
		} catch (IllegalArgumentException e) {
			id = ESystemFunctionList.UNDEFINED;
			throw new InternalCompilerException(String.format("Unknown system function : '%s'", symolName));
		}

		return id;
	}
	
	/**
	 * Appends a call stub per system function for the PowerPC architecture and
	 * patches the corresponding call locations to branch to the stub.
	 */
	protected void resolvePpcRelocations(PouInfo pouInfo) {
		// d is the POU's own list, so the stubs appended below grow pouInfo.binaryData in place.
		List<Integer> d = pouInfo.binaryData;
		// Maps a system function name to the byte offset of its stub, so each function gets one
		// stub however many calls use it.
		HashMap<String, Integer> systemFunctions = new HashMap<>();
		ArrayList<ISystemFunctionEntry> newSystemFunctions = new ArrayList<>();
		
		for (ISystemFunctionEntry entry : pouInfo.getSystemFunctionList()) {
			// A repeated function reuses its stub and adds another entry at the same point 22
			// bytes into it, so the new list keeps one entry per original call.
			if (systemFunctions.containsKey(entry.getSystemFunction().getName())) {
				//Stub already exists, simply add a relocation
                final int memcpyFunctionOffset = systemFunctions.get(entry.getSystemFunction().getName());
                final int copyFunctionIndex = memcpyFunctionOffset + 22; // 22 is the offset of the address immediate inside the stub
                

                final SystemFunctionEntry resolvedEntry = new SystemFunctionEntry(entry.getSystemFunction());
                
                resolvedEntry.setOffset(copyFunctionIndex);
                resolvedEntry.setAddendum(0);
                resolvedEntry.setAlgorithm(EElfAlgorithmTypes.R_PPC_ABSOLUTE.getId());
                newSystemFunctions.add(resolvedEntry);

			} else {
				// Stubs go after the existing code, so earlier code offsets stay valid, including
				// those of other relocations. For example, with 1000 code bytes the 56-byte stub
				// fills 1000 to 1055 and the entry offset is 1022.
				final int memcpyFunctionOffset = d.size();
				
				systemFunctions.put(entry.getSystemFunction().getName(), memcpyFunctionOffset);
				
				final int[] functionStub = {
			            0x7c, 0x08, 0x02, 0xa6,  // mflr 0
			            0x90, 0x01, 0x00, 0x04,  // stw 0,4(1)
			            0x94, 0x21, 0xff, 0xf0,  // stwu 1,-16(1)
			            0x93, 0xe1, 0x00, 0x0c,  // stw 31,12(1)
			            0x7c, 0x3f, 0x0b, 0x78,  // mr 31,1
			            0x3d, 0x80, 0x00, 0x00,  // lis 12,0
			            0x61, 0x8c, 0x00, 0x00,  // ori 12,12,0
			            0x7d, 0x89, 0x03, 0xa6,  // mtctr 12
			            0x4e, 0x80, 0x04, 0x21,  // bctrl
			            0x80, 0x01, 0x00, 0x14,  // lwz 0,20(1)
			            0x83, 0xe1, 0x00, 0x0c,  // lwz 31,12(1)
			            0x38, 0x21, 0x00, 0x10,  // addi 1,1,16
			            0x7c, 0x08, 0x03, 0xa6,  // mtlr 0
			            0x4e, 0x80, 0x00, 0x20 // blr
				};
				final List<Integer> docList =  new ArrayList<>();
				appendInts(docList, functionStub);
				
				d.addAll(docList);
				
				// position of the address to be relocated inside the stub
				final int copyFunctionIndex = memcpyFunctionOffset + 22; // 22 is the offset of the address immediate inside the stub
				
				final SystemFunctionEntry resolvedEntry = new SystemFunctionEntry(entry.getSystemFunction());
				resolvedEntry.setOffset(copyFunctionIndex);
				resolvedEntry.setAddendum(0);
                resolvedEntry.setAlgorithm(EElfAlgorithmTypes.R_PPC_ABSOLUTE.getId());

                newSystemFunctions.add(resolvedEntry);
				
			}
			
			final int callOffset = entry.getOffset();
	
	        
	         // The four call-site bytes are read most significant first, matching how the
	         // displacement is split below.
	         int instruction0 = d.get(callOffset);
	         int instruction1 = d.get(callOffset + 1);
	         int instruction2 = d.get(callOffset + 2);
	         int instruction3 = d.get(callOffset + 3);
	        
	         
	         //distance from the call location to the stub
	         final int funAddress = systemFunctions.get(entry.getSystemFunction().getName()) - callOffset;
	         
	         // Bits are ORed into the existing bytes, so the displacement field at the call site
	         // must be zero beforehand. The 0xFC mask keeps the low two bits untouched.
	         instruction0 |= (funAddress>>24) & 0x07;
	         instruction1 |= (funAddress>>16) & (0xFF);
	         instruction2 |= (funAddress>>8 ) & (0xFF);
	         instruction3 |= (funAddress    ) & 0xFC;
	        
	         d.set(callOffset, instruction0);
	         d.set(callOffset+1, instruction1);
	         d.set(callOffset+2, instruction2);
	         d.set(callOffset+3, instruction3);
		}
		
		// The call-site entries are swapped for R_PPC_ABSOLUTE entries with addend 0 that point
		// into the stubs, so callers must read the list back after this call.
		pouInfo.getSystemFunctionList().clear();
		pouInfo.getSystemFunctionList().addAll(newSystemFunctions);
		
	}
	
    /**
     * Boxes each int, in order, onto the end of list.
     */
    private void appendInts(final List<Integer> list, final int... values) {
        for (int v : values) {
            list.add(v);
        }
    }
}
