package com.dravera.pas.iec1131.gui.editor.ld.internal.guessers;

import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;

/**
 * The sockets of a proxy node that an edit connects to: its input (target) and output (source).
 */
public interface IProxySourceTargetProvider {

	ProxySocket getInput(GuesserContext context);

	ProxySocket getOutput(GuesserContext context);
}
