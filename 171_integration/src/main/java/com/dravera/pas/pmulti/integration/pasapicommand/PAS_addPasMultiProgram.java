/*
 * Builds a sample multi-program in the active project. It adds a new worksheet to the program
 * container and places seven compound blocks on it. Several of their inner pages get an aspect
 * block whose interfaces are wired to ladder points, and the inner page of the last one gets an OR
 * block and an AND block. The variables cb and cbPageDef are reused for each compound block, and
 * each inner page is saved after its wiring. The outer page is saved last, after the compound
 * blocks are connected to each other, and startCommand returns a map holding MethodResult true
 * once it gets to the end.
 */
package com.dravera.pas.pmulti.integration.pasapicommand;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.custom.page.actions.AddPageAction;
import com.dravera.pas.pmulti.integration.util.BlockParams;
import com.dravera.pas.pmulti.integration.util.ProjectUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class PAS_addPasMultiProgram extends BasePMultiAPICommand {

	public String getCommandNamespace() {
		return "pas.server.api.project.addPasMultiProgram";
	}

	/**
	 * Returns null, so this command reports no inspection data whatever map it is given.
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	public Map<String, Object> startCommand() {
		PasMultiProgram multiProgram = ProjectUtils.getMultiProgram();
		AddPageAction addPageAction = new AddPageAction();
		// The worksheet is created inside the programs container of the project's multi-program,
		// and every compound block below is placed on it.
		PageDefinition pageDef = addPageAction.createWorksheet(multiProgram.getProgramsContainer(), false);

		// Each block gets its own container, taken from its page with a distinct pair of numbers:
		// (1,1), (1,2), (2,2) up to (6,2) on the outer page, and (2,2), (3,2) or (4,2) on inner
		// pages.
		AbstractContainer container = getContainer(pageDef, 1, 1);
		// The result is cast to CompoundBlock, so createAndSetBlock must return one for
		// BlockParams.EMPTY_CB; any other block type would throw ClassCastException.
		AbstractBlock cb1 = createAndSetBlock(container, multiProgram, BlockParams.EMPTY_CB, "InitButtons", "SButtons");
		CompoundBlock cb = (CompoundBlock) cb1;
		// The compound block's type wraps the PageDefinition that holds its inner content, so the
		// aspect block is placed on that page and not on the worksheet.
		PageDefinition cbPageDef = (PageDefinition) cb.getCbType().getWrappedObject();
		container = getContainer(cbPageDef, 3, 2);
		AspectBlock ab1 = createAndSet1131Block(container, "StartStopButtons", "StartStop");
		// Interfaces are taken by index, so "StartStopButtons" must expose at least two inputs and
		// one output, or get throws IndexOutOfBoundsException; the inputs go to hardware points
		// and the output to connection points.
		wireToLadder(ab1.getInputInterfaces().get(0), InterfaceCategory.HARDWARE_POINTS, cbPageDef.getPage());
		wireToLadder(ab1.getInputInterfaces().get(1), InterfaceCategory.HARDWARE_POINTS, cbPageDef.getPage());
		wireToLadder(ab1.getOutputInterfaces().get(0), InterfaceCategory.CONNECTION_POINTS, cbPageDef.getPage());
		// Saves the inner page now, before cbPageDef is reassigned to the next compound block's
		// page.
		savePage(cbPageDef);

		container = getContainer(pageDef, 1, 2);
		AbstractBlock cb2 = createAndSetBlock(container, multiProgram, BlockParams.EMPTY_CB, "ConveyorStart",
				"ConveyorTwoLights");
		// cb and cbPageDef are overwritten for each compound block, while cb1 to cb7 stay held for
		// the connections made on the outer page at the end.
		cb = (CompoundBlock) cb2;
		cbPageDef = cb.getCbType().getWrappedObject();
		container = getContainer(cbPageDef, 3, 2);
		AspectBlock ab2 = createAndSet1131Block(container, "ConveyorStart", "Conveyor1");
		// "ConveyorStart" needs at least four inputs and two outputs; the first two inputs and the
		// second output go to connection points, the rest to hardware points.
		wireToLadder(ab2.getInputInterfaces().get(0), InterfaceCategory.CONNECTION_POINTS, cbPageDef.getPage());
		wireToLadder(ab2.getInputInterfaces().get(1), InterfaceCategory.CONNECTION_POINTS, cbPageDef.getPage());
		wireToLadder(ab2.getInputInterfaces().get(2), InterfaceCategory.HARDWARE_POINTS, cbPageDef.getPage());
		wireToLadder(ab2.getInputInterfaces().get(3), InterfaceCategory.HARDWARE_POINTS, cbPageDef.getPage());
		wireToLadder(ab2.getOutputInterfaces().get(0), InterfaceCategory.HARDWARE_POINTS, cbPageDef.getPage());
		wireToLadder(ab2.getOutputInterfaces().get(1), InterfaceCategory.CONNECTION_POINTS, cbPageDef.getPage());
		savePage(cbPageDef);

		container = getContainer(pageDef, 2, 2);
		AbstractBlock cb3 = createAndSetBlock(container, multiProgram, BlockParams.EMPTY_CB, "PuscherLeft", "Puscher");
		cb = (CompoundBlock) cb3;
		cbPageDef = cb.getCbType().getWrappedObject();
		container = getContainer(cbPageDef, 3, 2);
		// The inner aspect block is named "Pusher", while the compound block is "PuscherLeft" of
		// type "Puscher".
		AspectBlock ab3 = createAndSet1131Block(container, "Pusher", "Pusher1");
		savePage(cbPageDef);

		wireToLadder(ab3.getInputInterfaces().get(0), InterfaceCategory.CONNECTION_POINTS, cbPageDef.getPage());
		wireToLadder(ab3.getInputInterfaces().get(1), InterfaceCategory.HARDWARE_POINTS, cbPageDef.getPage());
		wireToLadder(ab3.getInputInterfaces().get(2), InterfaceCategory.HARDWARE_POINTS, cbPageDef.getPage());
		
		wireToLadder(ab3.getOutputInterfaces().get(0), InterfaceCategory.HARDWARE_POINTS, cbPageDef.getPage());
		wireToLadder(ab3.getOutputInterfaces().get(0), InterfaceCategory.HARDWARE_POINTS, cbPageDef.getPage());
		wireToLadder(ab3.getOutputInterfaces().get(1), InterfaceCategory.HARDWARE_POINTS, cbPageDef.getPage());
		wireToLadder(ab3.getOutputInterfaces().get(1), InterfaceCategory.HARDWARE_POINTS, cbPageDef.getPage());
		wireToLadder(ab3.getOutputInterfaces().get(2), InterfaceCategory.CONNECTION_POINTS, cbPageDef.getPage());
		wireToLadder(ab3.getOutputInterfaces().get(2), InterfaceCategory.CONNECTION_POINTS, cbPageDef.getPage());

		savePage(cbPageDef);

		container = getContainer(pageDef, 3, 2);
		AbstractBlock cb4 = createAndSetBlock(container, multiProgram, BlockParams.EMPTY_CB, "CDriller1",
				"ConveyorWithDriller");
		cb = (CompoundBlock) cb4;
		cbPageDef = cb.getCbType().getWrappedObject();
		container = getContainer(cbPageDef, 3, 2);
		// "ConveyorDriller" needs two inputs and three outputs; the first input and the second
		// output go to connection points.
		AspectBlock ab4 = createAndSet1131Block(container, "ConveyorDriller", "ConveyDrill1");
		wireToLadder(ab4.getInputInterfaces().get(0), InterfaceCategory.CONNECTION_POINTS, cbPageDef.getPage());
		wireToLadder(ab4.getInputInterfaces().get(1), InterfaceCategory.HARDWARE_POINTS, cbPageDef.getPage());
		wireToLadder(ab4.getOutputInterfaces().get(0), InterfaceCategory.HARDWARE_POINTS, cbPageDef.getPage());
		wireToLadder(ab4.getOutputInterfaces().get(1), InterfaceCategory.CONNECTION_POINTS, cbPageDef.getPage());
		wireToLadder(ab4.getOutputInterfaces().get(2), InterfaceCategory.HARDWARE_POINTS, cbPageDef.getPage());
		savePage(cbPageDef);

		container = getContainer(pageDef, 4, 2);
		// cb5 and cb6 reuse the types of cb4 and cb3 and are only placed here, but the final
		// connections index cb5's input 0 and output 1 and cb6's input 0, so those interfaces must
		// exist by then.
		AbstractBlock cb5 = createAndSetBlock(container, multiProgram, BlockParams.EMPTY_CB, "CDriller2",
				"ConveyorWithDriller");

		container = getContainer(pageDef, 5, 2);
		AbstractBlock cb6 = createAndSetBlock(container, multiProgram, BlockParams.EMPTY_CB, "PuscherRight", "Puscher");

		container = getContainer(pageDef, 6, 2);
		AbstractBlock cb7 = createAndSetBlock(container, multiProgram, BlockParams.EMPTY_CB, "ConveyorEnd",
				"ConveyorOneLight");
		cb = (CompoundBlock) cb7;
		cbPageDef = cb.getCbType().getWrappedObject();
		// Inside "ConveyorOneLight" the OR block and the AND block are placed two cells apart, at
		// (2,2) and (4,2).
		container = getContainer(cbPageDef, 2, 2);
		AbstractBlock block1 = createAndSetBlock(container, multiProgram, BlockParams.OR_BLOCK);

		container = getContainer(cbPageDef, 4, 2);
		AbstractBlock block2 = createAndSetBlock(container, multiProgram, BlockParams.AND_BLOCK);

		// Changes to model objects in this editing domain have to run inside a write transaction,
		// which is why the datatype updates below are wrapped in an AbstractTransactionalCommand.
		TransactionalEditingDomain editingDomain = MultiModelUtils
				.getTransactionalEditingDomain(ProjectUtils.getActiveProject());

		// The command has an empty label and no affected files.
		AbstractTransactionalCommand atc = new AbstractTransactionalCommand(editingDomain, "", null) {

			@Override
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				// For every interface used later (both inputs and the output of each block), the
				// type string, the interface datatype and the datatype of its first instance are
				// all set to BOOL, so each interface must already have at least one instance.
				block2.getInputInterfaces().get(0).setType(DatatypeUtilities.BOOL_INTERFACE);
				((BlockInterfaceInstance) block2.getInputInterfaces().get(0).getInstances().get(0))
						.setDatatype(DatatypeUtilities.getDatatypeForString(DatatypeUtilities.BOOL_INTERFACE));
				block2.getInputInterfaces().get(0)
						.setDatatype(DatatypeUtilities.getDatatypeForString(DatatypeUtilities.BOOL_INTERFACE));
				block2.getInputInterfaces().get(1).setType(DatatypeUtilities.BOOL_INTERFACE);
				block2.getInputInterfaces().get(1)
						.setDatatype(DatatypeUtilities.getDatatypeForString(DatatypeUtilities.BOOL_INTERFACE));
				((BlockInterfaceInstance) block2.getInputInterfaces().get(1).getInstances().get(0))
						.setDatatype(DatatypeUtilities.getDatatypeForString(DatatypeUtilities.BOOL_INTERFACE));

				block1.getInputInterfaces().get(0)
						.setDatatype(DatatypeUtilities.getDatatypeForString(DatatypeUtilities.BOOL_INTERFACE));
				block1.getInputInterfaces().get(0).setType(DatatypeUtilities.BOOL_INTERFACE);
				((BlockInterfaceInstance) block1.getInputInterfaces().get(0).getInstances().get(0))
						.setDatatype(DatatypeUtilities.getDatatypeForString(DatatypeUtilities.BOOL_INTERFACE));

				((BlockInterfaceInstance) block1.getInputInterfaces().get(1).getInstances().get(0))
						.setDatatype(DatatypeUtilities.getDatatypeForString(DatatypeUtilities.BOOL_INTERFACE));
				block1.getInputInterfaces().get(1)
						.setDatatype(DatatypeUtilities.getDatatypeForString(DatatypeUtilities.BOOL_INTERFACE));
				block1.getInputInterfaces().get(1).setType(DatatypeUtilities.BOOL_INTERFACE);

				block1.getOutputInterfaces().get(0)
						.setDatatype(DatatypeUtilities.getDatatypeForString(DatatypeUtilities.BOOL_INTERFACE));
				block1.getOutputInterfaces().get(0).setType(DatatypeUtilities.BOOL_INTERFACE);
				((BlockInterfaceInstance) block1.getOutputInterfaces().get(0).getInstances().get(0))
						.setDatatype(DatatypeUtilities.getDatatypeForString(DatatypeUtilities.BOOL_INTERFACE));

				((BlockInterfaceInstance) block2.getOutputInterfaces().get(0).getInstances().get(0))
						.setDatatype(DatatypeUtilities.getDatatypeForString(DatatypeUtilities.BOOL_INTERFACE));
				block2.getOutputInterfaces().get(0)
						.setDatatype(DatatypeUtilities.getDatatypeForString(DatatypeUtilities.BOOL_INTERFACE));
				block2.getOutputInterfaces().get(0).setType(DatatypeUtilities.BOOL_INTERFACE);

				// Reports success unconditionally; an exception thrown by a setter reaches the
				// catch below as an ExecutionException or propagates.
				return CommandResult.newOKCommandResult();
			}
		};

		try {
			// Runs with a null monitor and null info. On an ExecutionException the failure is
			// logged and printed, and the method still goes on wiring and connecting, so that
			// happens even if the datatypes were not set.
			atc.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}

		// The OR block's first input goes to connection points, while the AND block's first input
		// and its output go to hardware points.
		wireToLadder(block1.getInputInterfaces().get(0), InterfaceCategory.CONNECTION_POINTS, cbPageDef.getPage());
		wireToLadder(block2.getInputInterfaces().get(0), InterfaceCategory.HARDWARE_POINTS, cbPageDef.getPage());
		wireToLadder(block2.getOutputInterfaces().get(0), InterfaceCategory.HARDWARE_POINTS, cbPageDef.getPage());

		// These two connections form a loop: OR output into AND input 1, and AND output back into
		// OR input 1.
		createConnection(block1.getOutputInterfaces().get(0), block2.getInputInterfaces().get(1),
				cbPageDef.getPage());
		createConnection(block2.getOutputInterfaces().get(0), block1.getInputInterfaces().get(1),
				cbPageDef.getPage());

		// Saves the inner page only after both loop connections exist.
		savePage(cbPageDef);

		// Chains cb1 to cb2 to cb3 to cb4 to cb5 to cb6 and feeds cb3's output 5 back into cb2's
		// input 1, so cb3 must expose at least six outputs; cb7 gets no connection here.
		createConnection(cb1.getOutputInterfaces().get(0), cb2.getInputInterfaces().get(0), pageDef.getPage());
		createConnection(cb2.getOutputInterfaces().get(1), cb3.getInputInterfaces().get(0), pageDef.getPage());
		createConnection(cb3.getOutputInterfaces().get(4), cb4.getInputInterfaces().get(0), pageDef.getPage());
		createConnection(cb3.getOutputInterfaces().get(5), cb2.getInputInterfaces().get(1), pageDef.getPage());
		createConnection(cb4.getOutputInterfaces().get(1), cb5.getInputInterfaces().get(0), pageDef.getPage());
		createConnection(cb5.getOutputInterfaces().get(1), cb6.getInputInterfaces().get(0), pageDef.getPage());
		// Saved last so the outer page keeps the connections made after all inner pages were
		// saved.
		savePage(pageDef);
		
		// Callers read the outcome from the MethodResult key.
		Map<String, Object> methodResult = new HashMap<>();
		methodResult.put("MethodResult", true);
		return methodResult;
	}

	/**
	 * Returns null, with no stop data, whatever map it is given.
	 */
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
