package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl.LldFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * @see LldPackage
 * @generated
 */
public interface LldFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * @generated
	 */
	LldFactory eINSTANCE = LldFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Ladder Diagram</em>'.
	 * @return a new object of class '<em>Ladder Diagram</em>'.
	 * @generated
	 */
	LadderDiagram createLadderDiagram();

	/**
	 * Returns a new object of class '<em>Rung</em>'.
	 * @return a new object of class '<em>Rung</em>'.
	 * @generated
	 */
	Rung createRung();

	/**
	 * Returns a new object of class '<em>Power Rail</em>'.
	 * @return a new object of class '<em>Power Rail</em>'.
	 * @generated
	 */
	PowerRail createPowerRail();

	/**
	 * Returns a new object of class '<em>Input Socket</em>'.
	 * @return a new object of class '<em>Input Socket</em>'.
	 * @generated
	 */
	InputSocket createInputSocket();

	/**
	 * Returns a new object of class '<em>Output Socket</em>'.
	 * @return a new object of class '<em>Output Socket</em>'.
	 * @generated
	 */
	OutputSocket createOutputSocket();

	/**
	 * Returns a new object of class '<em>Ground Rail</em>'.
	 * @return a new object of class '<em>Ground Rail</em>'.
	 * @generated
	 */
	GroundRail createGroundRail();

	/**
	 * Returns a new object of class '<em>Normal Contact</em>'.
	 * @return a new object of class '<em>Normal Contact</em>'.
	 * @generated
	 */
	NormalContact createNormalContact();

	/**
	 * Returns a new object of class '<em>Negated Contact</em>'.
	 * @return a new object of class '<em>Negated Contact</em>'.
	 * @generated
	 */
	NegatedContact createNegatedContact();

	/**
	 * Returns a new object of class '<em>Positive Transition Contact</em>'.
	 * @return a new object of class '<em>Positive Transition Contact</em>'.
	 * @generated
	 */
	PositiveTransitionContact createPositiveTransitionContact();

	/**
	 * Returns a new object of class '<em>Negative Transition Contact</em>'.
	 * @return a new object of class '<em>Negative Transition Contact</em>'.
	 * @generated
	 */
	NegativeTransitionContact createNegativeTransitionContact();

	/**
	 * Returns a new object of class '<em>Normal Coil</em>'.
	 * @return a new object of class '<em>Normal Coil</em>'.
	 * @generated
	 */
	NormalCoil createNormalCoil();

	/**
	 * Returns a new object of class '<em>Negated Coil</em>'.
	 * @return a new object of class '<em>Negated Coil</em>'.
	 * @generated
	 */
	NegatedCoil createNegatedCoil();

	/**
	 * Returns a new object of class '<em>Set Coil</em>'.
	 * @return a new object of class '<em>Set Coil</em>'.
	 * @generated
	 */
	SetCoil createSetCoil();

	/**
	 * Returns a new object of class '<em>Reset Coil</em>'.
	 * @return a new object of class '<em>Reset Coil</em>'.
	 * @generated
	 */
	ResetCoil createResetCoil();

	/**
	 * Returns a new object of class '<em>Positive Transition Coil</em>'.
	 * @return a new object of class '<em>Positive Transition Coil</em>'.
	 * @generated
	 */
	PositiveTransitionCoil createPositiveTransitionCoil();

	/**
	 * Returns a new object of class '<em>Negative Transition Coil</em>'.
	 * @return a new object of class '<em>Negative Transition Coil</em>'.
	 * @generated
	 */
	NegativeTransitionCoil createNegativeTransitionCoil();

	/**
	 * Returns a new object of class '<em>Named Call Symbol</em>'.
	 * @return a new object of class '<em>Named Call Symbol</em>'.
	 * @generated
	 */
	NamedCallSymbol createNamedCallSymbol();

	/**
	 * Returns a new object of class '<em>EQ Contact</em>'.
	 * @return a new object of class '<em>EQ Contact</em>'.
	 * @generated
	 */
	EQContact createEQContact();

	/**
	 * Returns a new object of class '<em>Prime Input</em>'.
	 * @return a new object of class '<em>Prime Input</em>'.
	 * @generated
	 */
	PrimeInput createPrimeInput();

	/**
	 * Returns a new object of class '<em>Prime Output</em>'.
	 * @return a new object of class '<em>Prime Output</em>'.
	 * @generated
	 */
	PrimeOutput createPrimeOutput();

	/**
	 * Returns a new object of class '<em>PLadder Object</em>'.
	 * @return a new object of class '<em>PLadder Object</em>'.
	 * @generated
	 */
	PLadderObject createPLadderObject();

	/**
	 * Returns a new object of class '<em>Jmp</em>'.
	 * @return a new object of class '<em>Jmp</em>'.
	 * @generated
	 */
	Jmp createJmp();

	/**
	 * Returns a new object of class '<em>Call Symbol</em>'.
	 * @return a new object of class '<em>Call Symbol</em>'.
	 * @generated
	 */
	CallSymbol createCallSymbol();

	/**
	 * Returns a new object of class '<em>GT Contact</em>'.
	 * @return a new object of class '<em>GT Contact</em>'.
	 * @generated
	 */
	GTContact createGTContact();

	/**
	 * Returns a new object of class '<em>LT Contact</em>'.
	 * @return a new object of class '<em>LT Contact</em>'.
	 * @generated
	 */
	LTContact createLTContact();

	/**
	 * Returns a new object of class '<em>LE Contact</em>'.
	 * @return a new object of class '<em>LE Contact</em>'.
	 * @generated
	 */
	LEContact createLEContact();

	/**
	 * Returns a new object of class '<em>NE Contact</em>'.
	 * @return a new object of class '<em>NE Contact</em>'.
	 * @generated
	 */
	NEContact createNEContact();

	/**
	 * Returns a new object of class '<em>GE Contact</em>'.
	 * @return a new object of class '<em>GE Contact</em>'.
	 * @generated
	 */
	GEContact createGEContact();

	/**
	 * Returns a new object of class '<em>Return</em>'.
	 * @return a new object of class '<em>Return</em>'.
	 * @generated
	 */
	Return createReturn();

	/**
	 * Returns a new object of class '<em>With Name</em>'.
	 * @return a new object of class '<em>With Name</em>'.
	 * @generated
	 */
	WithName createWithName();

	/**
	 * Returns a new object of class '<em>PLadder Diagram Element</em>'.
	 * @return a new object of class '<em>PLadder Diagram Element</em>'.
	 * @generated
	 */
	PLadderDiagramElement createPLadderDiagramElement();

	/**
	 * Returns a new object of class '<em>Comment</em>'.
	 * @return a new object of class '<em>Comment</em>'.
	 * @generated
	 */
	Comment createComment();

	/**
	 * Returns the package supported by this factory.
	 * @return the package supported by this factory.
	 * @generated
	 */
	LldPackage getLldPackage();

} //LldFactory
