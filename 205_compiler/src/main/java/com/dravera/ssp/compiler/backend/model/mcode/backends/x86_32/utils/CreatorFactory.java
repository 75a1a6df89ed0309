/*
 * Picks the machine-code creator for a load or store from the kind of instruction, the register
 * involved and, where it matters, the memory location. The kind of instruction is given by which
 * overload the MCode argument type selects. Each creator is built once in a static field, and the
 * same instance is returned on every matching call. HeapToAccuCreator, HeapToTempCreator,
 * HeapToAddressCreator, LoadAccuIndirectCreator and LoadAddressIndirectCreator read only their
 * method arguments. The caller then asks the returned creator for the code that matches the data
 * width. A combination with no branch gets null, and a null enum argument throws
 * NullPointerException at the switch.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils;

import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore.MCodeLoadRegisterIndirect;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore.MCodeReadMemoryToRegister;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore.MCodeStoreRegisterIndirect;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore.MCodeWriteMask;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore.MCodeWriteRegisterToMemory;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.memoryToRegister.HeapToAccuCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.memoryToRegister.HeapToAddressCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.memoryToRegister.HeapToTempCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.memoryToRegister.LoadAccuIndirectCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.memoryToRegister.LoadAddressIndirectCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.memoryToRegister.LoadTempIndirectCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.memoryToRegister.StackToAccuCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.memoryToRegister.StackToAddressCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.memoryToRegister.StackToTempCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.registerToMemory.AccuToHeapCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.registerToMemory.AccuToStackCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.registerToMemory.AddressToHeapCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.registerToMemory.AddressToStackCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.registerToMemory.StoreAccuIndirectCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.registerToMemory.StoreAddressIndirectCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.registerToMemory.StoreTempIndirectCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.registerToMemory.TempToHeapCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.registerToMemory.TempToStackCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.registerToMemory.WriteMaskFromHeapCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.registerToMemory.WriteMaskFromStackCreator;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.LoadRegisterIndirectICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.ReadMemoryToRegisterICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.StoreRegisterIndirectICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.WriteMaskICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.WriteRegisterToMemoryICode;
import com.dravera.ssp.compiler.constants.EMemoryLocation;
import com.dravera.ssp.compiler.constants.ETargetRegister;

/**
 * Every field and method is static, and the lookups keep no per-call state, so the factory needs
 * no instance.
 */
public class CreatorFactory {


    /**
     * Creators for indirect loads, one per target register, handed out by the LoadRegisterIndirect
     * overload.
     */
    private static LoadAccuIndirectCreator loadAccuIndirectCreator = new LoadAccuIndirectCreator();
    private static LoadTempIndirectCreator loadTempIndirectCreator = new LoadTempIndirectCreator();
    private static LoadAddressIndirectCreator loadAddressIndirectCreator = new LoadAddressIndirectCreator();

    /**
     * Creators for indirect stores, one per source register, handed out by the
     * StoreRegisterIndirect overload.
     */
    private static StoreAccuIndirectCreator storeAccuIndirectCreator = new StoreAccuIndirectCreator();
    private static StoreTempIndirectCreator storeTempIndirectCreator = new StoreTempIndirectCreator();
    private static StoreAddressIndirectCreator storeAddressIndirectCreator = new StoreAddressIndirectCreator();


    /**
     * Creators for direct reads, one for each pairing of memory location (heap or stack) with
     * target register; these six fields fill the two-by-three grid that the ReadMemoryToRegister
     * overload walks.
     */
    private static HeapToAccuCreator heapToAccuCreator = new HeapToAccuCreator();
    private static HeapToTempCreator heapToTempCreator = new HeapToTempCreator();
    private static HeapToAddressCreator heapToAddressCreator = new HeapToAddressCreator();
    private static StackToAccuCreator stackToAccuCreator = new StackToAccuCreator();
    private static StackToTempCreator stackToTempCreator = new StackToTempCreator();
    private static StackToAddressCreator stackToAddressCreator = new StackToAddressCreator();

    /**
     * Write-mask creators are keyed by memory location only, so there is one per location.
     */
    private static WriteMaskFromHeapCreator writeMaskFromHeapCreator = new WriteMaskFromHeapCreator();
    private static WriteMaskFromStackCreator writeMaskFromStackCreator = new WriteMaskFromStackCreator();

    /**
     * Creators for writes from a register to memory, forming the same heap/stack by register grid
     * as the reads above.
     */
    private static AccuToHeapCreator accuToHeapCreator = new AccuToHeapCreator();
    private static TempToHeapCreator tempToHeapCreator = new TempToHeapCreator();
    private static AddressToHeapCreator addressToHeapCreator = new AddressToHeapCreator();
    private static AccuToStackCreator accuToStackCreator = new AccuToStackCreator();
    private static TempToStackCreator tempToStackCreator = new TempToStackCreator();
    private static AddressToStackCreator addressToStackCreator = new AddressToStackCreator();

    /**
     * The result depends on the register alone; for example TEMP yields loadTempIndirectCreator
     * and ADDRESS yields loadAddressIndirectCreator.
     */
    public static IReadAndWriteCodeCreator<LoadRegisterIndirectICode> getCreator(MCodeLoadRegisterIndirect code, ETargetRegister register) {
        switch (register) {
            case ACCU:
                return loadAccuIndirectCreator;
            case TEMP:
                return loadTempIndirectCreator;
            case ADDRESS:
                return loadAddressIndirectCreator;
        }
        // Reached for any register value without a case above, so the caller gets null rather than
        // an exception.
        return null;
    }

    /**
     * Mirrors the indirect-load lookup for stores: ACCU, TEMP and ADDRESS each map to their own
     * store creator, chosen by the register alone.
     */
    public static IReadAndWriteCodeCreator<StoreRegisterIndirectICode> getCreator(MCodeStoreRegisterIndirect code, ETargetRegister register) {
        switch (register) {
            case ACCU:
                return storeAccuIndirectCreator;
            case TEMP:
                return storeTempIndirectCreator;
            case ADDRESS:
                return storeAddressIndirectCreator;
        }
        return null;
    }

    /**
     * The write-mask creator depends only on where the value lives; HEAP and STACK each have one,
     * and any other location returns null.
     */
    public static IReadAndWriteCodeCreator<WriteMaskICode> getCreator(MCodeWriteMask code, EMemoryLocation location) {
        switch (location) {
            case HEAP:
                return writeMaskFromHeapCreator;
            case STACK:
                return writeMaskFromStackCreator;
        }
        return null;
    }


    /**
     * Two-level lookup in which the outer switch picks heap or stack and the inner one picks the
     * register; for example (STACK, ADDRESS) returns stackToAddressCreator and (HEAP, TEMP)
     * returns heapToTempCreator.
     */
    public static IReadAndWriteCodeCreator<ReadMemoryToRegisterICode> getCreator(MCodeReadMemoryToRegister readToRegCode, EMemoryLocation location, ETargetRegister targetRegister) {
        switch (location) {
            case HEAP:
                switch (targetRegister) {
                    case ACCU:
                        return heapToAccuCreator;
                    case TEMP:
                        return heapToTempCreator;
                    case ADDRESS:
                        return heapToAddressCreator;
                }
                // Without this break, a heap request whose register has no case would fall through
                // into the STACK branch and return a stack creator instead of null.
                break;
            case STACK:
                switch (targetRegister) {
                    case ACCU:
                        return stackToAccuCreator;
                    case TEMP:
                        return stackToTempCreator;
                    case ADDRESS:
                        return stackToAddressCreator;
                }
        }
        // Covers locations other than HEAP and STACK, and registers with no inner case.
        return null;
    }

    /**
     * Same grid as the read lookup, but for writes from a register to memory; for example (HEAP,
     * ACCU) gives accuToHeapCreator.
     */
    public static IReadAndWriteCodeCreator<WriteRegisterToMemoryICode> getCreator(MCodeWriteRegisterToMemory mCodeWriteMemory, EMemoryLocation location, ETargetRegister register) {
        switch (location) {
            case HEAP:
                switch (register) {
                    case ACCU:
                        return accuToHeapCreator;
                    case TEMP:
                        return tempToHeapCreator;
                    case ADDRESS:
                        return addressToHeapCreator;
                }
                // Keeps an unmatched heap register from falling into the STACK cases, so it ends
                // at the null return below.
                break;
            case STACK:
                switch (register) {
                    case ACCU:
                        return accuToStackCreator;
                    case TEMP:
                        return tempToStackCreator;
                    case ADDRESS:
                        return addressToStackCreator;
                }
        }
        return null;
    }
}
