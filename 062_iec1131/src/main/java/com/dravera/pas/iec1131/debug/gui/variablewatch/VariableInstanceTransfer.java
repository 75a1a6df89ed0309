/*
 * Carries a list of watched variables through drag and drop by writing only their ids, then
 * rebuilds the list on drop by looking each id up in VariableWatchLogicControl. The byte format is
 * an int count followed by that many UTF strings, so javaToNative and nativeToJava must read and
 * write in the same order. One shared instance, registered under a single type name, serves every
 * drag.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.dnd.ByteArrayTransfer;
import org.eclipse.swt.dnd.TransferData;

public class VariableInstanceTransfer extends ByteArrayTransfer {

	private static VariableInstanceTransfer _instance = new VariableInstanceTransfer();
	private static final String TYPE_NAME = "variableInstance-transfer-format";
	private static final int TYPEID = registerType(TYPE_NAME);

	/**
	 * Returns the included variables transfer object
	 * 
	 * @return
	 */
	public static VariableInstanceTransfer getInstance() {
		return _instance;
	}

	@Override
	public boolean isSupportedType(TransferData transferData) {
		return super.isSupportedType(transferData);
	}

	
	@SuppressWarnings("unchecked")
	@Override
	protected void javaToNative(Object object, TransferData transferData) {
		//write data to a byte array and return the array
	    ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
	    DataOutputStream out = new DataOutputStream(byteOut);

		// Only a List is written; any other object puts no data. The unchecked cast expects each
		// element to be a WatchedVariable, since getId is called on it.
		if (object instanceof List) {
			List<WatchedVariable> variables = (List<WatchedVariable>) object;
			byte[] bytes = null;
			try {
				out.writeInt(variables.size());
				for (int i = 0; i < variables.size(); i++) {
					out.writeUTF(variables.get(i).getId());
				}
				// Closing the data stream flushes it before the bytes are taken from byteOut.
				out.close();
				bytes = byteOut.toByteArray();
				byteOut.close();
			} catch (IOException e) {
				ExceptionLogger.logException(e);
			}
			super.javaToNative(bytes, transferData);
		}
	
	}

	@Override
	protected Object nativeToJava(TransferData transferData) {
		
		byte[] bytes = (byte[]) super.nativeToJava(transferData);
		if (bytes != null) {
			//transform to instance list
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
			try {
				int n = in.readInt();
				List<WatchedVariable> variables = new ArrayList<WatchedVariable>();
				// Ids that no longer resolve to a variable are dropped, so three ids with one
				// removed variable give a list of two.
				for (int i = 0; i < n; i++) {
					WatchedVariable var = VariableWatchLogicControl.getInstance()
							.getWatchedVariable(in.readUTF());
					if (var != null) {
						variables.add(var);
					}
				}
				return variables;
			} catch (IOException e) {
				ExceptionLogger.logException(e);
			}
		}
		// Null when the transfer holds no bytes or the read fails.
		return null;
	}

	@Override
	protected int[] getTypeIds() {
		return new int[] { TYPEID };
	}

	@Override
	protected String[] getTypeNames() {
		return new String[] { TYPE_NAME };
	}

}
