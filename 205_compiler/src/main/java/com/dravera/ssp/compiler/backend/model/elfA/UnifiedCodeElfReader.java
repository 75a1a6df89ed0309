/*
 * Reads a numbered series of unified-code object files and turns each function symbol in them into
 * a per-POU code record, keyed by POU name. For each file, loadObjectFile slices the flat binary
 * into POU byte ranges taken from collectPouSymbols. It then sorts relocation entries into
 * system-function calls, when the target section has an empty name, or constant references, which
 * carry their data section along. Each POU is then matched by name to its IcrCodeListing and gets
 * stack usage, hex-encoded code and, if it references data, a constant pool with resolve rows
 * pointing into it.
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
import com.dravera.ssp.compiler.backend.model.pouCode.MscPouCode;
import com.dravera.ssp.compiler.backend.utils.Hex2IntelConv;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionEntry;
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
import java.util.List;
import java.util.Map;

public class UnifiedCodeElfReader extends AElfReader {


    /**
     * Directory holding the object files; readElfFile appends the file name to it with the
     * platform separator.
     */
    private String outputDirectory;
    /**
     * Number of files to read, named c_unified_code_0.o up to c_unified_code_(n-1).o; a count of 0
     * yields an empty result.
     */
    private int objectFileCount;
    /**
     * Stack usage keyed by lower-cased POU name; a POU with no entry is given 0.
     */
    private Map<String, Long> stackUsageByName;


    public UnifiedCodeElfReader(String outputDirectory, int objectFileCount, Map<String, Long> stackUsageByName) {
        this.outputDirectory = outputDirectory;
        this.objectFileCount = objectFileCount;
        this.stackUsageByName = stackUsageByName;
    }

    /**
     * Loads every object file in index order and merges the maps, so a POU name found in a later
     * file replaces the earlier entry.
     */
    public HashMap<String,MscPouCode> readElfFile(ArrayList<IcrCodeListing> icrCodeListings, ECpuArchitecture cpuArchitecture) {
        HashMap<String, MscPouCode> result = new HashMap<>();
        for (int i = 0; i < objectFileCount; i++) {
            result.putAll(loadObjectFile(icrCodeListings, cpuArchitecture, outputDirectory + File.separator + "c_unified_code_" + i + ".o"));
        }
        return result;
    }



    /**
     * Builds the records for one object file; an IOException while reading is rethrown as
     * InternalCompilerException with the original message.
     */
    private HashMap<String, MscPouCode> loadObjectFile(ArrayList<IcrCodeListing> icrCodeListings, ECpuArchitecture cpuArchitecture, String filename) {
        HashMap<String, MscPouCode> result = new HashMap<>();
        try {
            Elf32FileWrapper elfFile = new Elf32FileWrapper(filename);


            Elf32SymbolTable symbolTable = elfFile.getSymbolTable();
            List<PouInfo> pouList = collectPouSymbols(symbolTable);


            // Symbol values and sizes index straight into this buffer, e.g. value 0x40 with size
            // 0x20 copies bytes 64 to 95, so a range past the end of the binary makes subList
            // throw.
            ArrayList<Integer> flatCodeBuffer = new ArrayList<>(elfFile.getBinaryData());
            //copy binary to pou buffers
            for (PouInfo pou : pouList) {
                // The slice is copied into a new list, so each POU's code no longer shares storage
                // with the flat buffer.
                pou.code = new ArrayList<>(flatCodeBuffer.subList(pou.startOffset, pou.endOffset));
            }
            Elf32RelocationTable reloc = elfFile.getRelocationTable();


            // Without a relocation table, no POU gets system-function entries or constant data.
            if (reloc != null) {
                for (Elf32RelEntry relEntry : reloc.getTable()) {
                    Elf32SymbolTableEntry symbol = symbolTable.get(relEntry.getSymbolTableIndex());
                    short tableIndex = symbol.getSectionTableHeaderIndex();
                    Elf32SectionHeader header = (Elf32SectionHeader) elfFile.getSectionHeaderTable().get(tableIndex);
                    // In ELF, section index 0 is the null section, which has no name, so undefined
                    // external symbols end up here and are treated as system-function calls.
                    if (header.getName().isEmpty()) {
                        //we have a system function!
                        int offset = relEntry.getOffset();
                        // Ranges are half-open, start inclusive and end exclusive; a relocation
                        // that falls in no POU is dropped, and one that falls in several is added
                        // to each.
                        for (PouInfo pou : pouList) {
                            if (offset >= pou.startOffset && offset < pou.endOffset) {
                                // Offsets become POU-relative, e.g. relocation offset 0x54 in a
                                // POU starting at 0x40 gives 0x14.
                                int relativeOffset = offset - pou.startOffset;
                                ESystemFunctionList systemFunctionType = lookupSystemFunction(relEntry.getSymbolName().toUpperCase());
                                SystemFunction sf = new SystemFunction(systemFunctionType);
                                SystemFunctionEntry sfe = new SystemFunctionEntry(sf);
                                sfe.setOffset(relativeOffset);
                                EElfAlgorithmTypes algorithm = getRelocationAlgorithm(relEntry, cpuArchitecture);
                                sfe.setAlgorithm(algorithm.getId());
                                // On x86 the addend is implicit: the four bytes already at the
                                // patch site are read as a little-endian integer, e.g. 04 00 00 00
                                // gives 4.
                                if (cpuArchitecture == ECpuArchitecture.x86_32_elf) {
                                    byte[] tmp = new byte[4];
                                    tmp[0] = pou.code.get(relativeOffset).byteValue();
                                    tmp[1] = pou.code.get(relativeOffset + 1).byteValue();
                                    tmp[2] = pou.code.get(relativeOffset + 2).byteValue();
                                    tmp[3] = pou.code.get(relativeOffset + 3).byteValue();
                                    sfe.setAddendum(Endianess.toInteger(tmp, 0, EEndianess.LittleEndian));
                                } else if (cpuArchitecture == ECpuArchitecture.arm_32_elf) {
                                    if (algorithm == EElfAlgorithmTypes.R_ARM_MOVT_ABS || algorithm == EElfAlgorithmTypes.R_ARM_MOVW_ABS_NC || algorithm == EElfAlgorithmTypes.R_ARM_ABS32) {
                                        //index contains the address! the rest is assumed 0!!
                                        sfe.setAddendum(0);
                                    } else if (algorithm == EElfAlgorithmTypes.R_ARM_CALL
                                            || algorithm == EElfAlgorithmTypes.R_ARM_JMP24) {
                                        // In a little-endian ARM branch, the low three bytes are
                                        // the 24-bit immediate and the top byte holds condition
                                        // and opcode, which sign extension replaces; e.g. FE FF FF
                                        // EB gives FE FF FF FF, which is -2, and 10 00 00 EB gives
                                        // 16.
                                        byte[] tmp = new byte[4];
                                        tmp[0] = pou.code.get(relativeOffset).byteValue();
                                        tmp[1] = pou.code.get(relativeOffset + 1).byteValue();
                                        tmp[2] = pou.code.get(relativeOffset + 2).byteValue();
                                        // sign-extend the 24-bit branch offset
                                        if (tmp[2] < 0)
                                            tmp[3] = (byte) -1;
                                        else
                                            tmp[3] = 0;
                                        sfe.setAddendum(Endianess.toInteger(tmp, 0, EEndianess.LittleEndian));
                                    } else {
                                        // This is not an IOException, so it escapes the catch
                                        // below unwrapped.
                                        throw new RuntimeException("unsupported relocation in ARM_ELF target");
                                    }
                                } else if (cpuArchitecture == ECpuArchitecture.ppc5200B_elf) {
                                    // PowerPC entries start with a zero addend because
                                    // resolvePpcRelocations runs once all relocations are
                                    // collected; no other architecture sets an addend in this
                                    // step.
                                    sfe.setAddendum(0);
                                }
                                pou.addSystemFunction(sfe);


                            }
                        }
                    } else {
                        //we have a constant reference
                        Elf32DataSection dataSection = elfFile.getDataSection(header.getName());

                        // Keeps the absolute relocation offset, which is matched against POU
                        // ranges and only made POU-relative when the final resolve row is written.
                        TemporaryConstantResolveRow temporaryConstantResolveRow = new TemporaryConstantResolveRow();
                        EElfAlgorithmTypes algorithm = getRelocationAlgorithm(relEntry, cpuArchitecture);
                        temporaryConstantResolveRow.algorithm = algorithm.getId();
                        // This is the offset as given in the relocation entry; it finds the POU
                        // and is made relative to that POU's start when the row is written.
                        temporaryConstantResolveRow.codeOffset = relEntry.getOffset();
                        temporaryConstantResolveRow.sectionName = header.getName();
                        // In a relocatable ELF file, a symbol value is its offset within its own
                        // section, which is later added to that section's base in the constant
                        // pool.
                        temporaryConstantResolveRow.symbolValue = symbol.getValue();

                        for (PouInfo pou : pouList) {
                            if (temporaryConstantResolveRow.codeOffset >= pou.startOffset && temporaryConstantResolveRow.codeOffset < pou.endOffset) {
                                pou.addTemporaryConstantRow(temporaryConstantResolveRow);
                                // Data sections are stored per POU by name, so repeated references
                                // to one section add its bytes to the pool only once.
                                pou.dataSections.put(header.getName(), dataSection);
                            }
                        }
                    }
                }

                // This pass has to wait for the relocation loop, because it works on each POU's
                // complete list of collected rows.
                if(cpuArchitecture == ECpuArchitecture.ppc5200B_elf) {
                    for (PouInfo pou : pouList) {
                        resolvePpcRelocations(pou);
                    }
                }



            }
            //generate bincode for every pou
            for (PouInfo pou : pouList) {

                MscPouCode entry = new MscPouCode();
                // Symbol names are expected to end in the eight-character suffix "__impl__"; the
                // last eight characters are cut off whatever they are, e.g. MOTOR_CTRL__impl__
                // becomes MOTOR_CTRL, and a shorter name throws.
                entry.setPouName(pou.name.substring(0, pou.name.length() - "__impl__".length()));

                // Matching is exact and case-sensitive; a POU with no listing aborts the whole
                // file.
                IcrCodeListing icrCode = findIcrListing(entry.getPouName(), icrCodeListings);

                if (icrCode == null) {
                    throw new InternalCompilerException(String.format("Could not find unified code counterpart named '%s'.", entry.getPouName()));
                }

                entry.setPouName(icrCode.getPouName());
                entry.setCodeType(icrCode.getCodeType());
                entry.setTarget(cpuArchitecture);
                entry.setPouType(icrCode.getPouType());

                entry.setCodeAccessID(icrCode.getCodeAccessID());
                // The lookup lower-cases the name, so the map keys must be lower-case to match.
                if(stackUsageByName.get(icrCode.getPouName().toLowerCase()) == null){
                    entry.setStackUsage(0L);
                }else{
                    entry.setStackUsage(stackUsageByName.get(icrCode.getPouName().toLowerCase()));
                }

                entry.setBinaryCode(Hex2IntelConv.makeIntelHexString(pou.code, false));
                for (ISystemFunctionEntry systemFunctionEntry : pou.getSystemFunctionList()) {
                    entry.getSystemFunctionList().add(systemFunctionEntry);
                }

                // POUs with no constant references get neither a constant pool nor resolve rows.
                if (!pou.dataSections.isEmpty()) {
                    ArrayList<Integer> constantPool = new ArrayList<>();
                    HashMap<String, Long> titleToOffset = new HashMap<>();
                    for (String title : pou.dataSections.keySet()) {
                        // Each section's start is recorded before its bytes are added, and the
                        // pool is then padded to a multiple of 4. For example, a 6-byte section
                        // followed by a 3-byte one sits at 0 and at 8, and the pool ends at 12.
                        // Which section comes first depends on the map's iteration order.
                        titleToOffset.put(title, (long) constantPool.size());
                        constantPool.addAll(pou.dataSections.get(title));
                        //pad to 4-byte alignment
                        while (constantPool.size() % 4 != 0) {
                            constantPool.add(0);
                        }
                    }
                    entry.setConstantPool(Hex2IntelConv.makeIntelHexString(constantPool, false));

                    for (TemporaryConstantResolveRow temporaryConstantResolveRow : pou.getTemporaryConstantResolveList()) {
                        ConstantResolveRow constantResolveRow = new ConstantResolveRow();
                        // The pool offset is the symbol's offset inside its section plus that
                        // section's base, e.g. value 2 in a section placed at 8 gives 10.
                        constantResolveRow.setCodeOffset(temporaryConstantResolveRow.codeOffset - pou.startOffset);
                        constantResolveRow.setConstantPoolOffset((long) temporaryConstantResolveRow.symbolValue + titleToOffset.get(temporaryConstantResolveRow.sectionName));
                        constantResolveRow.setAlgorithm(temporaryConstantResolveRow.algorithm);
                        entry.getConstantResolveList().add(constantResolveRow);
                    }
                }
                result.put(entry.getPouName(), entry);
            }
            return result;
        } catch (IOException e) {
            throw new InternalCompilerException(String.format("Could not read unified object file: %s", e.getMessage()));
        }
    }

    /**
     * Linear search that returns the first listing whose name is exactly equal, or null if there
     * is none.
     */
    private IcrCodeListing findIcrListing(String pouName, ArrayList<IcrCodeListing> icrCodeListings) {
        for (IcrCodeListing listing : icrCodeListings) {
            if (listing.getPouName().equals(pouName)) {
                return listing;
            }
        }

        return null;
    }


    /**
     * Builds one PouInfo per function symbol, with a range from its value to its value plus size.
     * A size of 0 gives an empty range that no relocation can match. Any function symbol without a
     * name aborts loading.
     */
    private List<PouInfo> collectPouSymbols(Elf32SymbolTable symbolTable) {
        //function symbols (type 2) are POUs
        ArrayList<PouInfo> pous = new ArrayList<>();
        for (Elf32SymbolTableEntry entry : symbolTable.getSymbolList()) {
            if ((entry.getInfo() & 0xf) ==2) {
                if (entry.getName() == null || entry.getName().isEmpty()) {
                    throw new InternalCompilerException("unknown POU in ELF found");
                }

                PouInfo pouInfo = new PouInfo();
                pouInfo.name = entry.getName();
                pouInfo.startOffset = entry.getValue();
                pouInfo.endOffset = pouInfo.startOffset + entry.getSize();
                pous.add(pouInfo);
            }
        }
        return pous;
    }
}
