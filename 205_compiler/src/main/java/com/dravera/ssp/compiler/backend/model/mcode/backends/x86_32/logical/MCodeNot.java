/*
 * Emits x86-32 bitwise NOT code chosen by data type. For 8-, 16- and 32-bit types it inverts the
 * CL/CX/ECX register in place. For LWord it inverts both 32-bit halves of a 64-bit accumulator
 * held in memory. Bool adds a mask after the inversion so the result stays 0 or 1. LWord first
 * runs the superclass handler, then patches its two displacement placeholders with accumulator
 * offsets from EMCodeParameterOffsets.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.logical;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.locigal.AMCodeNot;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

import java.nio.ByteOrder;

public class MCodeNot extends AMCodeNot {

    private static final long serialVersionUID = 5306872696747962998L;

    @Override
    public void generateCodeForBool(AICodeWithDatatype datatype) {
        // notb %cl
        // andb $1, %cl
        _binaryCode.addBinaryCode(0xf6, 0xd1, 0x80, 0xe1, 0x01);
        // The mask keeps only bit 0. A Bool 1 becomes 0xFE after notb and 0x00 after the AND; a
        // Bool 0 becomes 0xFF and then 0x01.
        _location.setLength(_binaryCode.size());
    }

    @Override
    public void generateCodeForByte(AICodeWithDatatype datatype) {
        // notb %cl
        _binaryCode.addBinaryCode(0xf6, 0xd1);
        // Unlike Bool, all eight inverted bits are kept.
        _location.setLength(_binaryCode.size());
    }

    @Override
    public void generateCodeForDWord(AICodeWithDatatype datatype) {
        // The 32-bit form uses opcode 0xf7 instead of 0xf6, with the same 0xd1 byte.
        _binaryCode.addBinaryCode(0xf7, 0xd1);
        _location.setLength(_binaryCode.size());
    }

    @Override
    public void generateCodeForWord(AICodeWithDatatype datatype) {
        // The 0x66 prefix selects the 16-bit form of the 32-bit encoding.
        _binaryCode.addBinaryCode(0x66, 0xf7, 0xd1);
        _location.setLength(_binaryCode.size());
    }

    @Override
    public void generateCodeForLWord(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        // Runs before the sequence is appended. If it throws, nothing is added.
        super.generateCodeForLWord(datatype);

        // notl on the low and the high half of the accumulator; displacements are patched below
        _binaryCode.addBinaryCode(0xf7, 0x55, 0x00, 0xf7, 0x55, 0x00);

        // Counting from the first 0xf7, the placeholders sit at positions 2 and 5. Unlike the
        // binary operators, no temporary slot or saved register is involved.
        _location.setLength(_binaryCode.size());

        // Only element 0 of the offset's little-endian ordering is written into the single
        // placeholder byte.
        int value = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        _binaryCode.patchCode(2, value);

        value = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
        // Position 5 receives the offset of the accumulator's high half.
        _binaryCode.patchCode(5, value);
    }

}
