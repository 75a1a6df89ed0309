package com.dravera.pas.platform.gmf.runtime.diagram.ui.commands;

import org.eclipse.gmf.runtime.emf.type.core.commands.EditElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.ConfigureRequest;

/**
 * A command that configures a newly created element, as its request names it; subclasses do the
 * configuring.
 */
public abstract class ConfigureElementCommand extends EditElementCommand {

	protected ConfigureElementCommand(ConfigureRequest request) {
		super(request.getLabel(), request.getElementToConfigure(), request);
	}
}
