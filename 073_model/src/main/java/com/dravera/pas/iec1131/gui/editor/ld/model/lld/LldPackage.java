package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl.LldPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The package of the ladder diagram model. It holds the class IDs, the feature
 * IDs and the meta objects of all model classes.
 * 
 * @see org.eclipse.emf.ecore.EPackage
 */
public interface LldPackage extends EPackage {

   /**
    * The NON-NLS markers tell Eclipse's string externalization to leave these identifiers
    * untranslated.
    */
   String eNAME = "lld"; //$NON-NLS-1$
   /**
    * EMF uses the namespace URI to find this package in its registry and writes it into serialized
    * models. Changing it leaves models saved under the old URI unable to resolve to this package.
    */
   String eNS_URI = "http://www.dravera.com/lld/1.0"; //$NON-NLS-1$
   String eNS_PREFIX = "lld"; //$NON-NLS-1$

   /**
    * eINSTANCE is set only when LldPackage itself is initialized, and reading the int constants
    * below does not cause that. They are compile-time constants that javac copies into each
    * caller, so only touching eINSTANCE or a Literals field runs LldPackageImpl.init(). Because
    * they are copied, changing any int here also means recompiling every class that reads it.
    */
   LldPackage eINSTANCE = LldPackageImpl.init();

   /**
    * The classifier IDs are not in declaration order, but together they fill 0 to 37 with no gap
    * and no duplicate. EMF reports an EClass's classifier ID as its position in the package's
    * classifier list, so these numbers must stay in step with that list, and a new class takes the
    * next free number, 38.
    */
   int IWITH_ID = 33;
   /**
    * IWithID starts the feature chain. Its only feature, Id, has ID 0, and IWITH_ID_FEATURE_COUNT
    * (1) is the base from which PLadderObject and everything below it number their own features.
    */
   int IWITH_ID__ID = 0;

   int IWITH_ID_FEATURE_COUNT = 1;

   int LADDER_DIAGRAM = 0;

   int RUNG = 1;

   /**
    * PLadderObject's classifier ID, 23, is unrelated to the feature numbering that builds on it.
    * The feature IDs depend only on the FEATURE_COUNT chain.
    */
   int PLADDER_OBJECT = 23;
   int PLADDER_OBJECT__ID = IWITH_ID__ID;

   /**
    * PLadderObject adds no features, so its count stays 1 and the first feature of each subclass
    * gets ID 1.
    */
   int PLADDER_OBJECT_FEATURE_COUNT = IWITH_ID_FEATURE_COUNT + 0;

   int LADDER_DIAGRAM__ID = PLADDER_OBJECT__ID;
   /**
    * Inherited features keep their parent's IDs, and a class's own features are numbered upward
    * from the parent's count. Here Rungs = 1 + 0 = 1, which gives LadderDiagram 2 features.
    */
   int LADDER_DIAGRAM__RUNGS = PLADDER_OBJECT_FEATURE_COUNT + 0;

   int LADDER_DIAGRAM_FEATURE_COUNT = PLADDER_OBJECT_FEATURE_COUNT + 1;

   int PLADDER_DIAGRAM_ELEMENT = 36;
   int PLADDER_DIAGRAM_ELEMENT__ID = PLADDER_OBJECT__ID;
   /**
    * Parent = 1 + 0 = 1 and the count is 2. Rung and Comment reuse Id 0 and Parent 1 unchanged.
    */
   int PLADDER_DIAGRAM_ELEMENT__PARENT = PLADDER_OBJECT_FEATURE_COUNT + 0;

   int PLADDER_DIAGRAM_ELEMENT_FEATURE_COUNT = PLADDER_OBJECT_FEATURE_COUNT + 1;

   int RUNG__ID = PLADDER_DIAGRAM_ELEMENT__ID;
   int RUNG__PARENT = PLADDER_DIAGRAM_ELEMENT__PARENT;
   /**
    * Rung's own features follow PLadderDiagramElement's two (Id 0, Parent 1): Label 2, PowerRail
    * 3, RungComment 4, Number 5, Suppressions 6, so RUNG_FEATURE_COUNT is 7. Putting a feature in the middle
    * shifts every later ID and the count.
    */
   int RUNG__LABEL = PLADDER_DIAGRAM_ELEMENT_FEATURE_COUNT + 0;
   int RUNG__POWER_RAIL = PLADDER_DIAGRAM_ELEMENT_FEATURE_COUNT + 1;
   int RUNG__RUNG_COMMENT = PLADDER_DIAGRAM_ELEMENT_FEATURE_COUNT + 2;
   int RUNG__NUMBER = PLADDER_DIAGRAM_ELEMENT_FEATURE_COUNT + 3;
   int RUNG__SUPPRESSIONS = PLADDER_DIAGRAM_ELEMENT_FEATURE_COUNT + 4;

   int RUNG_FEATURE_COUNT = PLADDER_DIAGRAM_ELEMENT_FEATURE_COUNT + 5;

   int INODE = 3;

   int INODE__ID = PLADDER_OBJECT__ID;
   
   /**
    * INode adds two reference lists after Id: InputSockets 1 and OutputSockets 2, for a count of
    * 3. Every node class below keeps these three IDs in the same positions.
    */
   int INODE__INPUT_SOCKETS = PLADDER_OBJECT_FEATURE_COUNT + 0;

   int INODE__OUTPUT_SOCKETS = PLADDER_OBJECT_FEATURE_COUNT + 1;

   int INODE_FEATURE_COUNT = PLADDER_OBJECT_FEATURE_COUNT + 2;

   int POWER_RAIL = 2;

   int POWER_RAIL__ID = INODE__ID;
   /**
    * GroundRail below copies these same three IDs, so PowerRail and GroundRail features sit at
    * identical positions.
    */
   int POWER_RAIL__INPUT_SOCKETS = INODE__INPUT_SOCKETS;
   int POWER_RAIL__OUTPUT_SOCKETS = INODE__OUTPUT_SOCKETS;

   /**
    * PowerRail adds nothing to INode: 3 + 0 = 3.
    */
   int POWER_RAIL_FEATURE_COUNT = INODE_FEATURE_COUNT + 0;

   int INPUT_SOCKET = 4;

   int OUTPUT_SOCKET = 5;

   int IWITH_VAR_NAME = 6;

   int IWITH_TWO_VARS = 7;

   int GROUND_RAIL = 8;

   int NORMAL_CONTACT = 9;

   int NEGATED_CONTACT = 10;

   int POSITIVE_TRANSITION_CONTACT = 11;

   int NEGATIVE_TRANSITION_CONTACT = 12;

   int NORMAL_COIL = 13;

   int NEGATED_COIL = 14;

   int SET_COIL = 15;

   int RESET_COIL = 16;

   int POSITIVE_TRANSITION_COIL = 17;

   int NEGATIVE_TRANSITION_COIL = 18;

   int NAMED_CALL_SYMBOL = 19;

   int PRIME_INPUT = 21;

   int PRIME_OUTPUT = 22;

   int JMP = 24;

   int ISOCKET = 25;
   int ISOCKET__ID = PLADDER_OBJECT__ID;

   /**
    * ISocket puts SocketIdentifier right after Id: 1 + 0 = 1, for a socket count of 2.
    */
   int ISOCKET__SOCKET_IDENTIFIER = PLADDER_OBJECT_FEATURE_COUNT + 0;

   int ISOCKET_FEATURE_COUNT = PLADDER_OBJECT_FEATURE_COUNT + 1;

   int INPUT_SOCKET__ID = ISOCKET__ID;
   int INPUT_SOCKET__SOCKET_IDENTIFIER = ISOCKET__SOCKET_IDENTIFIER;
   /**
    * Outputs = 2 + 0 = 2, Parent = 2 + 1 = 3, count 4. OutputSocket below uses the same two slots
    * for Inputs and Parent, so both socket kinds have 4 features laid out alike.
    */
   int INPUT_SOCKET__OUTPUTS = ISOCKET_FEATURE_COUNT + 0;
   int INPUT_SOCKET__PARENT = ISOCKET_FEATURE_COUNT + 1;

   int INPUT_SOCKET_FEATURE_COUNT = ISOCKET_FEATURE_COUNT + 2;
   int OUTPUT_SOCKET__ID = ISOCKET__ID;
   int OUTPUT_SOCKET__SOCKET_IDENTIFIER = ISOCKET__SOCKET_IDENTIFIER;
   int OUTPUT_SOCKET__INPUTS = ISOCKET_FEATURE_COUNT + 0;
   int OUTPUT_SOCKET__PARENT = ISOCKET_FEATURE_COUNT + 1;

   int OUTPUT_SOCKET_FEATURE_COUNT = ISOCKET_FEATURE_COUNT + 2;

   int IWITH_VAR_NAME__ID = IWITH_ID__ID;
   /**
    * Counted within IWithVarName alone, VarName has ID 1. Classes that get VarName through a
    * second supertype number it after their first supertype's features instead, so the same
    * feature is 3 in NormalContact and 4 in NamedCallSymbol. Only the per-class constant matches
    * that class's numbering.
    */
   int IWITH_VAR_NAME__VAR_NAME = IWITH_ID_FEATURE_COUNT + 0;

   int IWITH_VAR_NAME_FEATURE_COUNT = IWITH_ID_FEATURE_COUNT + 1;

   /**
    * IWithTwoVars does not build on IWithID, so its features start at 0: FirstVar 0, SecondVar 1,
    * count 2. In EQContact and the other comparison contacts the same two features become 3 and 4,
    * after INode's three.
    */
   int IWITH_TWO_VARS__FIRST_VAR = 0;
   int IWITH_TWO_VARS__SECOND_VAR = 1;

   int IWITH_TWO_VARS_FEATURE_COUNT = 2;

   int GROUND_RAIL__ID = POWER_RAIL__ID;
   int GROUND_RAIL__INPUT_SOCKETS = POWER_RAIL__INPUT_SOCKETS;
   int GROUND_RAIL__OUTPUT_SOCKETS = POWER_RAIL__OUTPUT_SOCKETS;

   /**
    * GroundRail reuses PowerRail's IDs and adds none, so its count is also 3.
    */
   int GROUND_RAIL_FEATURE_COUNT = POWER_RAIL_FEATURE_COUNT + 0;

   /**
    * The var-name node classes keep Id, InputSockets and OutputSockets at INode's positions 0, 1
    * and 2, then append VarName at 3 + 0 = 3, for 4 features. IWITH_VAR_NAME__ID gives the same
    * value as INODE__ID because both chains place Id at 0.
    */
   int NORMAL_CONTACT__ID = IWITH_VAR_NAME__ID;
   int NORMAL_CONTACT__INPUT_SOCKETS = INODE__INPUT_SOCKETS;
   int NORMAL_CONTACT__OUTPUT_SOCKETS = INODE__OUTPUT_SOCKETS;
   int NORMAL_CONTACT__VAR_NAME = INODE_FEATURE_COUNT + 0;

   int NORMAL_CONTACT_FEATURE_COUNT = INODE_FEATURE_COUNT + 1;

   int NEGATED_CONTACT__ID = IWITH_VAR_NAME__ID;
   int NEGATED_CONTACT__INPUT_SOCKETS = INODE__INPUT_SOCKETS;
   int NEGATED_CONTACT__OUTPUT_SOCKETS = INODE__OUTPUT_SOCKETS;
   int NEGATED_CONTACT__VAR_NAME = INODE_FEATURE_COUNT + 0;

   int NEGATED_CONTACT_FEATURE_COUNT = INODE_FEATURE_COUNT + 1;

   int POSITIVE_TRANSITION_CONTACT__ID = IWITH_VAR_NAME__ID;
   int POSITIVE_TRANSITION_CONTACT__INPUT_SOCKETS = INODE__INPUT_SOCKETS;
   int POSITIVE_TRANSITION_CONTACT__OUTPUT_SOCKETS = INODE__OUTPUT_SOCKETS;
   int POSITIVE_TRANSITION_CONTACT__VAR_NAME = INODE_FEATURE_COUNT + 0;

   int POSITIVE_TRANSITION_CONTACT_FEATURE_COUNT = INODE_FEATURE_COUNT + 1;

   int NEGATIVE_TRANSITION_CONTACT__ID = IWITH_VAR_NAME__ID;
   int NEGATIVE_TRANSITION_CONTACT__INPUT_SOCKETS = INODE__INPUT_SOCKETS;
   int NEGATIVE_TRANSITION_CONTACT__OUTPUT_SOCKETS = INODE__OUTPUT_SOCKETS;
   int NEGATIVE_TRANSITION_CONTACT__VAR_NAME = INODE_FEATURE_COUNT + 0;

   int NEGATIVE_TRANSITION_CONTACT_FEATURE_COUNT = INODE_FEATURE_COUNT + 1;

   int NORMAL_COIL__ID = IWITH_VAR_NAME__ID;
   int NORMAL_COIL__INPUT_SOCKETS = INODE__INPUT_SOCKETS;
   int NORMAL_COIL__OUTPUT_SOCKETS = INODE__OUTPUT_SOCKETS;
   int NORMAL_COIL__VAR_NAME = INODE_FEATURE_COUNT + 0;

   int NORMAL_COIL_FEATURE_COUNT = INODE_FEATURE_COUNT + 1;

   int NEGATED_COIL__ID = IWITH_VAR_NAME__ID;
   int NEGATED_COIL__INPUT_SOCKETS = INODE__INPUT_SOCKETS;
   int NEGATED_COIL__OUTPUT_SOCKETS = INODE__OUTPUT_SOCKETS;
   int NEGATED_COIL__VAR_NAME = INODE_FEATURE_COUNT + 0;

   int NEGATED_COIL_FEATURE_COUNT = INODE_FEATURE_COUNT + 1;

   int SET_COIL__ID = IWITH_VAR_NAME__ID;
   int SET_COIL__INPUT_SOCKETS = INODE__INPUT_SOCKETS;
   int SET_COIL__OUTPUT_SOCKETS = INODE__OUTPUT_SOCKETS;
   int SET_COIL__VAR_NAME = INODE_FEATURE_COUNT + 0;

   int SET_COIL_FEATURE_COUNT = INODE_FEATURE_COUNT + 1;

   int RESET_COIL__ID = IWITH_VAR_NAME__ID;
   int RESET_COIL__INPUT_SOCKETS = INODE__INPUT_SOCKETS;
   int RESET_COIL__OUTPUT_SOCKETS = INODE__OUTPUT_SOCKETS;
   int RESET_COIL__VAR_NAME = INODE_FEATURE_COUNT + 0;

   int RESET_COIL_FEATURE_COUNT = INODE_FEATURE_COUNT + 1;

   int POSITIVE_TRANSITION_COIL__ID = IWITH_VAR_NAME__ID;
   int POSITIVE_TRANSITION_COIL__INPUT_SOCKETS = INODE__INPUT_SOCKETS;
   int POSITIVE_TRANSITION_COIL__OUTPUT_SOCKETS = INODE__OUTPUT_SOCKETS;
   int POSITIVE_TRANSITION_COIL__VAR_NAME = INODE_FEATURE_COUNT + 0;

   int POSITIVE_TRANSITION_COIL_FEATURE_COUNT = INODE_FEATURE_COUNT + 1;

   int NEGATIVE_TRANSITION_COIL__ID = IWITH_VAR_NAME__ID;
   int NEGATIVE_TRANSITION_COIL__INPUT_SOCKETS = INODE__INPUT_SOCKETS;
   int NEGATIVE_TRANSITION_COIL__OUTPUT_SOCKETS = INODE__OUTPUT_SOCKETS;
   int NEGATIVE_TRANSITION_COIL__VAR_NAME = INODE_FEATURE_COUNT + 0;

   int NEGATIVE_TRANSITION_COIL_FEATURE_COUNT = INODE_FEATURE_COUNT + 1;

   /**
    * EQ_CONTACT is declared here but takes 20, the slot between NamedCallSymbol (19) and
    * PrimeInput (21).
    */
   int EQ_CONTACT = 20;

   int CALL_SYMBOL = 26;
   int CALL_SYMBOL__ID = INODE__ID;
   int CALL_SYMBOL__INPUT_SOCKETS = INODE__INPUT_SOCKETS;
   int CALL_SYMBOL__OUTPUT_SOCKETS = INODE__OUTPUT_SOCKETS;

   /**
    * Type = 3 + 0 = 3, giving CallSymbol 4 features.
    */
   int CALL_SYMBOL__TYPE = INODE_FEATURE_COUNT + 0;

   int CALL_SYMBOL_FEATURE_COUNT = INODE_FEATURE_COUNT + 1;

   int NAMED_CALL_SYMBOL__ID = IWITH_VAR_NAME__ID;
   int NAMED_CALL_SYMBOL__INPUT_SOCKETS = CALL_SYMBOL__INPUT_SOCKETS;
   int NAMED_CALL_SYMBOL__OUTPUT_SOCKETS = CALL_SYMBOL__OUTPUT_SOCKETS;
   int NAMED_CALL_SYMBOL__TYPE = CALL_SYMBOL__TYPE;
   /**
    * NamedCallSymbol appends VarName after CallSymbol's four features: 4 + 0 = 4, for a count of
    * 5.
    */
   int NAMED_CALL_SYMBOL__VAR_NAME = CALL_SYMBOL_FEATURE_COUNT + 0;

   int NAMED_CALL_SYMBOL_FEATURE_COUNT = CALL_SYMBOL_FEATURE_COUNT + 1;

   int EQ_CONTACT__ID = INODE__ID;
   int EQ_CONTACT__INPUT_SOCKETS = INODE__INPUT_SOCKETS;
   int EQ_CONTACT__OUTPUT_SOCKETS = INODE__OUTPUT_SOCKETS;
   /**
    * FirstVar = 3 + 0 = 3 and SecondVar = 3 + 1 = 4, so EQ_CONTACT_FEATURE_COUNT is 5.
    */
   int EQ_CONTACT__FIRST_VAR = INODE_FEATURE_COUNT + 0;
   int EQ_CONTACT__SECOND_VAR = INODE_FEATURE_COUNT + 1;

   int EQ_CONTACT_FEATURE_COUNT = INODE_FEATURE_COUNT + 2;

   int PRIME_INPUT__ID = IWITH_VAR_NAME__ID;
   int PRIME_INPUT__INPUT_SOCKETS = INODE__INPUT_SOCKETS;
   int PRIME_INPUT__OUTPUT_SOCKETS = INODE__OUTPUT_SOCKETS;
   int PRIME_INPUT__VAR_NAME = INODE_FEATURE_COUNT + 0;

   int PRIME_INPUT_FEATURE_COUNT = INODE_FEATURE_COUNT + 1;

   int PRIME_OUTPUT__ID = IWITH_VAR_NAME__ID;
   int PRIME_OUTPUT__INPUT_SOCKETS = INODE__INPUT_SOCKETS;
   int PRIME_OUTPUT__OUTPUT_SOCKETS = INODE__OUTPUT_SOCKETS;
   int PRIME_OUTPUT__VAR_NAME = INODE_FEATURE_COUNT + 0;

   int PRIME_OUTPUT_FEATURE_COUNT = INODE_FEATURE_COUNT + 1;

   int JMP__ID = INODE__ID;
   int JMP__INPUT_SOCKETS = INODE__INPUT_SOCKETS;
   int JMP__OUTPUT_SOCKETS = INODE__OUTPUT_SOCKETS;
   /**
    * Label = 3 + 0 = 3, giving Jmp 4 features.
    */
   int JMP__LABEL = INODE_FEATURE_COUNT + 0;

   int JMP_FEATURE_COUNT = INODE_FEATURE_COUNT + 1;

   int GT_CONTACT = 27;

   /**
    * GTContact adds nothing of its own. All five IDs are EQContact's and its count is 5 + 0 = 5.
    * LT, LE, NE and GE contacts below follow the same pattern.
    */
   int GT_CONTACT__ID = EQ_CONTACT__ID;
   int GT_CONTACT__INPUT_SOCKETS = EQ_CONTACT__INPUT_SOCKETS;
   int GT_CONTACT__OUTPUT_SOCKETS = EQ_CONTACT__OUTPUT_SOCKETS;
   int GT_CONTACT__FIRST_VAR = EQ_CONTACT__FIRST_VAR;
   int GT_CONTACT__SECOND_VAR = EQ_CONTACT__SECOND_VAR;

   int GT_CONTACT_FEATURE_COUNT = EQ_CONTACT_FEATURE_COUNT + 0;

   int LT_CONTACT = 28;

   int LT_CONTACT__ID = EQ_CONTACT__ID;
   int LT_CONTACT__INPUT_SOCKETS = EQ_CONTACT__INPUT_SOCKETS;
   int LT_CONTACT__OUTPUT_SOCKETS = EQ_CONTACT__OUTPUT_SOCKETS;
   int LT_CONTACT__FIRST_VAR = EQ_CONTACT__FIRST_VAR;
   int LT_CONTACT__SECOND_VAR = EQ_CONTACT__SECOND_VAR;

   int LT_CONTACT_FEATURE_COUNT = EQ_CONTACT_FEATURE_COUNT + 0;

   int LE_CONTACT = 29;

   int LE_CONTACT__ID = EQ_CONTACT__ID;
   int LE_CONTACT__INPUT_SOCKETS = EQ_CONTACT__INPUT_SOCKETS;
   int LE_CONTACT__OUTPUT_SOCKETS = EQ_CONTACT__OUTPUT_SOCKETS;
   int LE_CONTACT__FIRST_VAR = EQ_CONTACT__FIRST_VAR;
   int LE_CONTACT__SECOND_VAR = EQ_CONTACT__SECOND_VAR;

   int LE_CONTACT_FEATURE_COUNT = EQ_CONTACT_FEATURE_COUNT + 0;

   int NE_CONTACT = 30;

   int NE_CONTACT__ID = EQ_CONTACT__ID;
   int NE_CONTACT__INPUT_SOCKETS = EQ_CONTACT__INPUT_SOCKETS;
   int NE_CONTACT__OUTPUT_SOCKETS = EQ_CONTACT__OUTPUT_SOCKETS;
   int NE_CONTACT__FIRST_VAR = EQ_CONTACT__FIRST_VAR;
   int NE_CONTACT__SECOND_VAR = EQ_CONTACT__SECOND_VAR;

   int NE_CONTACT_FEATURE_COUNT = EQ_CONTACT_FEATURE_COUNT + 0;

   int GE_CONTACT = 31;

   int GE_CONTACT__ID = EQ_CONTACT__ID;
   int GE_CONTACT__INPUT_SOCKETS = EQ_CONTACT__INPUT_SOCKETS;
   int GE_CONTACT__OUTPUT_SOCKETS = EQ_CONTACT__OUTPUT_SOCKETS;
   int GE_CONTACT__FIRST_VAR = EQ_CONTACT__FIRST_VAR;
   int GE_CONTACT__SECOND_VAR = EQ_CONTACT__SECOND_VAR;

   int GE_CONTACT_FEATURE_COUNT = EQ_CONTACT_FEATURE_COUNT + 0;

   int RETURN = 32;

   int RETURN__ID = INODE__ID;
   int RETURN__INPUT_SOCKETS = INODE__INPUT_SOCKETS;
   int RETURN__OUTPUT_SOCKETS = INODE__OUTPUT_SOCKETS;

   /**
    * Return has only INode's three features.
    */
   int RETURN_FEATURE_COUNT = INODE_FEATURE_COUNT + 0;

   int WITH_NAME = 34;

   /**
    * WithName's IDs are written as literals instead of being derived from the IWITH_ID values: Id
    * 0, Name 1, count 2. They agree with IWithID's numbering only while IWITH_ID_FEATURE_COUNT is
    * 1.
    */
   int WITH_NAME__ID = 0;
   int WITH_NAME__NAME = 1;

   int WITH_NAME_FEATURE_COUNT = 2;

   int IWITH_LABEL_NAME = 35;

   int IWITH_LABEL_NAME__ID = IWITH_ID__ID;
   /**
    * Label = 1 + 0 = 1, for a count of 2.
    */
   int IWITH_LABEL_NAME__LABEL = IWITH_ID_FEATURE_COUNT + 0;

   int IWITH_LABEL_NAME_FEATURE_COUNT = IWITH_ID_FEATURE_COUNT + 1;

   int COMMENT = 37;
   int COMMENT__ID = PLADDER_DIAGRAM_ELEMENT__ID;
   int COMMENT__PARENT = PLADDER_DIAGRAM_ELEMENT__PARENT;
   /**
    * Comment's text attribute follows PLadderDiagramElement's two features: 2 + 0 = 2, for a count
    * of 3.
    */
   int COMMENT__COMMENT = PLADDER_DIAGRAM_ELEMENT_FEATURE_COUNT + 0;

   int COMMENT_FEATURE_COUNT = PLADDER_DIAGRAM_ELEMENT_FEATURE_COUNT + 1;


   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram
    * <em>Ladder Diagram</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>Ladder Diagram</em>'.
    * 
    */
   EClass getLadderDiagram();

   /**
    * Returns the meta object for the reference list '<em>Rungs</em>' of
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram}.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for the reference list '<em>Rungs</em>'.
    * 
    */
   EReference getLadderDiagram_Rungs();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung <em>Rung</em>}'.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>Rung</em>'.
    * 
    */
   EClass getRung();

   /**
    * Returns the meta object for the reference '<em>Power Rail</em>' of
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung}.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for the reference '<em>Power Rail</em>'.
    * 
    */
   EReference getRung_PowerRail();

   /**
    * Returns the meta object for the attribute '<em>Rung Comment</em>' of
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung}.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for the attribute '<em>Rung Comment</em>'.
    * @see #getRung()
    * 
    */
   EAttribute getRung_RungComment();

   /**
    * Returns the meta object for the attribute '<em>Number</em>' of
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung}.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for the attribute '<em>Number</em>'.
    * @see #getRung()
    * 
    */
   EAttribute getRung_Number();

   /**
    * Returns the meta object for the attribute list '<em>Suppressions</em>' of
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung}.
    * @see #getRung()
    */
   EAttribute getRung_Suppressions();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail
    * <em>Power Rail</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>Power Rail</em>'.
    * 
    */
   EClass getPowerRail();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode <em>INode</em>}
    * '. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>INode</em>'.
    * 
    */
   EClass getINode();

   /**
    * Returns the meta object for the reference list '<em>Input Sockets</em>'
    * of {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode}.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for the reference list '<em>Input Sockets</em>'.
    * 
    */
   EReference getINode_InputSockets();

   /**
    * Returns the meta object for the reference list '<em>Output Sockets</em>'
    * of {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode}.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for the reference list '<em>Output Sockets</em>'.
    * 
    */
   EReference getINode_OutputSockets();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket
    * <em>Input Socket</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>Input Socket</em>'.
    * 
    */
   EClass getInputSocket();

   /**
    * Returns the meta object for the reference list '<em>Outputs</em>' of
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket}.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for the reference list '<em>Outputs</em>'.
    * 
    */
   EReference getInputSocket_Outputs();

   /**
    * Returns the meta object for the reference '<em>Parent</em>' of
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket}.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for the reference '<em>Parent</em>'.
    * 
    */
   EReference getInputSocket_Parent();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket
    * <em>Output Socket</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>Output Socket</em>'.
    * 
    */
   EClass getOutputSocket();

   /**
    * Returns the meta object for the reference list '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket#getInputs
    * <em>Inputs</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for the reference list '<em>Inputs</em>'.
    * 
    */
   EReference getOutputSocket_Inputs();

   /**
    * Returns the meta object for the reference '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket#getParent
    * <em>Parent</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for the reference '<em>Parent</em>'.
    * 
    */
   EReference getOutputSocket_Parent();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName
    * <em>IWith Var Name</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>IWith Var Name</em>'.
    * 
    */
   EClass getIWithVarName();

   /**
    * Returns the meta object for the reference '<em>Var Name</em>' of
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName}.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for the reference '<em>Var Name</em>'.
    * 
    */
   EReference getIWithVarName_VarName();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars
    * <em>IWith Two Vars</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>IWith Two Vars</em>'.
    * 
    */
   EClass getIWithTwoVars();

   /**
    * Returns the meta object for the reference '<em>First Var</em>' of
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars}.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for the reference '<em>First Var</em>'.
    * 
    */
   EReference getIWithTwoVars_FirstVar();

   /**
    * Returns the meta object for the reference '<em>Second Var</em>' of
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars}.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for the reference '<em>Second Var</em>'.
    * 
    */
   EReference getIWithTwoVars_SecondVar();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail
    * <em>Ground Rail</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>Ground Rail</em>'.
    * 
    */
   EClass getGroundRail();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact
    * <em>Normal Contact</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>Normal Contact</em>'.
    * 
    */
   EClass getNormalContact();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedContact
    * <em>Negated Contact</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>Negated Contact</em>'.
    * 
    */
   EClass getNegatedContact();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionContact
    * <em>Positive Transition Contact</em>}'. <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>Positive Transition Contact</em>'.
    * 
    */
   EClass getPositiveTransitionContact();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionContact
    * <em>Negative Transition Contact</em>}'. <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>Negative Transition Contact</em>'.
    * 
    */
   EClass getNegativeTransitionContact();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil
    * <em>Normal Coil</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>Normal Coil</em>'.
    * 
    */
   EClass getNormalCoil();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedCoil
    * <em>Negated Coil</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>Negated Coil</em>'.
    * 
    */
   EClass getNegatedCoil();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.SetCoil
    * <em>Set Coil</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>Set Coil</em>'.
    * 
    */
   EClass getSetCoil();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.ResetCoil
    * <em>Reset Coil</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>Reset Coil</em>'.
    * 
    */
   EClass getResetCoil();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionCoil
    * <em>Positive Transition Coil</em>}'. <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>Positive Transition Coil</em>'.
    * 
    */
   EClass getPositiveTransitionCoil();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionCoil
    * <em>Negative Transition Coil</em>}'. <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>Negative Transition Coil</em>'.
    * 
    */
   EClass getNegativeTransitionCoil();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol
    * <em>Named Call Symbol</em>}'. <!-- begin-user-doc --> <!-- end-user-doc
    * -->
    * 
    * @return the meta object for class '<em>Named Call Symbol</em>'.
    * 
    */
   EClass getNamedCallSymbol();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact
    * <em>EQ Contact</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>EQ Contact</em>'.
    * 
    */
   EClass getEQContact();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput
    * <em>Prime Input</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>Prime Input</em>'.
    * 
    */
   EClass getPrimeInput();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput
    * <em>Prime Output</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>Prime Output</em>'.
    * 
    */
   EClass getPrimeOutput();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject
    * <em>PLadder Object</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>PLadder Object</em>'.
    * 
    */
   EClass getPLadderObject();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.Jmp <em>Jmp</em>}'.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>Jmp</em>'.
    * 
    */
   EClass getJmp();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket <em>ISocket</em>}
    * '. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>ISocket</em>'.
    * 
    */
   EClass getISocket();

   /**
    * Returns the meta object for the reference '<em>Socket Identifier</em>'
    * of {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket}.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for the reference '<em>Socket Identifier</em>'.
    * @see #getISocket()
    * 
    */
   EReference getISocket_SocketIdentifier();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol
    * <em>Call Symbol</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>Call Symbol</em>'.
    * 
    */
   EClass getCallSymbol();

   /**
    * Returns the meta object for the reference '<em>Type</em>' of
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol}.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for the reference '<em>Type</em>'.
    * @see #getCallSymbol()
    * 
    */
   EReference getCallSymbol_Type();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.GTContact
    * <em>GT Contact</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>GT Contact</em>'.
    * 
    */
   EClass getGTContact();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.LTContact
    * <em>LT Contact</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>LT Contact</em>'.
    * 
    */
   EClass getLTContact();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.LEContact
    * <em>LE Contact</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>LE Contact</em>'.
    * 
    */
   EClass getLEContact();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.NEContact
    * <em>NE Contact</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>NE Contact</em>'.
    * 
    */
   EClass getNEContact();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.GEContact
    * <em>GE Contact</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>GE Contact</em>'.
    * 
    */
   EClass getGEContact();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.Return
    * <em>Return</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>Return</em>'.
    * 
    */
   EClass getReturn();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID
    * <em>IWith ID</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>IWith ID</em>'.
    * 
    */
   EClass getIWithID();

   /**
    * Returns the meta object for the attribute '<em>Id</em>' of
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID}.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for the attribute '<em>Id</em>'.
    * @see #getIWithID()
    * 
    */
   EAttribute getIWithID_Id();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName
    * <em>With Name</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>With Name</em>'.
    * 
    */
   EClass getWithName();

   /**
    * Returns the meta object for the attribute '<em>Name</em>' of
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName}.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for the attribute '<em>Name</em>'.
    * @see #getWithName()
    * 
    */
   EAttribute getWithName_Name();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithLabelName
    * <em>IWith Label Name</em>}'. <!-- begin-user-doc --> <!-- end-user-doc
    * -->
    * 
    * @return the meta object for class '<em>IWith Label Name</em>'.
    * 
    */
   EClass getIWithLabelName();

   /**
    * Returns the meta object for the reference '<em>Label</em>' of
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithLabelName}.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for the reference '<em>Label</em>'.
    * 
    */
   EReference getIWithLabelName_Label();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement
    * <em>PLadder Diagram Element</em>}'. <!-- begin-user-doc --> <!--
    * end-user-doc -->
    * 
    * @return the meta object for class '<em>PLadder Diagram Element</em>'.
    * 
    */
   EClass getPLadderDiagramElement();

   /**
    * Returns the meta object for the reference '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement#getParent
    * <em>Parent</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for the reference '<em>Parent</em>'.
    * 
    */
   EReference getPLadderDiagramElement_Parent();

   /**
    * Returns the meta object for class '
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment
    * <em>Comment</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>Comment</em>'.
    * 
    */
   EClass getComment();

   /**
    * Returns the meta object for the attribute '<em>Comment</em>' of
    * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment}.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for the attribute '<em>Comment</em>'.
    * @see #getComment()
    * 
    */
   EAttribute getComment_Comment();

   /**
    * Returns the factory that creates the instances of the model. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the factory that creates the instances of the model.
    */
   LldFactory getLldFactory();

   /**
    * Every field reads LldPackage.eINSTANCE, so the first access to Literals forces the package to
    * be initialized first. The fields then keep whatever the getters returned at that moment and
    * are never read again from the package.
    */
   interface Literals {

      EClass LADDER_DIAGRAM = LldPackage.eINSTANCE.getLadderDiagram();
      EReference LADDER_DIAGRAM__RUNGS = LldPackage.eINSTANCE.getLadderDiagram_Rungs();
      EClass RUNG = LldPackage.eINSTANCE.getRung();
      EReference RUNG__POWER_RAIL = LldPackage.eINSTANCE.getRung_PowerRail();
      EAttribute RUNG__RUNG_COMMENT = LldPackage.eINSTANCE.getRung_RungComment();
      EAttribute RUNG__NUMBER = LldPackage.eINSTANCE.getRung_Number();
      EAttribute RUNG__SUPPRESSIONS = LldPackage.eINSTANCE.getRung_Suppressions();
      EClass POWER_RAIL = LldPackage.eINSTANCE.getPowerRail();
      EClass INODE = LldPackage.eINSTANCE.getINode();
      EReference INODE__INPUT_SOCKETS = LldPackage.eINSTANCE.getINode_InputSockets();
      EReference INODE__OUTPUT_SOCKETS = LldPackage.eINSTANCE.getINode_OutputSockets();
      EClass INPUT_SOCKET = LldPackage.eINSTANCE.getInputSocket();
      EReference INPUT_SOCKET__OUTPUTS = LldPackage.eINSTANCE.getInputSocket_Outputs();
      EReference INPUT_SOCKET__PARENT = LldPackage.eINSTANCE.getInputSocket_Parent();
      EClass OUTPUT_SOCKET = LldPackage.eINSTANCE.getOutputSocket();
      EReference OUTPUT_SOCKET__INPUTS = LldPackage.eINSTANCE.getOutputSocket_Inputs();
      EReference OUTPUT_SOCKET__PARENT = LldPackage.eINSTANCE.getOutputSocket_Parent();
      EClass IWITH_VAR_NAME = LldPackage.eINSTANCE.getIWithVarName();
      EReference IWITH_VAR_NAME__VAR_NAME = LldPackage.eINSTANCE.getIWithVarName_VarName();
      EClass IWITH_TWO_VARS = LldPackage.eINSTANCE.getIWithTwoVars();
      EReference IWITH_TWO_VARS__FIRST_VAR = LldPackage.eINSTANCE.getIWithTwoVars_FirstVar();
      EReference IWITH_TWO_VARS__SECOND_VAR = LldPackage.eINSTANCE.getIWithTwoVars_SecondVar();
      EClass GROUND_RAIL = LldPackage.eINSTANCE.getGroundRail();
      EClass NORMAL_CONTACT = LldPackage.eINSTANCE.getNormalContact();
      EClass NEGATED_CONTACT = LldPackage.eINSTANCE.getNegatedContact();
      EClass POSITIVE_TRANSITION_CONTACT = LldPackage.eINSTANCE.getPositiveTransitionContact();
      EClass NEGATIVE_TRANSITION_CONTACT = LldPackage.eINSTANCE.getNegativeTransitionContact();
      EClass NORMAL_COIL = LldPackage.eINSTANCE.getNormalCoil();
      EClass NEGATED_COIL = LldPackage.eINSTANCE.getNegatedCoil();
      EClass SET_COIL = LldPackage.eINSTANCE.getSetCoil();
      EClass RESET_COIL = LldPackage.eINSTANCE.getResetCoil();
      EClass POSITIVE_TRANSITION_COIL = LldPackage.eINSTANCE.getPositiveTransitionCoil();
      EClass NEGATIVE_TRANSITION_COIL = LldPackage.eINSTANCE.getNegativeTransitionCoil();
      EClass NAMED_CALL_SYMBOL = LldPackage.eINSTANCE.getNamedCallSymbol();
      EClass EQ_CONTACT = LldPackage.eINSTANCE.getEQContact();
      EClass PRIME_INPUT = LldPackage.eINSTANCE.getPrimeInput();
      EClass PRIME_OUTPUT = LldPackage.eINSTANCE.getPrimeOutput();
      EClass PLADDER_OBJECT = LldPackage.eINSTANCE.getPLadderObject();
      EClass JMP = LldPackage.eINSTANCE.getJmp();
      EClass ISOCKET = LldPackage.eINSTANCE.getISocket();
      EReference ISOCKET__SOCKET_IDENTIFIER = LldPackage.eINSTANCE.getISocket_SocketIdentifier();
      EClass CALL_SYMBOL = LldPackage.eINSTANCE.getCallSymbol();
      EReference CALL_SYMBOL__TYPE = LldPackage.eINSTANCE.getCallSymbol_Type();
      EClass GT_CONTACT = LldPackage.eINSTANCE.getGTContact();
      EClass LT_CONTACT = LldPackage.eINSTANCE.getLTContact();
      EClass LE_CONTACT = LldPackage.eINSTANCE.getLEContact();
      EClass NE_CONTACT = LldPackage.eINSTANCE.getNEContact();
      EClass GE_CONTACT = LldPackage.eINSTANCE.getGEContact();
      EClass RETURN = LldPackage.eINSTANCE.getReturn();
      EClass IWITH_ID = LldPackage.eINSTANCE.getIWithID();
      EAttribute IWITH_ID__ID = LldPackage.eINSTANCE.getIWithID_Id();
      EClass WITH_NAME = LldPackage.eINSTANCE.getWithName();
      EAttribute WITH_NAME__NAME = LldPackage.eINSTANCE.getWithName_Name();
      EClass IWITH_LABEL_NAME = LldPackage.eINSTANCE.getIWithLabelName();
      EReference IWITH_LABEL_NAME__LABEL = LldPackage.eINSTANCE.getIWithLabelName_Label();
      EClass PLADDER_DIAGRAM_ELEMENT = LldPackage.eINSTANCE.getPLadderDiagramElement();
      EReference PLADDER_DIAGRAM_ELEMENT__PARENT = LldPackage.eINSTANCE.getPLadderDiagramElement_Parent();
      EClass COMMENT = LldPackage.eINSTANCE.getComment();
      EAttribute COMMENT__COMMENT = LldPackage.eINSTANCE.getComment_Comment();

   }

}
