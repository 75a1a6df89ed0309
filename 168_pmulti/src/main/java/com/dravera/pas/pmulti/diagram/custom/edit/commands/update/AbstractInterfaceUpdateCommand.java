package com.dravera.pas.pmulti.diagram.custom.edit.commands.update;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Base class for update commands targeting a pm with interface, e.g. interface
 * change
 *
 */
public abstract class AbstractInterfaceUpdateCommand extends AbstractBlockUpdateCommand {

	/** Name of the interface in context of which the update happens. */
	private String _interfaceName;

	/**
	 * Create a new command
	 * 
	 * @param domain
	 * @param label
	 * @param block
	 * @param interfaceName
	 */
	public AbstractInterfaceUpdateCommand(TransactionalEditingDomain domain, String label, AbstractBlock block,
			String interfaceName) {
		super(domain, label, block);
		// The name is stored as given and passed unchanged to the controller by subclasses. It is
		// not checked against the block's interfaces here.
		_interfaceName = interfaceName;
	}

	/**
	 * Get the interface the update happens for.
	 * 
	 * @return interface name
	 */
	protected String getInterfaceName() {
		return _interfaceName;
	}
}
