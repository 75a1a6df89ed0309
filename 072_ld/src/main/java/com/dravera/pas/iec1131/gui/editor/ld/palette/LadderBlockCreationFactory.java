/*
 * Creates the ladder model object for a block when one is placed from the palette. Callers must
 * set the block name and the project before calling getNewObject. That method logs the action,
 * caches a LadderBlock, and reads the block's interface to count its inputs and outputs. It then
 * builds a CallSymbol for functions or a NamedCallSymbol otherwise, and names each socket after
 * the matching interface entry.
 */
package com.dravera.pas.iec1131.gui.editor.ld.palette;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;
import com.dravera.pas.iec1131.logic.ld.logicUtil.InterfaceGenerator;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderBlock;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderBlockInterface;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderBlocksCache;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

import org.eclipse.gef.requests.CreationFactory;

public class LadderBlockCreationFactory implements CreationFactory {

	private String name;
	private IPasProject pasProject;

	@Override
	public Object getNewObject() {
		LadderUtility.getLogger(LadderBlockCreationFactory.class).log(UserActions.USER_ACTION, new StringBuilder("New call symbol added ").append(name).toString()); //$NON-NLS-1$

		// Registers a LadderBlock under this name in the shared LadderBlocksCache before the
		// interface is read.
		addToCache();
		// Each count comes from its own InterfaceGenerator, and the socket names come from another
		// one. All of them must describe the same interface so that the socket and interface
		// counts line up.
		final int inputs = getNumberOfInputs(name);
		final int outputs = getNumberOfOutputs(name);

		// Functions get a plain CallSymbol; every other name gets a NamedCallSymbol.
		if (LadderUtility.isFunction(pasProject, name)) {
			return createFunction(inputs, outputs);
		}
		return createFunctionBlock(inputs, outputs);
	}

	private NamedCallSymbol createFunctionBlock(final int inputs, final int outputs) {
		final NamedCallSymbol functionBlock = LadderCreationFactory.createNamedCallSymbol(inputs, outputs);
		functionBlock.getType().setName(name);

		saveNamesToSockets(functionBlock);
		return functionBlock;
	}

	private CallSymbol createFunction(final int inputs, final int outputs) {
		final CallSymbol function = LadderCreationFactory.createCallSymbol(inputs, outputs);
		function.getType().setName(name);

		saveNamesToSockets(function);
		return function;
	}

	private void saveNamesToSockets(final CallSymbol cs) {
		final InterfaceGenerator ig = new InterfaceGenerator(name, pasProject);

		saveNameToInputs(cs, ig);
		saveNameToOutputs(cs, ig);

	}

	/**
	 * Sockets are matched by position: socket i takes the name of interface input i. For example,
	 * the second socket gets the second input's name. The loop is bounded by the socket count,
	 * which was taken from the same interface.
	 */
	private void saveNameToInputs(final CallSymbol cs, final InterfaceGenerator ig) {
		final List<LadderBlockInterface> inputInterfaces = ig.getInputs();
		for (int i = 0; i < cs.getInputSockets().size(); i++) {
			cs.getInputSockets().get(i).getSocketIdentifier().setName(inputInterfaces.get(i).getName());
		}
	}

	private void saveNameToOutputs(final CallSymbol cs, final InterfaceGenerator ig) {
		final List<LadderBlockInterface> outputInterfaces = ig.getOutputs();
		for (int i = 0; i < cs.getOutputSockets().size(); i++) {
			cs.getOutputSockets().get(i).getSocketIdentifier().setName(outputInterfaces.get(i).getName());
		}
	}

	private void addToCache() {
		LadderBlocksCache.getInstance().addLadderBlock(name, new LadderBlock(pasProject, name));
	}

	/**
	 * Reports NamedCallSymbol.class for every object, including the plain CallSymbol made for
	 * functions.
	 */
	@Override
	public Object getObjectType() {
		return NamedCallSymbol.class;
	}

	public void setName(final String name) {
		this.name = name;
	}

	/**
	 * Builds a new InterfaceGenerator on each call rather than reusing one.
	 */
	private int getNumberOfInputs(final String name) {
		return new InterfaceGenerator(name, pasProject).getInputs().size();
	}

	private int getNumberOfOutputs(final String name) {
		return new InterfaceGenerator(name, pasProject).getOutputs().size();
	}

	public void setPasProject(final IPasProject pasProject) {
		this.pasProject = pasProject;
	}
}
