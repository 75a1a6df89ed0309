package com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl;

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
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldFactory;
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

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b> of the ladder-diagram model.
 *
 * @generated
 */
public class LldPackageImpl extends EPackageImpl implements LldPackage {

	private EClass ladderDiagramEClass = null;

	private EClass rungEClass = null;

	private EClass powerRailEClass = null;

	private EClass iNodeEClass = null;

	private EClass inputSocketEClass = null;

	private EClass outputSocketEClass = null;

	private EClass iWithVarNameEClass = null;

	private EClass iWithTwoVarsEClass = null;

	private EClass groundRailEClass = null;

	private EClass normalContactEClass = null;

	private EClass negatedContactEClass = null;

	private EClass positiveTransitionContactEClass = null;

	private EClass negativeTransitionContactEClass = null;

	private EClass normalCoilEClass = null;

	private EClass negatedCoilEClass = null;

	private EClass setCoilEClass = null;

	private EClass resetCoilEClass = null;

	private EClass positiveTransitionCoilEClass = null;

	private EClass negativeTransitionCoilEClass = null;

	private EClass namedCallSymbolEClass = null;

	private EClass eQContactEClass = null;

	private EClass primeInputEClass = null;

	private EClass primeOutputEClass = null;

	private EClass pLadderObjectEClass = null;

	private EClass jmpEClass = null;

	private EClass iSocketEClass = null;

	private EClass callSymbolEClass = null;

	private EClass gTContactEClass = null;

	private EClass lTContactEClass = null;

	private EClass lEContactEClass = null;

	private EClass nEContactEClass = null;

	private EClass gEContactEClass = null;

	private EClass returnEClass = null;

	private EClass iWithIDEClass = null;

	private EClass withNameEClass = null;

	private EClass iWithLabelNameEClass = null;

	private EClass pLadderDiagramElementEClass = null;

	private EClass commentEClass = null;

	/**
	 * Private, so instances come only from init(), which also builds, initializes and registers
	 * the package.
	 */
	private LldPackageImpl() {
		super(eNS_URI, LldFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Returns the single registered package, building it on the first call.
	 */
	public static LldPackage init() {
		if (isInited) return (LldPackage)EPackage.Registry.INSTANCE.getEPackage(LldPackage.eNS_URI);

		// Obtain or create and register package
		LldPackageImpl theLldPackage = (LldPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof LldPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new LldPackageImpl());

		isInited = true;

		// Create package meta-data objects
		theLldPackage.createPackageContents();

		// Initialize created meta-data
		theLldPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theLldPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(LldPackage.eNS_URI, theLldPackage);
		return theLldPackage;
	}

	@Override
	public EClass getLadderDiagram() {
		return ladderDiagramEClass;
	}

	@Override
	public EReference getLadderDiagram_Rungs() {
		return (EReference)ladderDiagramEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getRung() {
		return rungEClass;
	}

	@Override
	public EReference getRung_PowerRail() {
		return (EReference)rungEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getRung_RungComment() {
		return (EAttribute)rungEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getRung_Number() {
		return (EAttribute)rungEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getRung_Suppressions() {
		return (EAttribute)rungEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getPowerRail() {
		return powerRailEClass;
	}

	@Override
	public EClass getINode() {
		return iNodeEClass;
	}

	@Override
	public EReference getINode_InputSockets() {
		return (EReference)iNodeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getINode_OutputSockets() {
		return (EReference)iNodeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getInputSocket() {
		return inputSocketEClass;
	}

	@Override
	public EReference getInputSocket_Outputs() {
		return (EReference)inputSocketEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getInputSocket_Parent() {
		return (EReference)inputSocketEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getOutputSocket() {
		return outputSocketEClass;
	}

	@Override
	public EReference getOutputSocket_Inputs() {
		return (EReference)outputSocketEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getOutputSocket_Parent() {
		return (EReference)outputSocketEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getIWithVarName() {
		return iWithVarNameEClass;
	}

	@Override
	public EReference getIWithVarName_VarName() {
		return (EReference)iWithVarNameEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getIWithTwoVars() {
		return iWithTwoVarsEClass;
	}

	@Override
	public EReference getIWithTwoVars_FirstVar() {
		return (EReference)iWithTwoVarsEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getIWithTwoVars_SecondVar() {
		return (EReference)iWithTwoVarsEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getGroundRail() {
		return groundRailEClass;
	}

	@Override
	public EClass getNormalContact() {
		return normalContactEClass;
	}

	@Override
	public EClass getNegatedContact() {
		return negatedContactEClass;
	}

	@Override
	public EClass getPositiveTransitionContact() {
		return positiveTransitionContactEClass;
	}

	@Override
	public EClass getNegativeTransitionContact() {
		return negativeTransitionContactEClass;
	}

	@Override
	public EClass getNormalCoil() {
		return normalCoilEClass;
	}

	@Override
	public EClass getNegatedCoil() {
		return negatedCoilEClass;
	}

	@Override
	public EClass getSetCoil() {
		return setCoilEClass;
	}

	@Override
	public EClass getResetCoil() {
		return resetCoilEClass;
	}

	@Override
	public EClass getPositiveTransitionCoil() {
		return positiveTransitionCoilEClass;
	}

	@Override
	public EClass getNegativeTransitionCoil() {
		return negativeTransitionCoilEClass;
	}

	@Override
	public EClass getNamedCallSymbol() {
		return namedCallSymbolEClass;
	}

	@Override
	public EClass getEQContact() {
		return eQContactEClass;
	}

	@Override
	public EClass getPrimeInput() {
		return primeInputEClass;
	}

	@Override
	public EClass getPrimeOutput() {
		return primeOutputEClass;
	}

	@Override
	public EClass getPLadderObject() {
		return pLadderObjectEClass;
	}

	@Override
	public EClass getJmp() {
		return jmpEClass;
	}

	@Override
	public EClass getISocket() {
		return iSocketEClass;
	}

	@Override
	public EReference getISocket_SocketIdentifier() {
		return (EReference)iSocketEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getCallSymbol() {
		return callSymbolEClass;
	}

	@Override
	public EReference getCallSymbol_Type() {
		return (EReference)callSymbolEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGTContact() {
		return gTContactEClass;
	}

	@Override
	public EClass getLTContact() {
		return lTContactEClass;
	}

	@Override
	public EClass getLEContact() {
		return lEContactEClass;
	}

	@Override
	public EClass getNEContact() {
		return nEContactEClass;
	}

	@Override
	public EClass getGEContact() {
		return gEContactEClass;
	}

	@Override
	public EClass getReturn() {
		return returnEClass;
	}

	@Override
	public EClass getIWithID() {
		return iWithIDEClass;
	}

	@Override
	public EAttribute getIWithID_Id() {
		return (EAttribute)iWithIDEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getWithName() {
		return withNameEClass;
	}

	@Override
	public EAttribute getWithName_Name() {
		return (EAttribute)withNameEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getIWithLabelName() {
		return iWithLabelNameEClass;
	}

	@Override
	public EReference getIWithLabelName_Label() {
		return (EReference)iWithLabelNameEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getPLadderDiagramElement() {
		return pLadderDiagramElementEClass;
	}

	@Override
	public EReference getPLadderDiagramElement_Parent() {
		return (EReference)pLadderDiagramElementEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getComment() {
		return commentEClass;
	}

	@Override
	public EAttribute getComment_Comment() {
		return (EAttribute)commentEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public LldFactory getLldFactory() {
		return (LldFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package, in classifier id order. Repeated calls are
	 * no-ops.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		ladderDiagramEClass = createEClass(LADDER_DIAGRAM);
		createEReference(ladderDiagramEClass, LADDER_DIAGRAM__RUNGS);

		rungEClass = createEClass(RUNG);
		createEReference(rungEClass, RUNG__POWER_RAIL);
		createEAttribute(rungEClass, RUNG__RUNG_COMMENT);
		createEAttribute(rungEClass, RUNG__NUMBER);
		createEAttribute(rungEClass, RUNG__SUPPRESSIONS);

		powerRailEClass = createEClass(POWER_RAIL);

		iNodeEClass = createEClass(INODE);
		createEReference(iNodeEClass, INODE__INPUT_SOCKETS);
		createEReference(iNodeEClass, INODE__OUTPUT_SOCKETS);

		inputSocketEClass = createEClass(INPUT_SOCKET);
		createEReference(inputSocketEClass, INPUT_SOCKET__OUTPUTS);
		createEReference(inputSocketEClass, INPUT_SOCKET__PARENT);

		outputSocketEClass = createEClass(OUTPUT_SOCKET);
		createEReference(outputSocketEClass, OUTPUT_SOCKET__INPUTS);
		createEReference(outputSocketEClass, OUTPUT_SOCKET__PARENT);

		iWithVarNameEClass = createEClass(IWITH_VAR_NAME);
		createEReference(iWithVarNameEClass, IWITH_VAR_NAME__VAR_NAME);

		iWithTwoVarsEClass = createEClass(IWITH_TWO_VARS);
		createEReference(iWithTwoVarsEClass, IWITH_TWO_VARS__FIRST_VAR);
		createEReference(iWithTwoVarsEClass, IWITH_TWO_VARS__SECOND_VAR);

		groundRailEClass = createEClass(GROUND_RAIL);

		normalContactEClass = createEClass(NORMAL_CONTACT);

		negatedContactEClass = createEClass(NEGATED_CONTACT);

		positiveTransitionContactEClass = createEClass(POSITIVE_TRANSITION_CONTACT);

		negativeTransitionContactEClass = createEClass(NEGATIVE_TRANSITION_CONTACT);

		normalCoilEClass = createEClass(NORMAL_COIL);

		negatedCoilEClass = createEClass(NEGATED_COIL);

		setCoilEClass = createEClass(SET_COIL);

		resetCoilEClass = createEClass(RESET_COIL);

		positiveTransitionCoilEClass = createEClass(POSITIVE_TRANSITION_COIL);

		negativeTransitionCoilEClass = createEClass(NEGATIVE_TRANSITION_COIL);

		namedCallSymbolEClass = createEClass(NAMED_CALL_SYMBOL);

		eQContactEClass = createEClass(EQ_CONTACT);

		primeInputEClass = createEClass(PRIME_INPUT);

		primeOutputEClass = createEClass(PRIME_OUTPUT);

		pLadderObjectEClass = createEClass(PLADDER_OBJECT);

		jmpEClass = createEClass(JMP);

		iSocketEClass = createEClass(ISOCKET);
		createEReference(iSocketEClass, ISOCKET__SOCKET_IDENTIFIER);

		callSymbolEClass = createEClass(CALL_SYMBOL);
		createEReference(callSymbolEClass, CALL_SYMBOL__TYPE);

		gTContactEClass = createEClass(GT_CONTACT);

		lTContactEClass = createEClass(LT_CONTACT);

		lEContactEClass = createEClass(LE_CONTACT);

		nEContactEClass = createEClass(NE_CONTACT);

		gEContactEClass = createEClass(GE_CONTACT);

		returnEClass = createEClass(RETURN);

		iWithIDEClass = createEClass(IWITH_ID);
		createEAttribute(iWithIDEClass, IWITH_ID__ID);

		withNameEClass = createEClass(WITH_NAME);
		createEAttribute(withNameEClass, WITH_NAME__NAME);

		iWithLabelNameEClass = createEClass(IWITH_LABEL_NAME);
		createEReference(iWithLabelNameEClass, IWITH_LABEL_NAME__LABEL);

		pLadderDiagramElementEClass = createEClass(PLADDER_DIAGRAM_ELEMENT);
		createEReference(pLadderDiagramElementEClass, PLADDER_DIAGRAM_ELEMENT__PARENT);

		commentEClass = createEClass(COMMENT);
		createEAttribute(commentEClass, COMMENT__COMMENT);

	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. Repeated calls are no-ops.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Add supertypes to classes
		ladderDiagramEClass.getESuperTypes().add(this.getPLadderObject());
		rungEClass.getESuperTypes().add(this.getPLadderDiagramElement());
		rungEClass.getESuperTypes().add(this.getIWithLabelName());
		powerRailEClass.getESuperTypes().add(this.getINode());
		iNodeEClass.getESuperTypes().add(this.getPLadderObject());
		inputSocketEClass.getESuperTypes().add(this.getISocket());
		outputSocketEClass.getESuperTypes().add(this.getISocket());
		iWithVarNameEClass.getESuperTypes().add(this.getIWithID());
		groundRailEClass.getESuperTypes().add(this.getINode());
		normalContactEClass.getESuperTypes().add(this.getINode());
		normalContactEClass.getESuperTypes().add(this.getIWithVarName());
		negatedContactEClass.getESuperTypes().add(this.getINode());
		negatedContactEClass.getESuperTypes().add(this.getIWithVarName());
		positiveTransitionContactEClass.getESuperTypes().add(this.getINode());
		positiveTransitionContactEClass.getESuperTypes().add(this.getIWithVarName());
		negativeTransitionContactEClass.getESuperTypes().add(this.getINode());
		negativeTransitionContactEClass.getESuperTypes().add(this.getIWithVarName());
		normalCoilEClass.getESuperTypes().add(this.getINode());
		normalCoilEClass.getESuperTypes().add(this.getIWithVarName());
		negatedCoilEClass.getESuperTypes().add(this.getINode());
		negatedCoilEClass.getESuperTypes().add(this.getIWithVarName());
		setCoilEClass.getESuperTypes().add(this.getINode());
		setCoilEClass.getESuperTypes().add(this.getIWithVarName());
		resetCoilEClass.getESuperTypes().add(this.getINode());
		resetCoilEClass.getESuperTypes().add(this.getIWithVarName());
		positiveTransitionCoilEClass.getESuperTypes().add(this.getINode());
		positiveTransitionCoilEClass.getESuperTypes().add(this.getIWithVarName());
		negativeTransitionCoilEClass.getESuperTypes().add(this.getINode());
		negativeTransitionCoilEClass.getESuperTypes().add(this.getIWithVarName());
		namedCallSymbolEClass.getESuperTypes().add(this.getCallSymbol());
		namedCallSymbolEClass.getESuperTypes().add(this.getIWithVarName());
		eQContactEClass.getESuperTypes().add(this.getINode());
		eQContactEClass.getESuperTypes().add(this.getIWithTwoVars());
		primeInputEClass.getESuperTypes().add(this.getINode());
		primeInputEClass.getESuperTypes().add(this.getIWithVarName());
		primeOutputEClass.getESuperTypes().add(this.getINode());
		primeOutputEClass.getESuperTypes().add(this.getIWithVarName());
		pLadderObjectEClass.getESuperTypes().add(this.getIWithID());
		jmpEClass.getESuperTypes().add(this.getINode());
		jmpEClass.getESuperTypes().add(this.getIWithLabelName());
		iSocketEClass.getESuperTypes().add(this.getPLadderObject());
		callSymbolEClass.getESuperTypes().add(this.getINode());
		gTContactEClass.getESuperTypes().add(this.getINode());
		gTContactEClass.getESuperTypes().add(this.getIWithTwoVars());
		lTContactEClass.getESuperTypes().add(this.getINode());
		lTContactEClass.getESuperTypes().add(this.getIWithTwoVars());
		lEContactEClass.getESuperTypes().add(this.getINode());
		lEContactEClass.getESuperTypes().add(this.getIWithTwoVars());
		nEContactEClass.getESuperTypes().add(this.getINode());
		nEContactEClass.getESuperTypes().add(this.getIWithTwoVars());
		gEContactEClass.getESuperTypes().add(this.getINode());
		gEContactEClass.getESuperTypes().add(this.getIWithTwoVars());
		returnEClass.getESuperTypes().add(this.getINode());
		withNameEClass.getESuperTypes().add(this.getIWithID());
		iWithLabelNameEClass.getESuperTypes().add(this.getIWithID());
		pLadderDiagramElementEClass.getESuperTypes().add(this.getPLadderObject());
		commentEClass.getESuperTypes().add(this.getPLadderDiagramElement());

		// Initialize classes and features
		initEClass(ladderDiagramEClass, LadderDiagram.class, "LadderDiagram", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLadderDiagram_Rungs(), this.getPLadderDiagramElement(), this.getPLadderDiagramElement_Parent(), "rungs", null, 0, -1, LadderDiagram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rungEClass, Rung.class, "Rung", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRung_PowerRail(), this.getPowerRail(), null, "powerRail", null, 0, 1, Rung.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRung_RungComment(), ecorePackage.getEString(), "rungComment", null, 0, 1, Rung.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRung_Number(), ecorePackage.getEInt(), "number", null, 0, 1, Rung.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRung_Suppressions(), ecorePackage.getEString(), "suppressions", null, 0, -1, Rung.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(powerRailEClass, PowerRail.class, "PowerRail", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(iNodeEClass, INode.class, "INode", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getINode_InputSockets(), this.getInputSocket(), this.getInputSocket_Parent(), "inputSockets", null, 0, -1, INode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getINode_OutputSockets(), this.getOutputSocket(), this.getOutputSocket_Parent(), "outputSockets", null, 0, -1, INode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(inputSocketEClass, InputSocket.class, "InputSocket", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getInputSocket_Outputs(), this.getOutputSocket(), this.getOutputSocket_Inputs(), "outputs", null, 0, -1, InputSocket.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInputSocket_Parent(), this.getINode(), this.getINode_InputSockets(), "parent", null, 0, 1, InputSocket.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(outputSocketEClass, OutputSocket.class, "OutputSocket", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOutputSocket_Inputs(), this.getInputSocket(), this.getInputSocket_Outputs(), "inputs", null, 0, -1, OutputSocket.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOutputSocket_Parent(), this.getINode(), this.getINode_OutputSockets(), "parent", null, 0, 1, OutputSocket.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iWithVarNameEClass, IWithVarName.class, "IWithVarName", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getIWithVarName_VarName(), this.getWithName(), null, "varName", null, 0, 1, IWithVarName.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iWithTwoVarsEClass, IWithTwoVars.class, "IWithTwoVars", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getIWithTwoVars_FirstVar(), this.getWithName(), null, "firstVar", null, 0, 1, IWithTwoVars.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIWithTwoVars_SecondVar(), this.getWithName(), null, "secondVar", null, 0, 1, IWithTwoVars.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(groundRailEClass, GroundRail.class, "GroundRail", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(normalContactEClass, NormalContact.class, "NormalContact", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(negatedContactEClass, NegatedContact.class, "NegatedContact", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(positiveTransitionContactEClass, PositiveTransitionContact.class, "PositiveTransitionContact", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(negativeTransitionContactEClass, NegativeTransitionContact.class, "NegativeTransitionContact", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(normalCoilEClass, NormalCoil.class, "NormalCoil", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(negatedCoilEClass, NegatedCoil.class, "NegatedCoil", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(setCoilEClass, SetCoil.class, "SetCoil", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(resetCoilEClass, ResetCoil.class, "ResetCoil", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(positiveTransitionCoilEClass, PositiveTransitionCoil.class, "PositiveTransitionCoil", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(negativeTransitionCoilEClass, NegativeTransitionCoil.class, "NegativeTransitionCoil", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(namedCallSymbolEClass, NamedCallSymbol.class, "NamedCallSymbol", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(eQContactEClass, EQContact.class, "EQContact", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(primeInputEClass, PrimeInput.class, "PrimeInput", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(primeOutputEClass, PrimeOutput.class, "PrimeOutput", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(pLadderObjectEClass, PLadderObject.class, "PLadderObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(jmpEClass, Jmp.class, "Jmp", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(iSocketEClass, ISocket.class, "ISocket", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getISocket_SocketIdentifier(), this.getWithName(), null, "socketIdentifier", null, 0, 1, ISocket.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(callSymbolEClass, CallSymbol.class, "CallSymbol", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCallSymbol_Type(), this.getWithName(), null, "type", null, 0, 1, CallSymbol.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(gTContactEClass, GTContact.class, "GTContact", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(lTContactEClass, LTContact.class, "LTContact", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(lEContactEClass, LEContact.class, "LEContact", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(nEContactEClass, NEContact.class, "NEContact", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(gEContactEClass, GEContact.class, "GEContact", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(returnEClass, Return.class, "Return", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(iWithIDEClass, IWithID.class, "IWithID", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getIWithID_Id(), ecorePackage.getEString(), "id", null, 0, 1, IWithID.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(withNameEClass, WithName.class, "WithName", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getWithName_Name(), ecorePackage.getEString(), "name", null, 0, 1, WithName.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iWithLabelNameEClass, IWithLabelName.class, "IWithLabelName", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getIWithLabelName_Label(), this.getWithName(), null, "label", null, 0, 1, IWithLabelName.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pLadderDiagramElementEClass, PLadderDiagramElement.class, "PLadderDiagramElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPLadderDiagramElement_Parent(), this.getLadderDiagram(), this.getLadderDiagram_Rungs(), "parent", null, 0, 1, PLadderDiagramElement.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(commentEClass, Comment.class, "Comment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getComment_Comment(), ecorePackage.getEString(), "comment", null, 0, 1, Comment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //LldPackageImpl
