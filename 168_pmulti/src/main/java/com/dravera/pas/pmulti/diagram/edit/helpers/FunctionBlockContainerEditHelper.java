package com.dravera.pas.pmulti.diagram.edit.helpers;

import com.dravera.pas.pmulti.diagram.custom.edit.helpers.AbstractBlockContainerEditHelper;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.impl.CompoundBlockImpl;
import com.dravera.pas.pmulti.pmultiModel.impl.OutputInterfaceImpl;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;

/**
 * @generated
 */
public class FunctionBlockContainerEditHelper extends AbstractBlockContainerEditHelper {

	/**
	 * @generated NOT
	 */
	@Override
	protected ICommand getDestroyElementCommand(final DestroyElementRequest req) {

		req.getElementToDestroy();

		return new DestroyAllElementsCommand(req);

	}

	class DestroyAllElementsCommand extends DestroyElementCommand {

		public DestroyAllElementsCommand(final DestroyElementRequest req) {
			super(req);
		}

		@Override
		protected CommandResult doExecuteWithResult(final IProgressMonitor monitor, final IAdaptable info) throws ExecutionException {

			final AbstractBlock block = (AbstractBlock)getElementToDestroy();
			if (!(block instanceof CompoundBlockImpl)) {
				// Other than CompoundBlock. exit right here.
				return super.doExecuteWithResult(monitor, info);
			}

			final AbstractContainer abc = (AbstractContainer)getElementToEdit();
			final Page page = abc.getPage();

			final int noOfInputInterfacesForBlk = getNoOfInputInterfacesForBlk(block);
			final int noOfOutputInterfacesForBlk = getNoOfOutputInterfacesForBlk(block);

			final int blockSize = getFinalBlockSize(block);

			int startIndex = getStartIndexOfInputOutputContainers(noOfInputInterfacesForBlk, blockSize, (AbstractContainer)getElementToEdit());

			final List<OutputInterface> outputs = block.getOutputInterfaces();
			for (int i = 0; i < noOfOutputInterfacesForBlk; i++) {
				final OutputInterfaceImpl out = (OutputInterfaceImpl)outputs.get(i);
				final List<Connection> connections = out.getConnections();
				if (connections.size() != 0)
				{

					for (int j=0; j < connections.size(); j++)
					{
						final Connection conn = connections.get(j);
						// Remove the page output fed by this connection
						if (conn.getInputInterface().eContainer() instanceof OutputMulti
								&& startIndex < page.getOutputContainers().size() && page.getOutput(startIndex) != null)
							page.removeOutput(startIndex++);
					}
				}
			}

			return super.doExecuteWithResult(monitor, info);
		}

	}

}
