package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;

import java.util.List;

/**
 * A command which can handle multiple sockets on one and then pipes it into a compound command.
 * 
 */
public class AndPreviewMultiSocketsCommand extends CompoundCommand {

	public AndPreviewMultiSocketsCommand(final List<ProxySocket> andThis, final ProxySocket newTarget,
			final ProxySocket newSource, final int direction) {
		// One AndPreviewCommand per socket, all sharing the same newTarget and newSource, so they
		// run together as one compound command.
		for (final ProxySocket s : andThis) {
			addCommand(new AndPreviewCommand(s, newTarget, newSource, direction));
		}
	}
}
