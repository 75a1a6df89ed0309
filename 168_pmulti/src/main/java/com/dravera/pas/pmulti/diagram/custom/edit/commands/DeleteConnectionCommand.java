/*
 * Removes one or more connections from their page inside one transaction on the given editing
 * domain. Before each removal it runs an output-type update over the connection's two interfaces.
 * After each removal it resets the project's execution order and marks the converter dirty. The
 * page is taken from the first connection's container and used for every connection in the list.
 * Undo comes from the transactional base class.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands;

import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.logic.connections.ConnectionOutputTypeUpdater;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class DeleteConnectionCommand extends AbstractTransactionalCommand {
	
	private final List<Connection> _connections;

	public DeleteConnectionCommand(TransactionalEditingDomain domain, Connection connection) {
		super(domain, "Remove Connection", null);
		
		// A single connection is wrapped in its own list, so execution treats both constructors
		// the same way.
		_connections = new ArrayList<Connection>();
		_connections.add(connection);
	}
	
	public DeleteConnectionCommand(TransactionalEditingDomain domain, List<Connection> connections) {
		super(domain, "Remove Connection", null);
		
		// The list is stored as given, not copied, so changes the caller makes before execution
		// change what gets deleted.
		_connections = connections;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {

		// An empty list deletes nothing and still returns OK.
		if(_connections.size() > 0) {
			Connection conn = _connections.get(0);
			
			// If the first connection has no container, the whole list is skipped.
			Page co = (Page) conn.eContainer();
			if(co != null) {
				Iterator<Connection> iter = _connections.iterator();
				while(iter.hasNext()) {
					conn = iter.next();
					InputInterface ii = conn.getInputInterface();
					OutputInterface oi = conn.getOutputInterface();
					
					// The updater is built while the connection still links both interfaces, that
					// is, before it is removed from the page.
					ConnectionOutputTypeUpdater updater = new ConnectionOutputTypeUpdater(ii, oi, false);
					updater.commit();
					
					co.removeConnection(conn);
					
					// The execution-order reset and the dirty flag run once per connection, inside
					// the loop.
					MultiUtils.resetProjectExeOrder(
							PlatformLogicPlugin.getProjectManager().getPasProject(co));
					MultiModelUtils.setConverterDirty(true);
				}
			}
		}
		
		// The result is OK whether or not anything was removed.
		return CommandResult.newOKCommandResult();
	}

}
