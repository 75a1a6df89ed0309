/*
 * Loads the 32-bit x86 ELF object built for a POU, copies its binary data into the inherited
 * intelBytes list and builds the inherited systemFunctions list from its relocation table. These
 * REL entries carry no addend field, so each entry's addend is the four code bytes at the
 * relocation offset, read as a little-endian int. Unlike the PowerPC variant, no bytes are patched
 * and no entries are merged.
 */
package com.dravera.ssp.compiler.backend.generators.code;

import com.dravera.ssp.compiler.backend.model.elf.arch32.Elf32RelEntry;
import com.dravera.ssp.compiler.backend.model.elf.arch32.Elf32RelocationTable;
import com.dravera.ssp.compiler.backend.model.elf.core.ElfBinaryData;
import com.dravera.ssp.compiler.backend.model.elf.util.Endianess;
import com.dravera.ssp.compiler.backend.model.elf.util.EndianessType;
import com.dravera.ssp.compiler.backend.model.elf.x86_32.X86_32File;
import com.dravera.ssp.compiler.backend.model.elf.x86_32.X86_32RelocationTypes;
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
import java.util.Iterator;
import java.util.List;

public class X86_32ElfCodeGenerator extends AElfCodeGeneratorBase {
    //====================================================================
    //   @P1   Constructor
    //====================================================================
    public X86_32ElfCodeGenerator() {
        super(EBackendTypes.x86_32_elf);
    }

    //====================================================================
    // Helpers
    //====================================================================
    @Override
    protected void generateBinaryFile(ICCodeListing cCodeListing, String pouCodeDir) throws IOException {
        X86_32File  x86_32File;
        
        x86_32File = writeCFile(cCodeListing, pouCodeDir);
        // buildSystemFunctions reads the addends from the same list stored in intelBytes, so it
        // must run after the bytes are loaded.
        intelBytes = readBinaryData(x86_32File);
        systemFunctions = buildSystemFunctions(x86_32File, intelBytes);
    }
    
    private X86_32File writeCFile(ICCodeListing cCodeListing, String pouCodeDir) throws IOException {
        X86_32File   x86_32File = null;
        String          objPath = "";
        
        // The object the makefile built from <POU name>.c, named as the sources are.
        objPath = pouCodeDir + File.separator + cCodeListing.getPouName() + ".o";
        
        // Only the existing object file is opened; no C file is written here.
        x86_32File = new X86_32File(objPath);
        
        return x86_32File;
    }   
    
    /**
     * The fresh ArrayList copy keeps the returned list independent of the ElfBinaryData it was
     * built from.
     */
    private List<Integer> readBinaryData(X86_32File x86_32File) throws IOException {
        ElfBinaryData binaryData = null;
        List<Integer> binaryIntegerList = new ArrayList<>();
        
        binaryData = x86_32File.getBinaryData();
        binaryIntegerList=new ArrayList<Integer>(binaryData);
        return binaryIntegerList;
    }
    

     
    /**
     * A null relocation table yields an empty list; otherwise one entry is produced per
     * relocation, in table order.
     */
    private ISystemFunctionList buildSystemFunctions(X86_32File x86_32File, List<Integer> binaryIntegerList) throws IOException {
        Elf32RelocationTable relocationTable = x86_32File.getRelocationTable();
        ISystemFunctionList systemFunctions = new SystemFunctionList();
                     
        if (relocationTable != null) {
            Iterator<Elf32RelEntry> relIterator = relocationTable.iterator();
            
            while (relIterator.hasNext()) {
                Elf32RelEntry relocationEntry = relIterator.next();
                int relType = relocationEntry.getType();
                int relOffset = relocationEntry.getOffset();
                
                byte[] intBytesList = new byte[4];
                int clibFunctionAddress = 0;
                
                // read four bytes from binary data and convert it to integer
                intBytesList[0] = binaryIntegerList.get(relOffset).byteValue();
                intBytesList[1] = binaryIntegerList.get(relOffset + 1).byteValue();
                intBytesList[2] = binaryIntegerList.get(relOffset + 2).byteValue();
                intBytesList[3] = binaryIntegerList.get(relOffset + 3).byteValue();
                
                // used as addend
                clibFunctionAddress = Endianess.toInteger(intBytesList, 0, EndianessType.LittleEndian);
                
                // update information in system function list
                ESystemFunctionList systemFunction = ESystemFunctionList.valueOf(relocationEntry.getSymbolName().toUpperCase());
                SystemFunction fct = new SystemFunction(systemFunction);
                SystemFunctionEntry systemFunctionEntry = new SystemFunctionEntry(fct);
                
                systemFunctionEntry.setOffset(relOffset);
                systemFunctionEntry.setAddendum(clibFunctionAddress);
                
                // The relocation type is mapped to an algorithm, and only its numeric id is kept
                // on the entry.
                systemFunctionEntry.setAlgorithm(X86_32RelocationTypes.getAlgorithm(relType).getId());
                         
                systemFunctions.add(systemFunctionEntry);
            }
        }

        return systemFunctions;
    }
}
