package com.dravera.ssp.compiler.frontend.algorithms.ast.icode;

import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.IcodeListing;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.ReadMemoryToRegisterICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.WriteRegisterToMemoryICode;

import java.util.ListIterator;

/**
 * This class removes unnecessary read instructions from a listing. A read instruction that directly follows a
 * write instruction to the same memory location, with the same register and the same ido and idt, is dropped;
 * the write instruction itself is kept.
 */
public class ICodeCleaner {

    /**
     * The source is only read; cleaned starts empty and is filled by clean().
     */
    IcodeListing source, cleaned;

    public ICodeCleaner(final IcodeListing source) {

        cleaned = new IcodeListing();
        this.source = source;
    }

    /**
     * cleaned is never reset, so calling this twice appends the listing a second time.
     */
    public void clean() {

        ListIterator<IIcode> it = source.iterator();

        while(it.hasNext()) {

            IIcode code = it.next();

            if(code instanceof WriteRegisterToMemoryICode) {

                // a matching read directly after the write is consumed here and not added to the result.
                matchReadAfterWrite((WriteRegisterToMemoryICode)code, it);
                // The write is added after the check. It keeps its place and only the read after
                // it is dropped.
                cleaned.add(code);
            } else {

                // this is a normal instruction. It is not a memory store instruction.
                cleaned.add(code);
            }
        }
    }

    /**
     * Returns true when the next instruction was consumed as a redundant read. Otherwise the
     * iterator is moved back so that clean() still handles that instruction.
     */
    private boolean matchReadAfterWrite(final WriteRegisterToMemoryICode write, final ListIterator<IIcode> it) {

        // There must be a next instruction in the list.
        if(!it.hasNext())
            return false;

        IIcode code = it.next();

        // The next instruction must be a read command in order to be removed.
        if(code instanceof ReadMemoryToRegisterICode) {

            ReadMemoryToRegisterICode read = (ReadMemoryToRegisterICode)code;

            // Both instructions must have the same memory location in order to remove the read. Also, they must
            // have the same register value and the same base ido and idt.
            if(write.getMemoryLocation() == read.getMemoryLocation() &&
               write.getRegister() == read.getRegister() &&
               write.getIdoName().equalsIgnoreCase(read.getIdoName()) &&
               write.getIdtName().equalsIgnoreCase(read.getIdtName())) {

                return true;
            }
        }

        // Moves back so the instruction that did not match is not skipped.
        it.previous();
        return false;
    }

    public IcodeListing getCleanedIcodes() {

        return cleaned;
    }
}
