package com.dravera.pas.iec1131.gui.editor.ld.model.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Creates ready-to-use ladder elements: every element and every named part (variable name, label,
 * type, socket identifier) gets a fresh unique id, and every named part exists with an empty name,
 * so callers can set names without null checks. Nothing is linked into a rung or a resource here;
 * the callers wire the nodes with {@link LadderModelUtil} and add them to their resource.
 */
public final class LadderCreationFactory {

	private static final LldFactory FACTORY = LldFactory.eINSTANCE;

	private LadderCreationFactory() {
	}

	public static LadderDiagram createLadderDiagram() {
		return withId(FACTORY.createLadderDiagram());
	}

	/**
	 * A rung with an empty label and no power rail yet.
	 */
	public static Rung createRung() {
		Rung rung = withId(FACTORY.createRung());
		rung.setLabel(createName(null));
		return rung;
	}

	public static Comment createComment() {
		return withId(FACTORY.createComment());
	}

	/**
	 * The left rail: one output socket, no input.
	 */
	public static PowerRail createPowerRail() {
		PowerRail rail = withId(FACTORY.createPowerRail());
		rail.getOutputSockets().add(createOutputSocket(null));
		return rail;
	}

	/**
	 * The right rail: one input socket, no output.
	 */
	public static GroundRail createGroundRail() {
		GroundRail rail = withId(FACTORY.createGroundRail());
		rail.getInputSockets().add(createInputSocket(null));
		return rail;
	}

	public static NormalContact createNormalContact() {
		NormalContact contact = withId(FACTORY.createNormalContact());
		contact.setVarName(createName(null));
		contact.getInputSockets().add(createInputSocket(null));
		contact.getOutputSockets().add(createOutputSocket(null));
		return contact;
	}

	public static NormalCoil createNormalCoil() {
		NormalCoil coil = withId(FACTORY.createNormalCoil());
		coil.setVarName(createName(null));
		coil.getInputSockets().add(createInputSocket(null));
		coil.getOutputSockets().add(createOutputSocket(null));
		return coil;
	}

	/**
	 * A function call with an empty type name. Socket 0 on each side is the EN/ENO connection
	 * of the rung; every further socket gets its own prime object (see
	 * {@link #addInputSocketWithPrimeObject(CallSymbol, String)}).
	 * 
	 * @param inputs
	 *            number of input sockets, EN included
	 * @param outputs
	 *            number of output sockets, ENO included
	 */
	public static CallSymbol createCallSymbol(int inputs, int outputs) {
		CallSymbol callSymbol = withId(FACTORY.createCallSymbol());
		callSymbol.setType(createName(null));
		addSockets(callSymbol, inputs, outputs);
		return callSymbol;
	}

	/**
	 * Like {@link #createCallSymbol(int, int)}, for a function block instance: it also has an
	 * empty instance name.
	 */
	public static NamedCallSymbol createNamedCallSymbol(int inputs, int outputs) {
		NamedCallSymbol callSymbol = withId(FACTORY.createNamedCallSymbol());
		callSymbol.setType(createName(null));
		callSymbol.setVarName(createName(null));
		addSockets(callSymbol, inputs, outputs);
		return callSymbol;
	}

	/**
	 * Appends an input socket named socketName to the call symbol and feeds it from a new prime
	 * input with an empty variable name. The prime input is linked but not added to any resource.
	 */
	public static void addInputSocketWithPrimeObject(CallSymbol callSymbol, String socketName) {
		InputSocket socket = createInputSocket(socketName);
		callSymbol.getInputSockets().add(socket);

		PrimeInput prime = withId(FACTORY.createPrimeInput());
		prime.setVarName(createName(null));
		OutputSocket primeOut = createOutputSocket(null);
		prime.getOutputSockets().add(primeOut);
		primeOut.getInputs().add(socket);
	}

	/**
	 * Appends an output socket named socketName to the call symbol and leads it to a new prime
	 * output with an empty variable name. The prime output is linked but not added to any
	 * resource.
	 */
	public static void addOutputSocketWithPrimeObject(CallSymbol callSymbol, String socketName) {
		OutputSocket socket = createOutputSocket(socketName);
		callSymbol.getOutputSockets().add(socket);

		PrimeOutput prime = withId(FACTORY.createPrimeOutput());
		prime.setVarName(createName(null));
		InputSocket primeIn = createInputSocket(null);
		prime.getInputSockets().add(primeIn);
		socket.getInputs().add(primeIn);
	}

	private static void addSockets(CallSymbol callSymbol, int inputs, int outputs) {
		for (int i = 0; i < inputs; i++) {
			if (i == 0) {
				callSymbol.getInputSockets().add(createInputSocket(null));
			} else {
				addInputSocketWithPrimeObject(callSymbol, null);
			}
		}
		for (int i = 0; i < outputs; i++) {
			if (i == 0) {
				callSymbol.getOutputSockets().add(createOutputSocket(null));
			} else {
				addOutputSocketWithPrimeObject(callSymbol, null);
			}
		}
	}

	private static InputSocket createInputSocket(String name) {
		InputSocket socket = withId(FACTORY.createInputSocket());
		socket.setSocketIdentifier(createName(name));
		return socket;
	}

	private static OutputSocket createOutputSocket(String name) {
		OutputSocket socket = withId(FACTORY.createOutputSocket());
		socket.setSocketIdentifier(createName(name));
		return socket;
	}

	private static WithName createName(String name) {
		WithName withName = withId(FACTORY.createWithName());
		withName.setName(name);
		return withName;
	}

	private static <T extends IWithID> T withId(T object) {
		object.setId(EcoreUtil.generateUUID());
		return object;
	}
}
