package com.dravera.pas.platform.gui.treeview;

import org.eclipse.swt.dnd.ByteArrayTransfer;
import org.eclipse.swt.dnd.TransferData;

/**
 * Drags instance tree nodes inside the program: the nodes stay in memory and only a marker goes
 * through the drag and drop system.
 */
public final class InstanceTreeViewNodeTransfer extends ByteArrayTransfer {

	private static final String TYPE_NAME = "pas-instance-tree-nodes"; //$NON-NLS-1$
	private static final int TYPE_ID = registerType(TYPE_NAME);
	private static final InstanceTreeViewNodeTransfer INSTANCE = new InstanceTreeViewNodeTransfer();

	private Object nodes;

	private InstanceTreeViewNodeTransfer() {
	}

	public static InstanceTreeViewNodeTransfer getInstance() {
		return INSTANCE;
	}

	@Override
	protected void javaToNative(Object object, TransferData transferData) {
		nodes = object;
		super.javaToNative(TYPE_NAME.getBytes(), transferData);
	}

	@Override
	protected Object nativeToJava(TransferData transferData) {
		return super.nativeToJava(transferData) == null ? null : nodes;
	}

	@Override
	protected String[] getTypeNames() {
		return new String[] { TYPE_NAME };
	}

	@Override
	protected int[] getTypeIds() {
		return new int[] { TYPE_ID };
	}
}
