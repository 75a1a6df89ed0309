/*
 * Decorates expression nodes of the AST with their result types during a depth-first walk. Each
 * case method calls super first, so operands are typed before their parent, then derives the
 * parent's type from the operand types: bitwise and arithmetic operators take a smallest common
 * type, comparisons and equalities take BOOL, a negation depends on whether its operand is signed,
 * and calls and variables take the type they resolve to. Unprefixed integer literals beside an
 * operand, on the right of an assignment, or as a FOR start or BY value are retyped to the integer
 * type of their context. Declaration sections are not walked. When an operand is untyped or the
 * types do not fit, the node is left untouched.
 */
package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AAndExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AForStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ALTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMinusExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOrExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.APlusExpression;
import com.dravera.pas.hal.iec1131parsers.node.APowerExpression;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorExpression;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.TypeCompatibilityChecker;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.internal.visitors.FuncRetTypeGetter;
import com.dravera.pas.hal.types.TypeRecogniserUtils;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;

public class UpdateExprTypeRef extends DecorationUpdater{

	/**
	 * Package-visible so that UnaryMinusTypeConvertor can look types up by name through its owner.
	 */
	final LibraryManager _libMgr;
	/**
	 * A single resolver is shared by every lookup and keeps results between recogniseType calls,
	 * so each use resets it first.
	 */
	private UserDefinedResolver _udtResolver = null;
	private boolean _debug = false;
	
	public UpdateExprTypeRef(AstController controller, DecorationManager decMgr) {
		super(controller, decMgr);
		_libMgr = controller.getLibManager();
		_udtResolver = new UserDefinedResolver(_astController);
	}

	
	@Override
	public void postIterateFullAst(){
		super.postIterateFullAst();
		// Clears the resolver's last result so that the next full walk starts with no leftover
		// state.
		_udtResolver.resetValues();
	}

	   
	 @Override
	 /** add type derivations from here*/
   public void caseAAndExpression(AAndExpression node)
   {
   	// The super call visits the children first, so getL and getR already carry their types when
   	// they are read below.
   	super.caseAAndExpression(node);
   	// If either operand has no type, the AND expression stays undecorated.
   	if(node.getL().getType() !=null && node.getR().getType() !=null ){
   		setTypeForAnyBitExpression(node, node.getL().getType(), node.getR().getType());
   	}
   }  
   @Override 
   public void caseAOrExpression(AOrExpression node){
   	super.caseAOrExpression(node);
   	if(node.getL().getType() !=null && node.getR().getType() !=null ){
   		setTypeForAnyBitExpression(node, node.getL().getType(), node.getR().getType());
   	}
   }
   
   @Override 
   public void caseAXorExpression(AXorExpression node){
   	super.caseAXorExpression(node);
   	if(node.getL().getType() !=null && node.getR().getType() !=null ){
   		setTypeForAnyBitExpression(node, node.getL().getType(), node.getR().getType());
   	}
   }
   
   @Override 
   public void caseANotExpression(ANotExpression node){
   	super.caseANotExpression(node);
   	if(node.getExpression().getType() !=null){
   		TypeRoleChecker checker = TypeRoleChecker.getInstance();
   		IType type = node.getExpression().getType(); 
   		// NOT is typed only for an ANY_BIT operand, and it keeps that operand's type; any other
   		// operand leaves the node untyped.
   		if(checker.isAnyBit(type)){
   			decorateExpressionToType(node, type);
  		}
   	}
   }
   
   @Override
   public void caseAEnumeratedValueRefExpression(AEnumeratedValueRefExpression node) {
	   	// There is no super call, so the walk does not descend into the reference. The type is the
	   	// enumeration declaration that owns the referenced value, used directly as an IType.
	   	AEnumeratedValueRef ref = (AEnumeratedValueRef) node.getEnumeratedValueRef();
	   	if(ref.getEnumValueDecl() !=null && ref.getEnumValueDecl().parent() instanceof AEnumeratedType){
	   		decorateExpressionToType(node, (IType) ref.getEnumValueDecl().parent());
	   	}
   }
   
  @Override 
  public void caseAGTEExpression(AGTEExpression node){
  	super.caseAGTEExpression(node);
  	// The GT, GTE, LT and LTE cases become BOOL only when the operands are compatible and both
  	// elementary.
  	setTypeForComparisonExpression(node, node.getL(), node.getR());
  }
   
  @Override 
  public void caseAGTExpression(AGTExpression node){
  	super.caseAGTExpression(node);
  	setTypeForComparisonExpression(node, node.getL(), node.getR());
  }
   
  @Override 
  public void caseALTEExpression(ALTEExpression node){
  	super.caseALTEExpression(node);
  	setTypeForComparisonExpression(node, node.getL(), node.getR());
  }

  @Override 
  public void caseALTExpression(ALTExpression node){
  	super.caseALTExpression(node);
  	setTypeForComparisonExpression(node, node.getL(), node.getR());
  }
   
  @Override 
  public void caseANEqExpression(ANEqExpression node){
  	super.caseANEqExpression(node);
  	// Equality and inequality become BOOL on compatibility alone, with no elementary check.
  	setTypeForEqulaityExpression(node, node.getL(), node.getR());
  }

  @Override
  public void caseAEqExpression(AEqExpression node) {
  	super.caseAEqExpression(node);
  	setTypeForEqulaityExpression(node, node.getL(), node.getR());
  }
  
  @Override
  public void caseAMinusExpression(AMinusExpression node) {
  	super.caseAMinusExpression(node);
  	// Literals are adapted before the types are read. With x : INT, x - 1 first turns the literal
  	// into an INT, so both sides are INT and the result is INT rather than a wider type.
  	adaptLiteralToOperand(node.getL(), node.getR());
   	if(node.getL().getType() !=null && node.getR().getType() !=null ){
   		setTypeForAnyMagnitudeExpression(node, node.getL().getType(), node.getR().getType());
   	}
  }
  
  @Override
  public void caseAPlusExpression(APlusExpression node) {
  	super.caseAPlusExpression(node);
  	adaptLiteralToOperand(node.getL(), node.getR());
   	if(node.getL().getType() !=null && node.getR().getType() !=null ){
   		setTypeForAnyMagnitudeExpression(node, node.getL().getType(), node.getR().getType());
   	}
  }
  
  @Override
  public void caseAModExpression(AModExpression node) {
  	super.caseAModExpression(node);
  	// MOD accepts only integer operands, through setTypeForAnyIntExpression.
  	adaptLiteralToOperand(node.getL(), node.getR());
   	if(node.getL().getType() !=null && node.getR().getType() !=null ){
   		setTypeForAnyIntExpression(node, node.getL().getType(), node.getR().getType());
   	}
  }
  
  @Override
  public void caseAMulExpression(AMulExpression node) {
  	super.caseAMulExpression(node);
  	adaptLiteralToOperand(node.getL(), node.getR());
   	if(node.getL().getType() !=null && node.getR().getType() !=null ){
   		setTypeForAnyNumExpression(node, node.getL().getType(), node.getR().getType());
   	}
  }
  
  @Override
  public void caseADivExpression(ADivExpression node) {
  	super.caseADivExpression(node);
  	adaptLiteralToOperand(node.getL(), node.getR());
   	if(node.getL().getType() !=null && node.getR().getType() !=null ){
   		setTypeForAnyNumExpression(node, node.getL().getType(), node.getR().getType());
   	}
  }
  
  @Override
  public void caseAPowerExpression(APowerExpression node) {
  	super.caseAPowerExpression(node);
   	// Unlike the other arithmetic cases, a power expression does not adapt its literals, so an
   	// unprefixed literal operand keeps the type it already has.
   	if(node.getL().getType() !=null && node.getR().getType() !=null ){
   		setTypeForAnyNumExpression(node, node.getL().getType(), node.getR().getType());
   	}
  }  
  
  
  @Override
  public void caseAUnaryNegateExpression(AUnaryNegateExpression node) {
  	super.caseAUnaryNegateExpression(node);
  	if(node.getExpression().getType() !=null && TypeRoleChecker.getInstance().isAnyNum(node.getExpression().getType())){
  		//signed operands keep their type, unsigned ones are converted by UnaryMinusTypeConvertor
  		IType childType = node.getExpression().getType();
  		TypeRecogniserUtils utils = new TypeRecogniserUtils();
  		childType.recogniseType(utils);
  		// isSigned returns an int, and a nonzero value means signed. Negating an INT keeps INT,
  		// while negating a UINT goes to the convertor and yields DINT.
  		if(utils.isSigned() != 0){
  			decorateExpressionToType(node, node.getExpression().getType());
  		}
  		else{
  			childType.recogniseType(new UnaryMinusTypeConvertor(this, node));
  		}
  	}
  }

  /*Function type propagation*/
  @Override
  public void caseAFunctionExpression(AFunctionExpression node) {
  	super.caseAFunctionExpression(node);
  	// A call whose function definition was not resolved stays untyped.
  	if(node.getFunctionRef() == null ||node.getFunctionRef().getFunctionDefinition() == null)
  		return;
  	
  	FuncRetTypeGetter typValidator = new FuncRetTypeGetter(_astController, node.getFunctionRef().getFunctionDefinition());
  	// The return type is taken from the formal call, so it can reflect the actual arguments of
  	// this call.
  	IType retType = typValidator.getReturnTypeFromFormalFunctionCall(node);
  	if(retType !=null){
	  	// The helper reduces a user-defined return type to its aggregate or elementary type before
	  	// decorating.
	  	setTypeForANYType(node, retType);
  	}
  }
  

  @Override
  public void caseAVariableExpression(AVariableExpression node) {
  	//retrieves the type from the VarRef node and applies it to the expression containing it
  	super.caseAVariableExpression(node);
  	VariableRefTypeRetriever retriever = new VariableRefTypeRetriever(_astController);
  	// With no variable reference, the node's type is left as it was.
  	if(node.getVariableReference() !=null){
  		node.getVariableReference().apply(retriever);
  		IType retType = retriever.getType();
        if(retType !=null){
        	setTypeForANYType(node, retType);
        }
        else{
        	// When the reference cannot be typed, any type the node already carried is cleared.
        	node.setType(null);
        }
  	}
  }
  
  /**
   * These empty overrides stop the walk from descending into global declarations, IL bodies,
   * variable sections and type declarations, so expressions inside them are not decorated by this
   * updater.
   */
  @Override 
  public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node){}
  

  public void caseAIlInstructionsBody(AIlInstructionsBody  node){}
  
  @Override 
  public void caseAInputVariables (AInputVariables    node){}
  @Override 
  public void caseAIOVariables  (AIOVariables      node){}
  @Override 
  public void caseAOrdinaryVariables (AOrdinaryVariables   node){}
  @Override 
  public void caseAOutputVariables (AOutputVariables    node){}
  @Override 
  public void caseATempVariables (ATempVariables      node){}
  @Override 
  public void caseATypesElem (ATypesElem node){}
  
  
  /** The value assigned: a literal takes the type of the variable, as in an expression. */
  @Override
  public void caseAAssignmentStatement(AAssignmentStatement node) {
  	// The assigned expression is typed first, so adaptLiteral sees its final form.
  	super.caseAAssignmentStatement(node);
  	VariableRefTypeRetriever retriever = new VariableRefTypeRetriever(_astController);
  	node.getVariableReference().apply(retriever);
  	// When the variable's type cannot be retrieved, it is null, and adaptLiteral returns without
  	// changes.
  	adaptLiteral(node.getExpression(), retriever.getType());
  }

  /** A FOR loop's start and BY values are assigned to its control variable: a literal takes its type. */
  @Override
  public void caseAForStatement(AForStatement node) {
  	super.caseAForStatement(node);
  	VariableRefTypeRetriever retriever = new VariableRefTypeRetriever(_astController);
  	node.getVariableReference().apply(retriever);
  	// Only the start and BY values are adapted; the TO bound is not touched here.
  	adaptLiteral(node.getForList().getFrom(), retriever.getType());
  	adaptLiteral(node.getForList().getBy(), retriever.getType());
  }

  //////////////
  //Helper methods below

  private void adaptLiteralToOperand(PExpression l, PExpression r) {
  	// The left side is adapted to the right side's original type first; the right side is then
  	// adapted to the left side's type, which may have just changed. Only a side that is an
  	// unprefixed numeric literal can change.
  	adaptLiteral(l, r.getType());
  	adaptLiteral(r, l.getType());
  }

  /**
   * A decimal integer literal without a type prefix is typed DINT (UpdateLiteralConstantsToType);
   * beside an operand or for a variable of another integer type it takes that type when its value
   * fits (IEC 61131-3: with x : INT, x + 1 is an INT expression and x := 5 assigns an INT).
   */
  private void adaptLiteral(PExpression literal, IType contextType) {
  	// Only a constant expression that holds a numeric constant qualifies, and a null context type
  	// means there is nothing to adapt to.
  	if (!(literal instanceof AConstantExpression) || contextType == null
  			|| !(((AConstantExpression) literal).getConstant() instanceof ANumericConstant)) {
  		return;
  	}
  	ANumericConstant constant = (ANumericConstant) ((AConstantExpression) literal).getConstant();
  	// A literal written with a type prefix keeps its explicit type.
  	if (!(constant.getNumericLiteral() instanceof ASignedNumericLiteral)
  			|| ((ASignedNumericLiteral) constant.getNumericLiteral()).getQualifier() != null) {
  		return;
  	}
  	// The context type is reduced to its elementary type. The shared resolver is reset on both
  	// sides so no earlier result leaks in or out.
  	_udtResolver.resetValues();
  	contextType.recogniseType(_udtResolver);
  	IType elementary = _udtResolver.getElementaryIType();
  	_udtResolver.resetValues();
  	// Only integer contexts retype the literal; a REAL context, for example, leaves the literal's
  	// type unchanged.
  	if (elementary != null && TypeRoleChecker.getInstance().isAnyInt(elementary)) {
  		ConstantContextTypeSetter setter = new ConstantContextTypeSetter(constant, _libMgr);
  		elementary.recogniseType(setter);
  		// The setter retypes the constant node itself. The enclosing expression is decorated only
  		// when the setter reports that it set a type.
  		if (setter.isTypeSet()) {
  			decorateExpressionToType(literal, constant.getType());
  		}
  	}
  }
  /**
   * Aggregate results are written with setType directly; elementary results go through
   * decorateExpressionToType. If the resolver yields neither, the node is left unchanged.
   */
  private void setTypeForANYType(PExpression node, IType retType) {
  	_udtResolver.resetValues();
  	retType.recogniseType(_udtResolver);
		if(_udtResolver.getAggregateType() !=null){
			node.setType( _udtResolver.getAggregateType());
		}
		else {
			if(_udtResolver.getElementaryIType() !=null)
				 decorateExpressionToType(node, _udtResolver.getElementaryIType());		
		}
	}

  private void setTypeForComparisonExpression(PExpression node, PExpression l, PExpression r) {
 		if( l.getType() !=null && r.getType() !=null){
 			TypeCompatibilityChecker checker = new TypeCompatibilityChecker(_astController);
   		if(checker.isTypeCompatible(l.getType() , r.getType())){
   			TypeRoleChecker roleChecker = TypeRoleChecker.getInstance();
   	  	// Both operands must be elementary, so comparing two compatible aggregates leaves the node
   	  	// untyped.
   	  	if(roleChecker.isAnyElementary(l.getType()) && roleChecker.isAnyElementary(r.getType())){
   	   		IType internalType = _libMgr.getTypeFromInternalLibraryByName("BOOL");
   	   		decorateExpressionToType(node, internalType);
   	  	}
   			
   		}
  	}
  }
   
  private void setTypeForEqulaityExpression(PExpression node, PExpression l, PExpression r) {
  	if( l.getType() !=null && r.getType() !=null){
 			TypeCompatibilityChecker checker = new TypeCompatibilityChecker(_astController);
   		if(checker.isTypeCompatible(l.getType() , r.getType())){
   	   		IType internalType = _libMgr.getTypeFromInternalLibraryByName("BOOL");
   	   		decorateExpressionToType(node, internalType);
  	}
  	}
	}
	/**
	 * Every derived expression type passes through this method. It is final and package-visible so
	 * that UnaryMinusTypeConvertor can use it.
	 */
	final void decorateExpressionToType(PExpression node, IType type){
		// Debug output is off by default. The printed class name keeps the leading dot, for
		// example ".AAndExpression".
		if(_debug && ! (node instanceof AVariableExpression)){
			
			PrintableTypeNameGetter getter = new PrintableTypeNameGetter(_astController);
			type.recogniseType(getter );
			System.out.println("UpdateConstAndExprTypeRef.java decorating "+
					node.getClass().getCanonicalName().substring(node.getClass().getCanonicalName().lastIndexOf(".")) + 
					" POS :" + node.getPosAsString()+
					" to Type: " + getter.getPrintableTypeName()
					);
			}
	   		node.setType(type);
	}
	

	/**
	Use the smallest common super type as type for the expression*/
	private void setTypeForAnyNumExpression(PExpression node, IType l, IType r) {
		TypeRoleChecker roleChecker = TypeRoleChecker.getInstance();
		if(roleChecker.isAnyNum(l) && roleChecker.isAnyNum(r)){
			// The ANY_NUM and ANY_INT helpers also use the ANY_MAGNITUDE common-type lookup. A
			// null name means the two types have no common type, and the node stays untyped.
			String superTypeName = TypeRoleChecker.getInstance().getSmallestCommonSuperTypeAnyMag(l, r);
			if(superTypeName !=null){
				decorateExpressionToType(node, _libMgr.getTypeFromInternalLibraryByName(superTypeName));
			}
		}
	}
	
	private void setTypeForAnyMagnitudeExpression(PExpression node, IType l, IType r) {
		TypeRoleChecker roleChecker = TypeRoleChecker.getInstance();
		// This helper is used by + and -, which accept any magnitude type, not only numbers.
		if(roleChecker.isAnyMagnitude(l) && roleChecker.isAnyMagnitude(r)){
			String superTypeName = TypeRoleChecker.getInstance().getSmallestCommonSuperTypeAnyMag(l, r);
			if(superTypeName !=null){
				decorateExpressionToType(node, _libMgr.getTypeFromInternalLibraryByName(superTypeName));
			}
		}
	}
	
	private void setTypeForAnyIntExpression(PExpression node, IType l, IType r) {
		TypeRoleChecker roleChecker = TypeRoleChecker.getInstance();
		if(roleChecker.isAnyInt(l) && roleChecker.isAnyInt(r)){
			String superTypeName = TypeRoleChecker.getInstance().getSmallestCommonSuperTypeAnyMag(l, r);
			if(superTypeName !=null){
				decorateExpressionToType(node, _libMgr.getTypeFromInternalLibraryByName(superTypeName));
			}
		}
	}
	
	

	/**Set type for bitwise expressions (AND, OR, XOR)*/
	private void setTypeForAnyBitExpression(PExpression node, IType l, IType r) {
		//need to get the smallest common super type
		TypeRoleChecker roleChecker = TypeRoleChecker.getInstance();
		if(roleChecker.isAnyBit(l) && roleChecker.isAnyBit(r)){
			// Bitwise operators use a separate lookup of the common bit type; a null result leaves
			// the node untyped.
			String superTypeName = TypeRoleChecker.getInstance().getSmallestCommonSuperBitType(l, r);
			if(superTypeName !=null){
				decorateExpressionToType(node, _libMgr.getTypeFromInternalLibraryByName(superTypeName));
			}
		}
	}
}
