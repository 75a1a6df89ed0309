package com.dravera.pas.iec1131.gui.editor.ld.model.lld.util;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithLabelName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Jmp;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ResetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Return;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.SetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy. It supports the call
 * {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for each
 * class of the model, starting with the actual class of the object and proceeding up the
 * inheritance hierarchy until a non-null result is returned, which is the result of the switch.
 *
 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage
 * @generated
 */
public class LldSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 * @generated
	 */
	protected static LldPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * @generated
	 */
	public LldSwitch() {
		if (modelPackage == null) {
			modelPackage = LldPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * @generated
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result;
	 * it yields that result.
	 * @generated
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LldPackage.LADDER_DIAGRAM: {
				LadderDiagram ladderDiagram = (LadderDiagram)theEObject;
				T result = caseLadderDiagram(ladderDiagram);
				if (result == null) result = casePLadderObject(ladderDiagram);
				if (result == null) result = caseIWithID(ladderDiagram);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.RUNG: {
				Rung rung = (Rung)theEObject;
				T result = caseRung(rung);
				if (result == null) result = casePLadderDiagramElement(rung);
				if (result == null) result = caseIWithLabelName(rung);
				if (result == null) result = casePLadderObject(rung);
				if (result == null) result = caseIWithID(rung);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.POWER_RAIL: {
				PowerRail powerRail = (PowerRail)theEObject;
				T result = casePowerRail(powerRail);
				if (result == null) result = caseINode(powerRail);
				if (result == null) result = casePLadderObject(powerRail);
				if (result == null) result = caseIWithID(powerRail);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.INODE: {
				INode iNode = (INode)theEObject;
				T result = caseINode(iNode);
				if (result == null) result = casePLadderObject(iNode);
				if (result == null) result = caseIWithID(iNode);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.INPUT_SOCKET: {
				InputSocket inputSocket = (InputSocket)theEObject;
				T result = caseInputSocket(inputSocket);
				if (result == null) result = caseISocket(inputSocket);
				if (result == null) result = casePLadderObject(inputSocket);
				if (result == null) result = caseIWithID(inputSocket);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.OUTPUT_SOCKET: {
				OutputSocket outputSocket = (OutputSocket)theEObject;
				T result = caseOutputSocket(outputSocket);
				if (result == null) result = caseISocket(outputSocket);
				if (result == null) result = casePLadderObject(outputSocket);
				if (result == null) result = caseIWithID(outputSocket);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.IWITH_VAR_NAME: {
				IWithVarName iWithVarName = (IWithVarName)theEObject;
				T result = caseIWithVarName(iWithVarName);
				if (result == null) result = caseIWithID(iWithVarName);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.IWITH_TWO_VARS: {
				IWithTwoVars iWithTwoVars = (IWithTwoVars)theEObject;
				T result = caseIWithTwoVars(iWithTwoVars);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.GROUND_RAIL: {
				GroundRail groundRail = (GroundRail)theEObject;
				T result = caseGroundRail(groundRail);
				if (result == null) result = caseINode(groundRail);
				if (result == null) result = casePLadderObject(groundRail);
				if (result == null) result = caseIWithID(groundRail);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.NORMAL_CONTACT: {
				NormalContact normalContact = (NormalContact)theEObject;
				T result = caseNormalContact(normalContact);
				if (result == null) result = caseINode(normalContact);
				if (result == null) result = caseIWithVarName(normalContact);
				if (result == null) result = casePLadderObject(normalContact);
				if (result == null) result = caseIWithID(normalContact);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.NEGATED_CONTACT: {
				NegatedContact negatedContact = (NegatedContact)theEObject;
				T result = caseNegatedContact(negatedContact);
				if (result == null) result = caseINode(negatedContact);
				if (result == null) result = caseIWithVarName(negatedContact);
				if (result == null) result = casePLadderObject(negatedContact);
				if (result == null) result = caseIWithID(negatedContact);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.POSITIVE_TRANSITION_CONTACT: {
				PositiveTransitionContact positiveTransitionContact = (PositiveTransitionContact)theEObject;
				T result = casePositiveTransitionContact(positiveTransitionContact);
				if (result == null) result = caseINode(positiveTransitionContact);
				if (result == null) result = caseIWithVarName(positiveTransitionContact);
				if (result == null) result = casePLadderObject(positiveTransitionContact);
				if (result == null) result = caseIWithID(positiveTransitionContact);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.NEGATIVE_TRANSITION_CONTACT: {
				NegativeTransitionContact negativeTransitionContact = (NegativeTransitionContact)theEObject;
				T result = caseNegativeTransitionContact(negativeTransitionContact);
				if (result == null) result = caseINode(negativeTransitionContact);
				if (result == null) result = caseIWithVarName(negativeTransitionContact);
				if (result == null) result = casePLadderObject(negativeTransitionContact);
				if (result == null) result = caseIWithID(negativeTransitionContact);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.NORMAL_COIL: {
				NormalCoil normalCoil = (NormalCoil)theEObject;
				T result = caseNormalCoil(normalCoil);
				if (result == null) result = caseINode(normalCoil);
				if (result == null) result = caseIWithVarName(normalCoil);
				if (result == null) result = casePLadderObject(normalCoil);
				if (result == null) result = caseIWithID(normalCoil);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.NEGATED_COIL: {
				NegatedCoil negatedCoil = (NegatedCoil)theEObject;
				T result = caseNegatedCoil(negatedCoil);
				if (result == null) result = caseINode(negatedCoil);
				if (result == null) result = caseIWithVarName(negatedCoil);
				if (result == null) result = casePLadderObject(negatedCoil);
				if (result == null) result = caseIWithID(negatedCoil);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.SET_COIL: {
				SetCoil setCoil = (SetCoil)theEObject;
				T result = caseSetCoil(setCoil);
				if (result == null) result = caseINode(setCoil);
				if (result == null) result = caseIWithVarName(setCoil);
				if (result == null) result = casePLadderObject(setCoil);
				if (result == null) result = caseIWithID(setCoil);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.RESET_COIL: {
				ResetCoil resetCoil = (ResetCoil)theEObject;
				T result = caseResetCoil(resetCoil);
				if (result == null) result = caseINode(resetCoil);
				if (result == null) result = caseIWithVarName(resetCoil);
				if (result == null) result = casePLadderObject(resetCoil);
				if (result == null) result = caseIWithID(resetCoil);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.POSITIVE_TRANSITION_COIL: {
				PositiveTransitionCoil positiveTransitionCoil = (PositiveTransitionCoil)theEObject;
				T result = casePositiveTransitionCoil(positiveTransitionCoil);
				if (result == null) result = caseINode(positiveTransitionCoil);
				if (result == null) result = caseIWithVarName(positiveTransitionCoil);
				if (result == null) result = casePLadderObject(positiveTransitionCoil);
				if (result == null) result = caseIWithID(positiveTransitionCoil);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.NEGATIVE_TRANSITION_COIL: {
				NegativeTransitionCoil negativeTransitionCoil = (NegativeTransitionCoil)theEObject;
				T result = caseNegativeTransitionCoil(negativeTransitionCoil);
				if (result == null) result = caseINode(negativeTransitionCoil);
				if (result == null) result = caseIWithVarName(negativeTransitionCoil);
				if (result == null) result = casePLadderObject(negativeTransitionCoil);
				if (result == null) result = caseIWithID(negativeTransitionCoil);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.NAMED_CALL_SYMBOL: {
				NamedCallSymbol namedCallSymbol = (NamedCallSymbol)theEObject;
				T result = caseNamedCallSymbol(namedCallSymbol);
				if (result == null) result = caseCallSymbol(namedCallSymbol);
				if (result == null) result = caseIWithVarName(namedCallSymbol);
				if (result == null) result = caseINode(namedCallSymbol);
				if (result == null) result = caseIWithID(namedCallSymbol);
				if (result == null) result = casePLadderObject(namedCallSymbol);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.EQ_CONTACT: {
				EQContact eQContact = (EQContact)theEObject;
				T result = caseEQContact(eQContact);
				if (result == null) result = caseINode(eQContact);
				if (result == null) result = caseIWithTwoVars(eQContact);
				if (result == null) result = casePLadderObject(eQContact);
				if (result == null) result = caseIWithID(eQContact);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.PRIME_INPUT: {
				PrimeInput primeInput = (PrimeInput)theEObject;
				T result = casePrimeInput(primeInput);
				if (result == null) result = caseINode(primeInput);
				if (result == null) result = caseIWithVarName(primeInput);
				if (result == null) result = casePLadderObject(primeInput);
				if (result == null) result = caseIWithID(primeInput);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.PRIME_OUTPUT: {
				PrimeOutput primeOutput = (PrimeOutput)theEObject;
				T result = casePrimeOutput(primeOutput);
				if (result == null) result = caseINode(primeOutput);
				if (result == null) result = caseIWithVarName(primeOutput);
				if (result == null) result = casePLadderObject(primeOutput);
				if (result == null) result = caseIWithID(primeOutput);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.PLADDER_OBJECT: {
				PLadderObject pLadderObject = (PLadderObject)theEObject;
				T result = casePLadderObject(pLadderObject);
				if (result == null) result = caseIWithID(pLadderObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.JMP: {
				Jmp jmp = (Jmp)theEObject;
				T result = caseJmp(jmp);
				if (result == null) result = caseINode(jmp);
				if (result == null) result = caseIWithLabelName(jmp);
				if (result == null) result = casePLadderObject(jmp);
				if (result == null) result = caseIWithID(jmp);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.ISOCKET: {
				ISocket iSocket = (ISocket)theEObject;
				T result = caseISocket(iSocket);
				if (result == null) result = casePLadderObject(iSocket);
				if (result == null) result = caseIWithID(iSocket);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.CALL_SYMBOL: {
				CallSymbol callSymbol = (CallSymbol)theEObject;
				T result = caseCallSymbol(callSymbol);
				if (result == null) result = caseINode(callSymbol);
				if (result == null) result = casePLadderObject(callSymbol);
				if (result == null) result = caseIWithID(callSymbol);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.GT_CONTACT: {
				GTContact gTContact = (GTContact)theEObject;
				T result = caseGTContact(gTContact);
				if (result == null) result = caseINode(gTContact);
				if (result == null) result = caseIWithTwoVars(gTContact);
				if (result == null) result = casePLadderObject(gTContact);
				if (result == null) result = caseIWithID(gTContact);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.LT_CONTACT: {
				LTContact lTContact = (LTContact)theEObject;
				T result = caseLTContact(lTContact);
				if (result == null) result = caseINode(lTContact);
				if (result == null) result = caseIWithTwoVars(lTContact);
				if (result == null) result = casePLadderObject(lTContact);
				if (result == null) result = caseIWithID(lTContact);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.LE_CONTACT: {
				LEContact lEContact = (LEContact)theEObject;
				T result = caseLEContact(lEContact);
				if (result == null) result = caseINode(lEContact);
				if (result == null) result = caseIWithTwoVars(lEContact);
				if (result == null) result = casePLadderObject(lEContact);
				if (result == null) result = caseIWithID(lEContact);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.NE_CONTACT: {
				NEContact nEContact = (NEContact)theEObject;
				T result = caseNEContact(nEContact);
				if (result == null) result = caseINode(nEContact);
				if (result == null) result = caseIWithTwoVars(nEContact);
				if (result == null) result = casePLadderObject(nEContact);
				if (result == null) result = caseIWithID(nEContact);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.GE_CONTACT: {
				GEContact gEContact = (GEContact)theEObject;
				T result = caseGEContact(gEContact);
				if (result == null) result = caseINode(gEContact);
				if (result == null) result = caseIWithTwoVars(gEContact);
				if (result == null) result = casePLadderObject(gEContact);
				if (result == null) result = caseIWithID(gEContact);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.RETURN: {
				Return return_ = (Return)theEObject;
				T result = caseReturn(return_);
				if (result == null) result = caseINode(return_);
				if (result == null) result = casePLadderObject(return_);
				if (result == null) result = caseIWithID(return_);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.IWITH_ID: {
				IWithID iWithID = (IWithID)theEObject;
				T result = caseIWithID(iWithID);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.WITH_NAME: {
				WithName withName = (WithName)theEObject;
				T result = caseWithName(withName);
				if (result == null) result = caseIWithID(withName);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.IWITH_LABEL_NAME: {
				IWithLabelName iWithLabelName = (IWithLabelName)theEObject;
				T result = caseIWithLabelName(iWithLabelName);
				if (result == null) result = caseIWithID(iWithLabelName);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.PLADDER_DIAGRAM_ELEMENT: {
				PLadderDiagramElement pLadderDiagramElement = (PLadderDiagramElement)theEObject;
				T result = casePLadderDiagramElement(pLadderDiagramElement);
				if (result == null) result = casePLadderObject(pLadderDiagramElement);
				if (result == null) result = caseIWithID(pLadderDiagramElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LldPackage.COMMENT: {
				Comment comment = (Comment)theEObject;
				T result = caseComment(comment);
				if (result == null) result = casePLadderDiagramElement(comment);
				if (result == null) result = casePLadderObject(comment);
				if (result == null) result = caseIWithID(comment);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>LadderDiagram</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T caseLadderDiagram(LadderDiagram object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Rung</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T caseRung(Rung object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PowerRail</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T casePowerRail(PowerRail object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>INode</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T caseINode(INode object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>InputSocket</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T caseInputSocket(InputSocket object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>OutputSocket</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T caseOutputSocket(OutputSocket object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IWithVarName</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T caseIWithVarName(IWithVarName object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IWithTwoVars</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T caseIWithTwoVars(IWithTwoVars object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>GroundRail</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T caseGroundRail(GroundRail object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>NormalContact</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T caseNormalContact(NormalContact object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>NegatedContact</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T caseNegatedContact(NegatedContact object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PositiveTransitionContact</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T casePositiveTransitionContact(PositiveTransitionContact object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>NegativeTransitionContact</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T caseNegativeTransitionContact(NegativeTransitionContact object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>NormalCoil</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T caseNormalCoil(NormalCoil object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>NegatedCoil</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T caseNegatedCoil(NegatedCoil object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>SetCoil</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T caseSetCoil(SetCoil object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>ResetCoil</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T caseResetCoil(ResetCoil object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PositiveTransitionCoil</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T casePositiveTransitionCoil(PositiveTransitionCoil object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>NegativeTransitionCoil</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T caseNegativeTransitionCoil(NegativeTransitionCoil object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>NamedCallSymbol</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T caseNamedCallSymbol(NamedCallSymbol object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EQContact</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T caseEQContact(EQContact object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PrimeInput</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T casePrimeInput(PrimeInput object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PrimeOutput</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T casePrimeOutput(PrimeOutput object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PLadderObject</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T casePLadderObject(PLadderObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Jmp</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T caseJmp(Jmp object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>ISocket</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T caseISocket(ISocket object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>CallSymbol</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T caseCallSymbol(CallSymbol object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>GTContact</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T caseGTContact(GTContact object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>LTContact</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T caseLTContact(LTContact object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>LEContact</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T caseLEContact(LEContact object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>NEContact</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T caseNEContact(NEContact object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>GEContact</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T caseGEContact(GEContact object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Return</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T caseReturn(Return object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IWithID</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T caseIWithID(IWithID object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>WithName</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T caseWithName(WithName object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IWithLabelName</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T caseIWithLabelName(IWithLabelName object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PLadderDiagramElement</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T casePLadderDiagramElement(PLadderDiagramElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Comment</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T caseComment(Comment object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch,
	 * but this is the last case anyway.
	 * @generated
	 */
	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //LldSwitch
