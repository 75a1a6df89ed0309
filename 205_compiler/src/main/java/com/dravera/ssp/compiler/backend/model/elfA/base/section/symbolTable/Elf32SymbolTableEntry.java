/*
 * Holds one ELF32 symbol table entry, with the raw fields as read plus the resolved name string.
 * The info byte is split into symbol type (low four bits) and binding (high four bits), and
 * toString renders all of it, including special section indexes, for debugging.
 */
package com.dravera.ssp.compiler.backend.model.elfA.base.section.symbolTable;

import com.dravera.ssp.compiler.backend.model.elfA.base.enums.EELFSymbolTableBind;
import com.dravera.ssp.compiler.backend.model.elfA.base.enums.EElfSymbolTableType;

public class Elf32SymbolTableEntry {
    /**
     * Offset of the name in the string table; name holds the resolved text.
     */
    private int nameOffset;
    private String name;
    private int value;
    private int size;
    private byte info;
    private byte other;
    /**
     * Index of the section the symbol belongs to, kept as a signed short, so reserved ELF values
     * such as 0xfff1 are negative here.
     */
    private short sectionTableHeaderIndex;

    public int getNameOffset() {
        return nameOffset;
    }

    public void setNameOffset(int nameOffset) {
        this.nameOffset = nameOffset;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public byte getInfo() {
        return info;
    }

    public void setInfo(byte info) {
        this.info = info;
    }

    public byte getOther() {
        return other;
    }

    public void setOther(byte other) {
        this.other = other;
    }

    public short getSectionTableHeaderIndex() {
        return sectionTableHeaderIndex;
    }

    public void setSectionTableHeaderIndex(short sectionTableHeaderIndex) {
        this.sectionTableHeaderIndex = sectionTableHeaderIndex;
    }

    public EElfSymbolTableType getType() {
        // The low nibble is the type, e.g. info 0x12 gives type 2 (function) and binding 1.
        return EElfSymbolTableType.getElfSymbolTableType(info & 0xf);
    }

    public EELFSymbolTableBind getBind() {
        // info is a signed byte, so it is masked to unsigned before the shift to keep the
        // binding value non-negative.
        return EELFSymbolTableBind.get((info & 0xff) >> 4);
    }


    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append(String.format("value: %d\n", value));
        result.append(String.format("size: %d\n", size));
        result.append(String.format("type: %s\n", getType()));
        result.append(String.format("type: %s\n", getBind()));
        result.append(String.format("nameOffset: %d\n", nameOffset));
        // The value 0xffff leaves out the section line entirely. All comparisons are done on
        // signed shorts: the processor-specific range 0xff00 to 0xff1f is -256 to -225, and ABS
        // and COMMON are -15 and -14, so the range check still orders correctly. Index 0 prints as
        // UNDEF.
        if (sectionTableHeaderIndex != (short)0xffff) {
            result.append(String.format("shndx: %d", sectionTableHeaderIndex));
            if (sectionTableHeaderIndex == 0) {
                result.append("(UNDEF)\n");
            } else if (sectionTableHeaderIndex == (short)0xfff1) {
                result.append("(ABS)\n");
            } else if (sectionTableHeaderIndex >= (short)0xff00 && sectionTableHeaderIndex <= (short)0xff1f) {
                result.append("(PROC)\n");
            } else if (sectionTableHeaderIndex == (short)0xfff2) {
                result.append("(COMMON)\n");
            } else {
                result.append("\n");
            }

        }

        result.append(String.format("name: %s\n", name));
        return result.toString();
    }
}
