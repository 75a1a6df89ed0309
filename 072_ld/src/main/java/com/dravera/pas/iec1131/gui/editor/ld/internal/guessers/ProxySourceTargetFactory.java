package com.dravera.pas.iec1131.gui.editor.ld.internal.guessers;

import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;

/**
 * Makes the source/target providers of proxy nodes: a node is wired through its first input and
 * first output socket (the power flow of a contact, coil or block); a node without one gives null
 * for that side.
 */
public class ProxySourceTargetFactory {

	private static final ProxySourceTargetFactory INSTANCE = new ProxySourceTargetFactory();

	public static ProxySourceTargetFactory getInstance() {
		return INSTANCE;
	}

	public IProxySourceTargetProvider createSourceTargetProvider(final ProxyNode node) {
		return new IProxySourceTargetProvider() {

			public ProxySocket getInput(GuesserContext context) {
				return node == null || node.getInputSockets().isEmpty() ? null : node.getInputSockets().get(0);
			}

			public ProxySocket getOutput(GuesserContext context) {
				return node == null || node.getOutputSockets().isEmpty() ? null : node.getOutputSockets().get(0);
			}
		};
	}
}
