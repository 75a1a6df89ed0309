/*
 * Reads the compiled object file for one POU and turns it into an MscPouCode. The result holds the
 * code bytes as Intel hex, stack usage from the map given at construction, system-function call
 * entries, and a constant pool with resolve rows for data references. The relocation table drives
 * the split: a relocation whose symbol lies in a named section becomes a constant-pool row, and
 * every other relocation becomes a system-function entry with a target-specific addend. On PowerPC
 * the inherited stub resolution rewrites the code and the entries before the pool is built.
 */
package com.dravera.ssp.compiler.backend.model.elfA;

import com.dravera.ssp.compiler.backend.model.elfA.base.Elf32FileWrapper;
import com.dravera.ssp.compiler.backend.model.elfA.base.Elf32SectionHeader;
import com.dravera.ssp.compiler.backend.model.elfA.base.enums.EElfAlgorithmTypes;
import com.dravera.ssp.compiler.backend.model.elfA.base.enums.EEndianess;
import com.dravera.ssp.compiler.backend.model.elfA.base.section.dataSection.Elf32DataSection;
import com.dravera.ssp.compiler.backend.model.elfA.base.section.relocation.Elf32RelEntry;
import com.dravera.ssp.compiler.backend.model.elfA.base.section.relocation.Elf32RelocationTable;
import com.dravera.ssp.compiler.backend.model.elfA.base.section.symbolTable.Elf32SymbolTable;
import com.dravera.ssp.compiler.backend.model.elfA.base.section.symbolTable.Elf32SymbolTableEntry;
import com.dravera.ssp.compiler.backend.model.elfA.util.Endianess;
import com.dravera.ssp.compiler.backend.model.mcode.SystemFunctionList;
import com.dravera.ssp.compiler.backend.model.pouCode.MscPouCode;
import com.dravera.ssp.compiler.backend.utils.Hex2IntelConv;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionList;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.SystemFunction;
import com.dravera.ssp.compiler.common.model.icrcode.IcrCodeListing;
import com.dravera.ssp.compiler.common.model.library.ConstantResolveRow;
import com.dravera.ssp.compiler.common.model.mcode.SystemFunctionEntry;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;
import com.dravera.ssp.compiler.constants.ESystemFunctionList;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ElfFileReader extends AElfReader
{

	/**
	 * Same fields as the base class's nested type but a separate class; the temporary list in
	 * readElfFile uses this one.
	 */
	class TemporaryConstantResolveRow {
		public String sectionName;
		public long codeOffset;
		public long constantOffset;
		public int algorithm;
	}
	
	private String directory;
	/**
	 * Lookups use the lower-cased POU name, so keys must be lower case to be found.
	 */
	private Map<String, Long> stackUsages;
	

	public ElfFileReader(String directory, Map<String, Long> stackUsages) {
		this.directory = directory;
		this.stackUsages = stackUsages;
	}

	public MscPouCode readElfFile(IcrCodeListing codeListing, ECpuArchitecture targetPlatform) {
		MscPouCode mscPouCode = new MscPouCode();
		String icrFileName = codeListing.getIcrCode().getFileName();
		mscPouCode.setPouName(codeListing.getPouName());
		mscPouCode.setCodeType(codeListing.getCodeType());
		mscPouCode.setTarget(targetPlatform);
		mscPouCode.setPouType(codeListing.getPouType());
		mscPouCode.setCodeAccessID(codeListing.getCodeAccessID());
		// A POU missing from the map gets stack usage 0 instead of failing.
		if (this.stackUsages.get(codeListing.getPouName().toLowerCase()) == null) {
			mscPouCode.setStackUsage(0L);
		} else {
			mscPouCode.setStackUsage(this.stackUsages.get(codeListing.getPouName().toLowerCase()).longValue());
		}
		// The object file name is the ICR file name with a c_ prefix; for example, directory out
		// and file Pump give out/c_Pump.o on Unix-like systems.
		String filePath = this.directory  + File.separator  + "c_"  + codeListing.getIcrCode().getFileName()  + ".o";
		try {
			Elf32FileWrapper elf = new Elf32FileWrapper(filePath);
			Elf32DataSection binaryData = elf.getBinaryData();
			// Set here so that a POU without relocations still has code. The PowerPC branch below
			// overwrites it after stubs are appended.
			mscPouCode.setBinaryCode(Hex2IntelConv.makeIntelHexString(binaryData, false));
			
			
			Elf32RelocationTable relocationTable = elf.getRelocationTable();
			ISystemFunctionList systemFunctionList = new SystemFunctionList();
			mscPouCode.setSystemFunctionList(systemFunctionList);
			
			Elf32SymbolTable symbolTable = elf.getSymbolTable();
			
			HashMap<String,Elf32DataSection> dataSections = new HashMap<>();
			ArrayList<TemporaryConstantResolveRow> temporaryList = new ArrayList<>();
			
			if (relocationTable != null) {
				for (Elf32RelEntry r : relocationTable.getTable()) {
					Elf32SymbolTableEntry symbolTableEntry = symbolTable.get(r.getSymbolTableIndex());
					short symbolInSection = symbolTableEntry.getSectionTableHeaderIndex();
					Elf32SectionHeader sectionHeader = (Elf32SectionHeader) elf.getSectionHeaderTable().get(symbolInSection);
					// The symbol's section decides the case: a section with a name holds data, and
					// an empty name is taken as an external function call.
					if (sectionHeader.getName().isEmpty() == false) { // data segments
						sectionHeader.getName();
						Elf32DataSection section1 = elf.getDataSection(sectionHeader.getName());
						dataSections.put(sectionHeader.getName(), section1);
						
						
						TemporaryConstantResolveRow row = new TemporaryConstantResolveRow();
						row.algorithm = this.getRelocationAlgorithm(r, targetPlatform).getId();
						row.codeOffset = r.getOffset();
						row.sectionName = sectionHeader.getName();
						// The symbol value is its offset within the section; it becomes a pool
						// offset once section start positions are known.
						row.constantOffset = symbolTableEntry.getValue();
						temporaryList.add(row);
						
					} else { // function call
						int pos = r.getOffset();
						// Upper-cased because lookupSystemFunction compares exact upper-case
						// names.
						String sysFunctionName = r.getSymbolName().toUpperCase();
						ESystemFunctionList id = this.lookupSystemFunction(sysFunctionName);
						SystemFunction sysFunc = new SystemFunction(id);
						SystemFunctionEntry entry = new SystemFunctionEntry(sysFunc);
						entry.setOffset(pos);
						EElfAlgorithmTypes algorithm = this.getRelocationAlgorithm(r, targetPlatform);
						entry.setAlgorithm(algorithm.getId());
						
						// On x86 the addend is held in the four code bytes at the relocated
						// position, read little-endian.
						if (targetPlatform == ECpuArchitecture.x86_32_elf) {
							byte[] bytes = new byte[4];
							bytes[0] = binaryData.get(pos).byteValue();
							bytes[1] = binaryData.get(pos+1).byteValue();
							bytes[2] = binaryData.get(pos+2).byteValue();
							bytes[3] = binaryData.get(pos+3).byteValue();
							entry.setAddendum(Endianess.toInteger(bytes,  0, EEndianess.LittleEndian));
						} else if (targetPlatform == ECpuArchitecture.arm_32_elf) {
							int addendum = 0;
							if (algorithm == EElfAlgorithmTypes.R_ARM_CALL || algorithm == EElfAlgorithmTypes.R_ARM_JMP24) {
								byte[] bytes = new byte[4];
								bytes[0] = binaryData.get(pos).byteValue();
								bytes[1] = binaryData.get(pos+1).byteValue();
								bytes[2] = binaryData.get(pos+2).byteValue();
								// ARM branch relocations keep a 24-bit field in the low three
								// bytes, and the top byte is replaced by sign extension. For
								// example, stored bytes FE FF FF EB become FE FF FF FF, an addend
								// of -2.
								bytes[3] = (byte) ((bytes[2] < 0) ? 0xFF : 0x00); 
								addendum = Endianess.toInteger(bytes,  0, EEndianess.LittleEndian); 
							} else if ( algorithm == EElfAlgorithmTypes.R_ARM_MOVT_ABS 
									|| algorithm == EElfAlgorithmTypes.R_ARM_MOVW_ABS_NC
									|| algorithm == EElfAlgorithmTypes.R_ARM_ABS32) {
								// These ARM forms take addend 0; any other ARM relocation kind
								// stops with a RuntimeException.
								addendum = 0;
							} else {
								throw new RuntimeException("unsupported relocation in ARM_ELF target");
							}
							entry.setAddendum(addendum);
							
						} else if (targetPlatform == ECpuArchitecture.ppc5200B_elf) {
							entry.setAddendum(0);
						}
						
						systemFunctionList.add(entry);
					}
				}
				
				// Only PowerPC gets call stubs. binaryData is the same list handed to PouInfo, so
				// the appended stubs are part of the re-encoded hex string.
				if (targetPlatform == ECpuArchitecture.ppc5200B_elf) {
					PouInfo info = new PouInfo();
					info.binaryData = binaryData;
					info.getSystemFunctionList().addAll(systemFunctionList.getSystemFunctionList());
					resolvePpcRelocations(info);
					mscPouCode.setBinaryCode(Hex2IntelConv.makeIntelHexString(info.binaryData, false));
					// The shared list is refilled with the stub-based entries, so the MscPouCode
					// reports relocations inside the stubs.
					systemFunctionList.getSystemFunctionList().clear();
					systemFunctionList.getSystemFunctionList().addAll(info.getSystemFunctionList());
				}
				

				if (dataSections.isEmpty() == false) { // are there pending relocations for data sections?
					////////////////////////////////////////////////////////////////////////
					// combine all constant data sections to a single constant pool
					////////////////////////////////////////////////////////////////////////
					ArrayList<Integer> constants = new ArrayList<>();
					HashMap<String, Long> sectionOffsetMap = new HashMap<>();
					// Sections are laid out in HashMap iteration order. Their start offsets are
					// recorded in the same pass, so the rows match the pool whatever that order
					// is.
					for (String sectionName : dataSections.keySet()) {
						sectionOffsetMap.put(sectionName, (long) constants.size());
						constants.addAll(dataSections.get(sectionName));
						
						// Pads with zero bytes so the next section starts on a 4-byte boundary;
						// for example, a 6-byte section placed first starts at 0 and a following
						// 8-byte section at 8, giving a 16-byte pool.
						while (constants.size() % 4 != 0) {
							//inserting zeros to align the next section
							constants.add(0);
						}
					}
					mscPouCode.setConstantPool(Hex2IntelConv.makeIntelHexString(constants, false));
					
					
					for (TemporaryConstantResolveRow temporaryRow : temporaryList) {
						ConstantResolveRow row = new ConstantResolveRow();
						
						row.setCodeOffset(temporaryRow.codeOffset);
						// Adds the section's start in the pool to the symbol's offset; for
						// example, value 4 in a section starting at 8 gives pool offset 12. Every
						// row's section was put into dataSections together with the row, so this
						// lookup finds it.
						long constantPoolOffset = temporaryRow.constantOffset + sectionOffsetMap.get(temporaryRow.sectionName);
						row.setConstantPoolOffset(constantPoolOffset);
						row.setAlgorithm(temporaryRow.algorithm);
						mscPouCode.getConstantResolveList().add(row);
					}
				}
			}
		} catch (IOException exception) {
			// Any failure reading the object file surfaces as InternalCompilerException naming the
			// ICR file.
			throw new InternalCompilerException(String.format("Could not read object file: %s", icrFileName));
		}
		
		return mscPouCode;
	}

}
