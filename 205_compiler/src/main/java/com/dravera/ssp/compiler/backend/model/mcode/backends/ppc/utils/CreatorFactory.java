/*
 * Maps a kind of load or store machine code, plus the register and memory area involved, to the
 * object that emits its bytes. The static type of the first argument picks one of five getCreator
 * overloads. That type also fixes which intermediate code type the returned creator accepts. The
 * overload then switches on ETargetRegister, EMemoryLocation or both. Every creator is built once
 * in a static field and the same instance is returned on every call, so any state inside a creator
 * is shared by all callers. A value with no matching case yields null, while a null enum argument
 * makes the switch throw NullPointerException.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils;

import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore.MCodeLoadRegisterIndirect;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore.MCodeReadMemoryToRegister;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore.MCodeStoreRegisterIndirect;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore.MCodeWriteMask;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore.MCodeWriteRegisterToMemory;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.memoryToRegister.HeapToAccuCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.memoryToRegister.HeapToAddressCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.memoryToRegister.HeapToTempCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.memoryToRegister.LoadAccuIndirectCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.memoryToRegister.LoadAddressIndirectCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.memoryToRegister.LoadTempIndirectCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.memoryToRegister.StackToAccuCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.memoryToRegister.StackToAddressCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.memoryToRegister.StackToTempCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.registerToMemory.AccuToHeapCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.registerToMemory.AccuToStackCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.registerToMemory.AddressToHeapCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.registerToMemory.AddressToStackCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.registerToMemory.StoreAccuIndirectCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.registerToMemory.StoreAddressIndirectCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.registerToMemory.StoreTempIndirectCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.registerToMemory.TempToHeapCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.registerToMemory.TempToStackCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.registerToMemory.WriteMaskFromHeapCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.registerToMemory.WriteMaskFromStackCreator;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.LoadRegisterIndirectICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.ReadMemoryToRegisterICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.StoreRegisterIndirectICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.WriteMaskICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.WriteRegisterToMemoryICode;
import com.dravera.ssp.compiler.constants.EMemoryLocation;
import com.dravera.ssp.compiler.constants.ETargetRegister;

/**
 * Factory that provides the corresponding code creator instance from the available ones.
 *
 */
public class CreatorFactory {

    /**
     * These are the indirect load and store creators, one per register, looked up by register
     * alone.
     */
    private static LoadAccuIndirectCreator loadAccuIndirect = new LoadAccuIndirectCreator();
    private static LoadTempIndirectCreator loadTempIndirect = new LoadTempIndirectCreator();
    private static LoadAddressIndirectCreator loadAddressIndirect = new LoadAddressIndirectCreator();
    private static StoreAccuIndirectCreator storeAccuIndirect = new StoreAccuIndirectCreator();
    private static StoreTempIndirectCreator storeTempIndirect = new StoreTempIndirectCreator();
    private static StoreAddressIndirectCreator storeAddressIndirect = new StoreAddressIndirectCreator();

    /**
     * These are the memory-to-register creators, selected first by memory area (heap or stack) and
     * then by target register.
     */
    private static HeapToAccuCreator heapToAccu = new HeapToAccuCreator();
    private static HeapToTempCreator heapToTemp = new HeapToTempCreator();
    private static HeapToAddressCreator heapToAddress = new HeapToAddressCreator();
    private static StackToAccuCreator stackToAccu = new StackToAccuCreator();
    private static StackToTempCreator stackToTemp = new StackToTempCreator();
    private static StackToAddressCreator stackToAddress = new StackToAddressCreator();

    /**
     * Write-mask creators are keyed by source area only; the other register-to-memory creators are
     * keyed by area and then by source register.
     */
    private static WriteMaskFromHeapCreator writeMaskFromHeap = new WriteMaskFromHeapCreator();
    private static WriteMaskFromStackCreator writeMaskFromStack = new WriteMaskFromStackCreator();
    private static AccuToHeapCreator accuToHeap = new AccuToHeapCreator();
    private static TempToHeapCreator tempToHeap = new TempToHeapCreator();
    private static AddressToHeapCreator addressToHeap = new AddressToHeapCreator();
    private static AccuToStackCreator accuToStack = new AccuToStackCreator();
    private static TempToStackCreator tempToStack = new TempToStackCreator();
    private static AddressToStackCreator addressToStack = new AddressToStackCreator();
    

    /**
     * The mcode argument only selects this overload through its type. The result depends on target
     * alone; for example, TEMP gives loadTempIndirect.
     */
    public static IReadAndWriteCodeCreator<LoadRegisterIndirectICode> getCreator(MCodeLoadRegisterIndirect mcode, ETargetRegister target) {
      switch (target) {
        case ACCU:return loadAccuIndirect;
        case TEMP:return loadTempIndirect;
        case ADDRESS: return loadAddressIndirect;
      }

      // Reached for any ETargetRegister value other than ACCU, TEMP and ADDRESS. The caller
      // receives null, not an error.
      return null;
    }

    public static IReadAndWriteCodeCreator<StoreRegisterIndirectICode> getCreator(MCodeStoreRegisterIndirect mcode, ETargetRegister target) {
        switch (target) {
          case ACCU:return storeAccuIndirect;
          case TEMP:return storeTempIndirect;
          case ADDRESS: return storeAddressIndirect;
        }

        return null;
    }


    /**
     * Write masks are keyed only by memory source. HEAP and STACK each map to one creator, and any
     * other EMemoryLocation gives null.
     */
    public static IReadAndWriteCodeCreator<WriteMaskICode> getCreator(MCodeWriteMask mcode, EMemoryLocation source) {

        switch (source) {
          case HEAP: return writeMaskFromHeap;
          case STACK: return writeMaskFromStack;
        }

        return null;
    }


    /**
     * Source picks the heap or stack family and target picks the register within it; for example,
     * STACK with ADDRESS returns stackToAddress.
     */
    public static IReadAndWriteCodeCreator<ReadMemoryToRegisterICode> getCreator(MCodeReadMemoryToRegister mcode, EMemoryLocation source, ETargetRegister target) {

        switch (source) {
            case HEAP:
                switch (target) {
                    case ACCU:
                        return heapToAccu;
                    case TEMP:
                        return heapToTemp;
                    case ADDRESS:
                        return heapToAddress;
                }
                // Without this break, a HEAP source with an unmatched target would fall through
                // into the STACK case and return a stack creator.
                break;

            case STACK:
                switch (target) {
                    case ACCU:
                        return stackToAccu;
                    case TEMP:
                        return stackToTemp;
                    case ADDRESS:
                        return stackToAddress;
                }
                break;
        }
        
        return null;
    }


    /**
     * Parameter roles are the reverse of the read overload: target is the memory area and source
     * is the register. For example, HEAP with ACCU returns accuToHeap.
     */
    public static IReadAndWriteCodeCreator<WriteRegisterToMemoryICode> getCreator(MCodeWriteRegisterToMemory mcode, EMemoryLocation target, ETargetRegister source) {
        switch (target) {
            case HEAP:
                switch (source) {
                    case ACCU:
                        return accuToHeap;
                    case TEMP:
                        return tempToHeap;
                    case ADDRESS:
                        return addressToHeap;
                }
                break;
            case STACK:
                switch (source) {
                    case ACCU:
                        return accuToStack;
                    case TEMP:
                        return tempToStack;
                    case ADDRESS:
                        return addressToStack;
                }
                break;
        }

        // Reached for any area or register pair not listed above, and also for an unmatched
        // register under either area, since the breaks lead here.
        return null;
    }



}
