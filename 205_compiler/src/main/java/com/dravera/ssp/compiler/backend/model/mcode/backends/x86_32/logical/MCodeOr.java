/*
 * Emits fixed x86-32 byte sequences for a bitwise OR, chosen by data type. The 8-, 16- and 32-bit
 * forms OR the DL/DX/EDX family into CL/CX/ECX. LWord first runs the superclass handler. It then
 * appends a sequence that loads a 64-bit temporary from two slots and ORs each half into the
 * matching accumulator half. The four one-byte displacement placeholders are patched with offsets
 * from EMCodeParameterOffsets.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.logical;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.locigal.AMCodeOr;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

import java.nio.ByteOrder;

public class MCodeOr extends AMCodeOr {

    private static final long serialVersionUID = 4026612024850223707L;

    @Override
    public void generateCodeForBool(AICodeWithDatatype datatype) {
        // orb %dl, %cl
        _binaryCode.addBinaryCode(0x0a, 0xCA);
        // Read after the append, so the length covers these two bytes.
        _location.setLength(_binaryCode.size());
    }

    @Override
    public void generateCodeForByte(AICodeWithDatatype datatype) {
        // orb %dl, %cl
        _binaryCode.addBinaryCode(0x0a, 0xCA);
        // Byte uses exactly the same encoding as Bool.
        _location.setLength(_binaryCode.size());
    }

    @Override
    public void generateCodeForDWord(AICodeWithDatatype datatype) {
        // orl %edx, %ecx
        _binaryCode.addBinaryCode(0x0b, 0xCA);
        // Only the opcode, 0x0b versus 0x0a, distinguishes this from the byte form.
        _location.setLength(_binaryCode.size());
    }

    @Override
    public void generateCodeForWord(AICodeWithDatatype datatype) {
        // orw %dx, %cx
        _binaryCode.addBinaryCode(0x66, 0x0b, 0xCA);
        // The 0x66 prefix adds one byte, so this form is three bytes long.
        _location.setLength(_binaryCode.size());
    }

    @Override
    public void generateCodeForLWord(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        // Runs before anything is appended. An exception leaves the buffer untouched by this
        // method.
        super.generateCodeForLWord(datatype);

        // remember the original edx
        // load the temporary value into eax/edx and combine it into the accumulator; displacements are patched below
        _binaryCode.addBinaryCode(0x52, 0x8B, 0x45, 0x00, 0x8B, 0x55, 0x00, 0x09, 0x45,
                0x00, 0x09, 0x55, 0x00, 0x5A);

        // Counting from the 0x52 at position 0, the placeholders are at positions 3, 6, 9 and 12,
        // matching the patch indices below. EAX is overwritten by the load, while EDX is restored
        // by the final 0x5A.
        _location.setLength(_binaryCode.size());

        // Only element 0 of each little-endian ordering is patched, one byte per displacement.
        int value = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
        // Position 3 is the load of the temporary's low half.
        _binaryCode.patchCode(3, value);

        value = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_HIGH.getOffset())[0];
        // Position 6 is the load of the temporary's high half.
        _binaryCode.patchCode(6, value);

        value = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        // Position 9 is the OR into the accumulator's low half.
        _binaryCode.patchCode(9, value);

        value = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
        // Position 12 is the OR into the accumulator's high half.
        _binaryCode.patchCode(12, value);
    }

}
