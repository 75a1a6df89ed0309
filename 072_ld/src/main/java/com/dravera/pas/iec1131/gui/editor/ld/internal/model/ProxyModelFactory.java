/*
 * Wraps an INode in a ProxyNode sized to its input and output socket counts; any other object
 * yields null.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.model;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;

public class ProxyModelFactory {

	public ProxyNode create(Object object) {
		if (object instanceof INode) {
			INode node = (INode) object;
			return new ProxyNode(node.getInputSockets().size(), node.getOutputSockets().size(), node);
		}

		return null;
	}

}
