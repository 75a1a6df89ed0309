package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ContentAssistLeafGetter;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.TypeCompatibilityChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.TypeConvertableStatus;
import com.dravera.pas.hal.types.TypeRoleChecker;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * This class provides utilities for content assist completion proposals
 */
public class ContentAssistCompletionUtils
{
  public ContentAssistCompletionUtils(){
    
  }
  
  /**
   * Get the possible list of proposals taking into account  
   * type compatibility and selection of textNodes. It checks the type convertibility
   * between the type of the text node and the given type.
   * @param ctrler Controller for obtaining instance tree info
   * @param varsOrConstants Instance tree nodes that are both variables and constants
   * @param t Type of the text node that needs proposal variables and literals
   * @param produceCompilableText Should produced name be compilable.
   * @return Converted type name along with corresponding name
   */
  public static Map<String, String> getCompatibleCompletions(AstController ctrler, TreeMap<String, IITNode> varsOrConstants, IType t, boolean produceCompilableText)
  {
    //Type compatibility checker
    TypeCompatibilityChecker typeChecker = new TypeCompatibilityChecker(ctrler);
    
    //Getter for the ITypes of the instance tree nodes
    ITNodeTypeGetter typeGetter = new ITNodeTypeGetter(ctrler); 
  
    
    Map<String, String> convertedNonTypedVars = new TreeMap<String, String>();
    
    //Iterate over all text nodes - vars and literals are handled the same
    for(Map.Entry<String, IITNode> it : varsOrConstants.entrySet())
    {
      //Reset the status
      IITNode key  = it.getValue(); 
      // The getter is reused for every node, so it is reset before each apply.
      typeGetter.reset();
      key.getASTNode().apply(typeGetter);
      
      IType textNodeType;
      if(TypeRoleChecker.getInstance().isAnyElementary(t))
      {
        //This prevents arrays being used as the declaration types
        textNodeType = typeGetter.getElementaryIType();
      }
      else
      {
        textNodeType = typeGetter.getIType();
      }
      
         
      TypeConvertableStatus status = TypeConvertableStatus.CANNOT_DETERMINE; 
      // The flag swaps the direction of the convertibility check between the text node type and t.
      if(produceCompilableText)
      {
        //Here purpose is to produce proposals that can be changed to LHS of compilable assignment
        status = typeChecker.isTypeConvertable(textNodeType, t);
      }
      else
      {
        //Here purpose is to produce proposals that can be assigned to LHS of compilable assignment
        status = typeChecker.isTypeConvertable(t, textNodeType);
      }
      
      
      //Add only the compatible labels
      if(textNodeType != null && status.equals(TypeConvertableStatus.CONVERTABLE))
      {
        // The key is the display name and the value the type name. TreeMap keeps keys sorted, and
        // a later entry with the same name overwrites an earlier one.
        convertedNonTypedVars.put(getCorrectVariableName(it.getKey(), textNodeType, typeGetter.getIType()), 
                                  textNodeType.getTypeName());
      }
      
    }
    
    return convertedNonTypedVars;
  }
  
  /**
   * Will get the correct variable name taking into account the fact that textnode type can be array 
   * whose declaration does not have subrange. Some proposals should include the subrange, and some should 
   * not
   * @param currentTypeOfTheName Name of the variable
   * @param convertedTypeOfTheName Type of the text node which might be the same
   * @param currentTypeOfTheNamePlainITYpe Plain type of the text node
   * @return How the variable should be presented in the content assist
   */
  public static String getCorrectVariableName(String currentTypeOfTheName, 
                                               IType convertedTypeOfTheName,
                                               IType currentTypeOfTheNamePlainITYpe)
  {
    String ret = currentTypeOfTheName;
    
    //Arrays will not be defined with subranges, only the dimensions. Add subranges to the name so the user 
    //can directly use the array out of the auto suggest.
    if(currentTypeOfTheNamePlainITYpe instanceof AArrayType)
    {
      // Reference comparison: the two differ only when an elementary type was taken out of an
      // array, and only then are index placeholders added, e.g. arr becomes arr[n,n].
      if(convertedTypeOfTheName != currentTypeOfTheNamePlainITYpe)
      {
        //We have the subrange now
        ret += getArraysNs(currentTypeOfTheNamePlainITYpe.getNode());
      }
    }
    
    return ret;
  }
  
  
  /**
   * Get the n-number of elements in array, subranges not included
   * @param node Node that is identified to be of array
   * @return String with number of ns
   */
  private static String getArraysNs(final Node node)
  {
    ArraySpecInitVisitor arraySpecVisitor = new ArraySpecInitVisitor((AstController)node.getAstControllerFor());
    node.apply(arraySpecVisitor);
    
    StringBuilder returnedComplexName = new StringBuilder(128);
    // This builder only ever holds the separator ",", appended after each "n".
    StringBuilder stringBuilder = new StringBuilder(",");
    returnedComplexName.setLength(0);
    returnedComplexName.append("[");
    
    //Generate the subranges - note they will not have name
    for(int i = 0; i < arraySpecVisitor.getSubRanges().size(); i++)
    {
      returnedComplexName.append("n");
      returnedComplexName.append(stringBuilder);
    }
    // Drops the last comma. With two subranges the result is "[n,n]"; at least one subrange is
    // assumed, because with none this removes the "[" instead.
    returnedComplexName.setLength(returnedComplexName.length()-1);
    returnedComplexName.append("]");
    
    return returnedComplexName.toString();
  }
  
  
  
  /**
   * Get leaf nodes for pous or fbs
   * @param rootNode Root instance tree node
   * @param variableContext Context of the current variable.
   * @param dotContext Context where the variables are not included (instances are included)
   * @return A map with leaf nodes between variables or constants in the context that we are in, and all literals. 
   */
  public static TreeMap<String, IITNode> getLeafNodes(IITNode rootNode, ArrayList<VarContextGetter.VariableContext> variableContext, ArrayList<VarContextGetter.VariableContext> dotContext)
  {
    // The leaf getter walks the instance tree from rootNode and returns the leaves found in the
    // given contexts, keyed by name.
    ContentAssistLeafGetter aLeafGetter = new ContentAssistLeafGetter(rootNode, variableContext, dotContext);
    rootNode.apply(aLeafGetter);
    
    return aLeafGetter.getLeafNodesMap();
  }
  
}
