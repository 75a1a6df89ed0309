/*
 * Loads a PowerPC 5200B ELF object built for a POU. Its binary data is copied into the inherited
 * intelBytes list, and the inherited systemFunctions list is built from its relocation table. Each
 * relocation becomes a system function entry with offset, addend and algorithm id. For a low-half
 * relocation the same byte list is patched two bytes before the offset, so intelBytes itself
 * changes. A high-adjusted entry directly followed by a low entry is then collapsed into one entry
 * with algorithm 0.
 */
package com.dravera.ssp.compiler.backend.generators.code;

import com.dravera.ssp.compiler.backend.model.elf.arch32.Elf32RelaEntry;
import com.dravera.ssp.compiler.backend.model.elf.arch32.Elf32RelocationTable;
import com.dravera.ssp.compiler.backend.model.elf.core.EElfAlgorithmTypes;
import com.dravera.ssp.compiler.backend.model.elf.core.ElfBinaryData;
import com.dravera.ssp.compiler.backend.model.elf.ppc_32.PPC_5200BFile;
import com.dravera.ssp.compiler.backend.model.elf.ppc_32.PPC_RelocationTypes;
import com.dravera.ssp.compiler.backend.model.mcode.SystemFunctionList;
import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunction;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionEntry;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionList;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.SystemFunction;
import com.dravera.ssp.compiler.common.model.mcode.SystemFunctionEntry;
import com.dravera.ssp.compiler.constants.EBackendTypes;
import com.dravera.ssp.compiler.constants.ESystemFunctionList;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PPC_5200BElfCodeGenerator extends AElfCodeGeneratorBase {
    //====================================================================
    //   @P1   Constructor
    //====================================================================
    public PPC_5200BElfCodeGenerator() {
        super(EBackendTypes.ppc5200B_elf);
    }

    //====================================================================
    // Helpers
    //====================================================================
    @Override
    protected void generateBinaryFile(ICCodeListing codeListing, String pouCodeDir) throws IOException {
        PPC_5200BFile   ppc_5200BFile;
        
        // The order matters: buildSystemFunctions receives the very list just stored in intelBytes
        // and may rewrite bytes in it.
        ppc_5200BFile = writeCFile(codeListing, pouCodeDir);
        intelBytes = readBinaryData(ppc_5200BFile);
        systemFunctions = buildSystemFunctions(ppc_5200BFile, intelBytes);
    }
    
    /**
     * Nothing is written here; the object file is only opened. For example, directory "out" and
     * POU "Main" give "out" + separator + "Main.o".
     */
    private PPC_5200BFile writeCFile(ICCodeListing codeListing, String pouCodeDir) throws IOException {
        PPC_5200BFile   ppc_5200BFile = null;
        String          objPath = "";
        
        objPath = pouCodeDir + File.separator + codeListing.getPouName()
                + ".o";
        
        ppc_5200BFile = new PPC_5200BFile(objPath);
        
        return ppc_5200BFile;
    }  
  
    /**
     * The bytes are copied into a fresh ArrayList, so the set calls in buildSystemFunctions change
     * this list and not the ElfBinaryData.
     */
    List<Integer> readBinaryData(PPC_5200BFile ppc_5200BFile) throws IOException {
        ElfBinaryData binaryData = null;
        List<Integer> binaryIntegerList = new ArrayList<>();
        
        binaryData = ppc_5200BFile.getBinaryData();
        binaryIntegerList=new ArrayList<Integer>(binaryData);
        
        return binaryIntegerList;
    }
    
    /**
     * A null relocation table yields an empty list. Otherwise entries are handled in table order,
     * which the pair merge below depends on.
     */
    private ISystemFunctionList buildSystemFunctions(PPC_5200BFile ppc_5200BFile, List<Integer> binaryIntegerList) throws IOException {
        Elf32RelocationTable relocationTable = ppc_5200BFile.getRelocationTable();
        ISystemFunctionList systemFunctions = new SystemFunctionList();
                     
        if (relocationTable != null) {
            for (int relaOffset = 0; relaOffset < relocationTable.size(); relaOffset++) {
                Elf32RelaEntry relocationEntry = (Elf32RelaEntry) relocationTable.get(relaOffset);
                int relType = relocationEntry.getType();
                int relOffset = relocationEntry.getOffset();
                
                // Reading index relOffset + 3 throws IndexOutOfBoundsException for a relocation
                // within three bytes of the end of the data.
                byte[] intBytesList = new byte[4];
                
                // read four bytes from binary data
                intBytesList[0] = binaryIntegerList.get(relOffset).byteValue();
                intBytesList[1] = binaryIntegerList.get(relOffset + 1).byteValue();
                intBytesList[2] = binaryIntegerList.get(relOffset + 2).byteValue();
                intBytesList[3] = binaryIntegerList.get(relOffset + 3).byteValue();
                
                // update information in system function list
                ESystemFunctionList systemFunction = ESystemFunctionList.valueOf(relocationEntry.getSymbolName().toUpperCase());
                SystemFunction fct = new SystemFunction(systemFunction);
                SystemFunctionEntry systemFunctionEntry = new SystemFunctionEntry(fct);
                
                systemFunctionEntry.setOffset(relOffset);
                // These are RELA entries, so the addend comes from the entry itself and not from
                // the code bytes.
                systemFunctionEntry.setAddendum(relocationEntry.getAddend());
                
                // The relocation type is mapped to an EElfAlgorithmTypes value, and only its
                // numeric id is stored on the entry.
                systemFunctionEntry.setAlgorithm(PPC_RelocationTypes.getAlgorithm(relType).getId());
                
                //  If low part, rewrite the byte two before the offset
                if (systemFunctionEntry.getAlgorithm() == EElfAlgorithmTypes.R_PPC_ADDR16_LO.getId()) {
                    int  newByte;
                    // Example: byte 0x39 gives 0x39 & 0x03 = 0x01, and 0x01 | 0x60 = 0x61. A low
                    // relocation at offset 0 or 1 reads a negative index and throws.
                    newByte = binaryIntegerList.get(relOffset - 2) & 0x03;  // keep bits 0 and 1
                    newByte |= 0x60;                                        // set bits 5 and 6
                    binaryIntegerList.set(relOffset - 2, newByte);
                }
                
                systemFunctions.add(systemFunctionEntry);
            }
            
            //    Merge R_PPC_ADDR16_HA with next R_PPC_ADDR16_LO 
            ISystemFunctionList systemFunctionsReduced = new SystemFunctionList();
            for (int i = 0; i < systemFunctions.size(); i++) {
                ISystemFunctionEntry elementOne = systemFunctions.get(i);
                // The last entry has no successor, so it can never start a pair and is copied as
                // it is.
                ISystemFunctionEntry nextElement = (i + 1 < systemFunctions.size()) ? systemFunctions.get(i + 1) : null;
                if (nextElement != null
                 && elementOne.getAlgorithm() == EElfAlgorithmTypes.R_PPC_ADDR16_HA.getId()
                 && nextElement.getAlgorithm() == EElfAlgorithmTypes.R_PPC_ADDR16_LO.getId()) {
                    ISystemFunction systemFunction = elementOne.getSystemFunction();
                    ISystemFunctionEntry systemFunctionEntry = new SystemFunctionEntry(systemFunction);
                    
                    systemFunctionEntry.setOffset(elementOne.getOffset());
                    systemFunctionEntry.setAddendum(elementOne.getAddendum());
                    systemFunctionEntry.setAlgorithm(0);
                    systemFunctionsReduced.add(systemFunctionEntry);
                    // The extra increment skips the LO entry just absorbed, so it is not also
                    // copied on its own.
                    i++;                                                        //  next iteration pass next element
                }
                else {
                    systemFunctionsReduced.add(elementOne);
                }
            } 
            systemFunctions = systemFunctionsReduced;
        }
        
        return systemFunctions;
    }

}
