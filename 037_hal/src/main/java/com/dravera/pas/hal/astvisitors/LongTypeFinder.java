/*
 * Walks a parsed IEC 61131 syntax tree and collects the nodes whose declared or computed type is
 * one of the 64-bit numeric types named in _unsupportedNumericConstants. Variables, simple types,
 * subranges, external variables and array specifications of those kinds are recorded as soon as
 * they are visited. Array and user types are checked through the type-equivalence map, and IL
 * arithmetic operations and expressions are checked by combining the accumulator type with the
 * operand type. The first POU, function or types element visited sets the controller and resolver
 * and fills the shared name set, so traversal must enter through one of those before any check
 * that relies on them. Matches go into a list that is created on the first match; a finder built
 * with stopEarly sets the stop flag on its first match.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALabelledIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.ALintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AModIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.PIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.ILOperationOperandTypeGetter;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * This class finds nodes that use the 64-bit numeric types LINT, ULINT and LWORD.
 */
public class LongTypeFinder extends DepthFirstAdapter implements ITypeFinder
{
   /**
    * When true, every call to addToList also sets the inherited _stopVisiting flag; reset clears
    * that flag again.
    */
   private boolean _findFirstOnly = false;

   /**
    * Stays null until the first match, so getFoundList returns null rather than an empty list when
    * nothing was found; reset sets it back to null.
    */
   private ArrayList<TextNode> _foundInNodeList = null;
   /**
    * Taken from the first POU, function or types element visited and never replaced afterwards;
    * reset leaves both this and _udtresolver in place.
    */
   private AstController _astCntrl;

   /**
    * One resolver is shared by every lookup, which is why each use calls resetValues before
    * recogniseType so that an earlier elementary type does not carry into the next result.
    */
   private UserDefinedResolver _udtresolver;


   /**
    * Only used to look up the library's own type objects; the set below holds the names those
    * objects report, not these literals.
    */
   static String[] _unsupportedNumericConstants = {"LINT", "ULINT", "LWORD"};
   /**
    * Static, so it is shared by all instances: the first finder to initialise fills it from its
    * controller's library and later finders reuse it unchanged. Most lookups upper-case the
    * candidate name first; checkType compares the equivalent names as returned by the map.
    */
   static HashSet<String> _unsupportedNumericTypes = new LinkedHashSet<String>();

   /**
    * Constructor
    * @param stopEarly stop when first match is found
    */
   public LongTypeFinder(boolean stopEarly)
   {
     super();
     _findFirstOnly = stopEarly;
   }
   
   @Override
   public void reset(){
      _foundInNodeList = null;
      _stopVisiting = false;
   }
   
   @Override
   public void caseAPouElem(APouElem node)
   {
      // Initialisation has to happen before the superclass walks the children, because the nested
      // case methods read _astCntrl, _udtresolver and the name set.
      initialise(node);
      super.caseAPouElem(node);
   }
   
   @Override
   public void caseAFunctionElem(AFunctionElem node)
   {
      initialise(node);
      super.caseAFunctionElem(node);
   }
   
   @Override
   public void caseATypesElem(ATypesElem node)
   {
      initialise(node);
      super.caseATypesElem(node);
   }
   
   /**
    * Only the first call does any work; once _astCntrl is set, later POU, function or types
    * elements leave the controller, resolver and set as they are.
    */
   private void initialise(TextNode node)
   {
      if (_astCntrl==null){
         _astCntrl = (AstController) node.getAstControllerFor();
         _udtresolver = new UserDefinedResolver(_astCntrl);
         // Runs after _astCntrl is assigned because it reads the library manager from the
         // controller.
         populateUnsupportedNumericTypes();
      }
   }

   @Override
   public void caseAArrayType(AArrayType node)
   {
      // The superclass is not called, so this finder does not descend into the array type's
      // children; the whole array is judged by its element type alone, and an array without a type
      // is skipped.
      if (node.getType()!=null)
      {
         // The helper visitor computes the array's type, which checkType then expands through the
         // equivalence map.
         ArraySpecInitVisitor visitor = new ArraySpecInitVisitor(node.getAstControllerFor());
         node.apply(visitor);
         checkType(node, visitor.getArrayType());
      }
   }

   @Override
   public void caseAArrayVariable(AArrayVariable node)
   {
      if (node.getType()!=null)
      {
         ArraySpecInitVisitor visitor = new ArraySpecInitVisitor(node.getAstControllerFor());
         // For a variable the visitor runs on the anonymous type rather than on the variable node,
         // but the variable node is what gets recorded.
         node.getAnonType().apply(visitor);
         checkType(node, visitor.getArrayType());
      }
   }

   @Override
   public void caseAUserDefinedVariable(AUserDefinedVariable node)
   {
      // A reference whose type node is null is ignored, as is one whose declaration lies outside a
      // types element.
      if (node.getType()!=null && node.getType().getNode()!=null)
      {
         // The referenced declaration is visited with this finder, so any match records the
         // declaration node rather than the variable, and each variable referring to the same type
         // visits it again and can add it once more.
         if (Utilities.getContainingElem(node.getType().getNode()) instanceof ATypesElem)
            node.getType().getNode().apply(this);
      }
   }     
   
   @Override
   public void caseAUserType(AUserType node)
   {
      // The user type's resolved type is checked through the equivalence map; a null type adds
      // nothing.
      checkType(node, node.getType());
   }

    @Override
    public void caseALintVariable(ALintVariable node)
    {
        // This and the similar handlers below record the node unconditionally and do not visit its
        // children, because the node kind alone shows a 64-bit type.
        addToList(node);
    }

        @Override
    public void caseASafeLintVariable(ASafeLintVariable node)
    {
        addToList(node);
    }

    @Override
    public void caseALintSimpleType(ALintSimpleType node)
    {
        addToList(node);
    }


    @Override
    public void caseASafeLintSimpleType(ASafeLintSimpleType node)
    {
        addToList(node);
    }

    @Override
    public void caseAUlintVariable(AUlintVariable node)
    {
        addToList(node);
    }

        @Override
    public void caseASafeUlintVariable(ASafeUlintVariable node)
    {
        addToList(node);
    }

    @Override
    public void caseALintExternalVariable(ALintExternalVariable node)
    {
        addToList(node);
    }

          @Override
    public void caseASafeLintExternalVariable(ASafeLintExternalVariable node)
    {
        addToList(node);
    }

    @Override
    public void caseALwordVariable(ALwordVariable node)
    {
        addToList(node);
    }

        @Override
    public void caseASafeLwordVariable(ASafeLwordVariable node)
    {
        addToList(node);
    }

    @Override
    public void caseALwordExternalVariable(ALwordExternalVariable node)
    {
        addToList(node);
    }

          @Override
    public void caseASafeLwordExternalVariable(ASafeLwordExternalVariable node)
    {
        addToList(node);
    }

    @Override
    public void caseALwordSimpleType(ALwordSimpleType node)
    {
        addToList(node);
    }


    @Override
    public void caseASafeLwordSimpleType(ASafeLwordSimpleType node)
    {
        addToList(node);
    }

    @Override
    public void caseANumericConstant(ANumericConstant node)
    {
        // Constants without a type prefix have a null type and are never recorded.
        if (node.getType() != null)
        {
            // Upper-casing lets a prefix written as lint match LINT in the set.
            String type = node.getType().getTypeName().toUpperCase();
            if (_unsupportedNumericTypes.contains(type))
            {
                addToList(node);
            }
        }
    }

    @Override
    public void caseAUlintSimpleType(AUlintSimpleType node)
    {
        addToList(node);
    }

        @Override
    public void caseASafeUlintSimpleType(ASafeUlintSimpleType node)
    {
        addToList(node);
    }

    @Override
    public void caseALintSubrangeSpecInit(ALintSubrangeSpecInit node)
    {
       addToList(node);
    }

    @Override
    public void caseAUlintSubrangeSpecInit(AUlintSubrangeSpecInit node)
    {
       addToList(node);
    }

            @Override
    public void caseASafeLintSubrangeSpecInit(ASafeLintSubrangeSpecInit node)
    {
       addToList(node);
    }

    @Override
    public void caseASafeUlintSubrangeSpecInit(ASafeUlintSubrangeSpecInit node)
    {
       addToList(node);
    }

        @Override
    public void caseAUlintExternalVariable(AUlintExternalVariable node)
    {
        addToList(node);
    }

            @Override
    public void caseASafeUlintExternalVariable(ASafeUlintExternalVariable node)
    {
        addToList(node);
    }
    
        public void caseALintArraySpecification(ALintArraySpecification node)
    {
        addToList(node);
    }

        public void caseASafeLintArraySpecification(ASafeLintArraySpecification node)
    {
        addToList(node);
    }

        public void caseAUlintArraySpecification(AUlintArraySpecification node)
    {
        addToList(node);
    }

        public void caseASafeUlintArraySpecification(ASafeUlintArraySpecification node)
    {
        addToList(node);
    }

        public void caseALwordArraySpecification(ALwordArraySpecification node)
    {
        addToList(node);
    }

        public void caseASafeLwordArraySpecification(ASafeLwordArraySpecification node)
    {
        addToList(node);
    }

    @Override
    public void caseAAddIlOperation(AAddIlOperation node)
    {
        processAnyNumOp(node);
    }

    @Override
    public void caseASubIlOperation(ASubIlOperation node)
    {
        processAnyNumOp(node);
    }

    @Override
    public void caseAModIlOperation(AModIlOperation node)
    {
        processAnyNumOp(node);
    }

    @Override
    public void caseADivIlOperation(ADivIlOperation node)
    {
        processAnyNumOp(node);
    }

    @Override
    public void caseAMulIlOperation(AMulIlOperation node)
    {
        processAnyNumOp(node);
    }

    /**
     * Works out the operand type with ILOperationOperandTypeGetter, reduces both that type and the
     * single accumulator type to elementary types through _udtresolver, and records the operation
     * when both are numeric and their smallest common supertype is one of the 64-bit names. For
     * example, if that supertype for an INT accumulator and a LINT operand comes back as LINT, the
     * operation is added.
     */
    private void processAnyNumOp(PIlOperation node)
    {
        // Get the operand type of the operation
       ILOperationOperandTypeGetter sizeGetter = new ILOperationOperandTypeGetter(_astCntrl);
       node.apply(sizeGetter);
       IType sizeTypeGetter = sizeGetter.getType();

       if (sizeTypeGetter!=null)
       {
           _udtresolver.resetValues();
           sizeTypeGetter.recogniseType(_udtresolver);
           IType elemSize = _udtresolver.getElementaryIType();
       
           // The check only runs when exactly one accumulator type is known; zero or several
           // accumulator types, or an operand that resolves to no elementary type, leave the
           // operation unrecorded.
           if (node.getExecutionFlowInfo().getAccumTypeCount()==1 && elemSize!=null)
           {
               IType accumObj = node.getExecutionFlowInfo().getAccumTypeList().iterator().next();
               _udtresolver.resetValues();
               accumObj.recogniseType(_udtresolver);
               IType elemAccum = _udtresolver.getElementaryIType();     

               TypeRoleChecker tChecker = TypeRoleChecker.getInstance();
               if (tChecker.isAnyNum(elemAccum) && tChecker.isAnyNum(elemSize))
               {
                  String accumType = TypeRoleChecker.getInstance().getSmallestCommonSuperTypeAnyMag(elemAccum, elemSize);
                  if (_unsupportedNumericTypes.contains(accumType.toUpperCase()))
                     addToList(node);
               }
           }
       }
    }

    /**
     * These out-methods run after the expression's children have been visited, and each one
     * delegates to processAnyNumExpr.
     */
    public void outAAddIlExpression(AAddIlExpression node)
    {
        processAnyNumExpr(node);
    }

    public void outASubIlExpression(ASubIlExpression node)
    {
        processAnyNumExpr(node);
    }

    public void outADivIlExpression(ADivIlExpression node)
    {
        processAnyNumExpr(node);
    }

    public void outAMulIlExpression(AMulIlExpression node)
    {
        processAnyNumExpr(node);
    }

    public void outAModIlExpression(AModIlExpression node)
    {
        processAnyNumExpr(node);
    }

    private void processAnyNumExpr(PIlExpression node)
    {
        // Expects the expression to sit directly under an AIlExpressionIlOperation, whose
        // execution-flow information supplies the accumulator types.
        AIlExpressionIlOperation parent = (AIlExpressionIlOperation) node.parent();
        TypeRoleChecker tChecker = TypeRoleChecker.getInstance();

        // The expression's own type is used as it stands, without going through _udtresolver; only
        // the accumulator type is reduced to an elementary type.
        if (parent.getExecutionFlowInfo().getAccumTypeCount()==1 && node.getType()!=null)
        {
            _udtresolver.resetValues();
            IType accumObj = (IType) parent.getExecutionFlowInfo().getAccumTypeList().iterator().next();
            accumObj.recogniseType(_udtresolver);
            IType elemAccum = _udtresolver.getElementaryIType();
            if (tChecker.isAnyNum(elemAccum) && tChecker.isAnyNum(node.getType()))
            {
                String commonSuperType = TypeRoleChecker.getInstance().getSmallestCommonSuperTypeAnyMag(elemAccum, node.getType());
                if (_unsupportedNumericTypes.contains(commonSuperType.toUpperCase()))
                    addToList(node);
             }
        }
    }

    @Override
    public void caseALabelledIlInstruction(ALabelledIlInstruction node)
    {
        // Children are visited first, then every accumulator type recorded for the instruction's
        // operation is tested, and the instruction is added once for each matching type because
        // the loop does not break.
        super.caseALabelledIlInstruction(node);
        if (node.getIlOperation().getExecutionFlowInfo()!=null)
            for (IType type : (Set<IType>) (Set) node.getIlOperation().getExecutionFlowInfo().getAccumTypeList())
            {
                if (type !=null)
                {
                    if (type.getTypeName()!=null && _unsupportedNumericTypes.contains(type.getTypeName().toUpperCase())) addToList(node);
                }
            }
    }

    /**
     * Looks up the type's name in the equivalence map and records the node once, on the first
     * equivalent name found in the set; a null type, or a name absent from the map, records
     * nothing.
     */
    private void checkType(TextNode node, IType type)
   {
      if (type==null) return;
      TypeRoleChecker tChecker = TypeRoleChecker.getInstance();
      List<String> typeEqList = tChecker.getTypeEquivalentMap().get(type.getTypeName());
      
      if (typeEqList==null) return;
      
      for (String tStr : typeEqList)
      {
         if (_unsupportedNumericTypes.contains(tStr))
         {
            addToList(node);
            break;
         }
      }
   }
   
   private void addToList(TextNode node)
   {
      // The list is created here on demand, which keeps it null until something matches.
      if (_foundInNodeList==null) _foundInNodeList = new ArrayList<TextNode>();

      _foundInNodeList.add(node);
      if (_findFirstOnly) this._stopVisiting = true;
   }
   

   @Override
   public ArrayList<TextNode> getFoundList()
   {
      return _foundInNodeList;
   }

   private void populateUnsupportedNumericTypes()
   {
      // Skipping when the set is already filled keeps the static set from being rebuilt or added
      // to by later finders.
      if (!_unsupportedNumericTypes.isEmpty()) return;
      for (int i=0; i<_unsupportedNumericConstants.length; i++){
         _unsupportedNumericTypes.add(_astCntrl.getLibManager().getTypeFromInternalLibraryByName(_unsupportedNumericConstants[i]).getTypeName());
      }
   }
   
   @Override
   public boolean getStopAtFirstOccurence(){
      // Reports the stopEarly flag given to the constructor, so callers can tell whether the found
      // list may have been cut short after the first match.
      return _findFirstOnly;
   }
   
}
