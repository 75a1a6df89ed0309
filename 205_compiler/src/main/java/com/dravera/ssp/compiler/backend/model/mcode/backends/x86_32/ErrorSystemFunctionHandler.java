package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32;

import com.dravera.ssp.compiler.backend.interfaces.IMCode;
import com.dravera.ssp.compiler.backend.model.mcode.IErrorSystemFunctionHandler;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionModel;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.SystemFunction;
import com.dravera.ssp.compiler.common.model.mcode.SystemFunctionEntry;

import java.nio.ByteOrder;
import java.util.List;

/**
 * Appends one call of the error system function to mCode and records where its address goes.
 * The call keeps all registers: pushad, the parameters (task data pointer, code point, error
 * code, error reaction, pushed right to left), mov eax, function; call eax; remove the
 * parameters; popad.
 */
public class ErrorSystemFunctionHandler implements IErrorSystemFunctionHandler {

	/** Bytes of the four parameters on the stack. */
	private static final int PARAMETER_BYTES = 16;

	protected final IMCode mCode;

	public ErrorSystemFunctionHandler(IMCode aCode) {
		mCode = aCode;
	}

	/** Pushes the error code as an immediate. */
	protected void pushErrorCode(List<Integer> code, IErrorSystemFunctionModel model) {
		code.add(0x68); // push imm32
		add(code, ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, (long) model.getErrorCode().getErrorCode()));
	}

	@Override
	public void createCode(final IErrorSystemFunctionProvider provider) {
		IErrorSystemFunctionModel model = provider.getErrorSystemFunction();
		SystemFunctionEntry entry = new SystemFunctionEntry(new SystemFunction(model.getErrorSystemFunction()));
		List<Integer> code = mCode.getBinaryCode();

		code.add(0x60); // pushad
		code.add(0x68); // push error reaction
		add(code, ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, (long) model.getErrorReaction().getErrorReactionCode()));
		pushErrorCode(code, model);
		code.add(0x68); // push code point
		add(code, ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, model.getCodePoint()));
		code.add(0xff); // push [ebp + task data pointer]
		code.add(0x75);
		code.add(EMCodeParameterOffsets.TASK_DATA_PTR.getOffset() & 0xff);
		code.add(0xb8); // mov eax, function address
		entry.setOffset(code.size());
		add(code, new int[] { 0x00, 0x00, 0x00, 0x00 });
		code.add(0xff); // call eax
		code.add(0xd0);
		code.add(0x83); // add esp, parameters
		code.add(0xc4);
		code.add(PARAMETER_BYTES);
		code.add(0x61); // popad

		mCode.getSystemFunctionList().add(entry);
	}

	private static void add(List<Integer> code, int[] bytes) {
		for (int i = 0; i < 4; i++) {
			code.add(bytes[i]);
		}
	}
}
