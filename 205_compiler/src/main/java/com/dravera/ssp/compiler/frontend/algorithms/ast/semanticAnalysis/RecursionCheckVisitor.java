/*
 * Detects cyclic user-defined type definitions by walking each type in the type table depth-first.
 * It keeps the chain of structs, POUs and explicit redefined types currently being entered on
 * typeStack. When a type is entered that is already on that stack, a RECURSIVE_TYPE_DECLARATION
 * problem is reported with the dotted path from the root type, and descent below that type is cut
 * off via NO_TRAVERSAL. Each Begin hook pushes and each End hook pops, and the overridden traverse
 * methods reset NO_TRAVERSAL to WORKING before calling End so the stack stays balanced. Top-level
 * types that finish are recorded by name and are not walked again as roots.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;

/**
 * check visitor for recursions of user defined types
 *
 */
public class RecursionCheckVisitor extends StateControlledVisitor {
  
  /**
   * Top-level type objects whose walk has finished, in completion order; only types that finish
   * with the stack at depth one are added, not nested ones.
   */
  LinkedList<IType> completedTypes = null;
  /**
   * Names of finished top-level types, read by traverseTypeTable, actOnStructElementBegin and
   * actOnPouElementBegin to recognise types already checked; the set ignores duplicate names.
   */
  LinkedHashSet<String> completedTypeNames = null;
  /**
   * Chain of types currently being entered. push, pop and peek work at the head, so the head is
   * the innermost type and getLast() is the root type the current walk started from.
   */
  LinkedList<IType> typeStack = new LinkedList<>();
  
  
  public RecursionCheckVisitor() {
    completedTypes = new LinkedList<>();
    completedTypeNames = new LinkedHashSet<>();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnRedefinedTypeBegin(com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType)
   */
  @Override
  public void actOnRedefinedTypeBegin(RedefinedType element) {
    // Implicit redefined types are neither checked nor pushed, and actOnRedefinedTypeEnd skips
    // them the same way, so pushes and pops stay paired.
    if ( !element.isImplicit() ) {
      if ( typeStack.contains(element) ) {
        // If the repeated type is the root, the cycle runs through the type being checked;
        // otherwise the root only reaches a cycle among nested types, which is reported as a
        // consecutive fault. Example: with root A, then B, then C on the stack, entering B again
        // gives the path A.B.C.B.
        if ( typeStack.getLast() == element ) {
          addProblem(element, EProblemType.RECURSIVE_TYPE_DECLARATION, "Recursive type definition via: " + getTypePath() + element.getTypeName());
        } else {
          addProblem(element, EProblemType.RECURSIVE_TYPE_DECLARATION, String.format("Consecutive fault, caused by definition of type %s via: %s", element.getTypeName(),getTypePath() + element.getTypeName()));
        }
        
        // Stops descent into the repeated type so the cycle is not followed forever; the traverse
        // method resets the state to WORKING before it calls the End hook.
        setState(VisitorStateEnum.NO_TRAVERSAL);
      }
      // Pushed even when a cycle was found, because the End hook still runs and pops it.
      typeStack.push(element);
    }
  }
  
  /* (non-Javadoc)
   * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnRedefinedTypeEnd(com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType)
   */
  @Override
  public void actOnRedefinedTypeEnd(RedefinedType element) {
    if ( !element.isImplicit() ) {
      // The ending type must be the innermost one on the stack; a mismatch means the Begin and End
      // calls were not paired.
      if ( typeStack.peek() == element ) {
        // Only the root of a walk is marked complete; nested types are checked again when the
        // table reaches them as roots.
        if ( typeStack.size() == 1 ) {
          completedTypes.add(element);
          completedTypeNames.add(element.getTypeName());
        }
        typeStack.pop();
      } else {
        addProblem(EProblemType.INTERNAL_ERROR, "Recursion check - wrong type on stack");
      }
    }
  }
  
  /* (non-Javadoc)
   * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnArrayTypeBegin(com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType)
   */
  @Override
  public void actOnArrayTypeBegin(ArrayType element) {
    IType underlyingType = element.getUnderlyingType();
    // Arrays are not pushed, so the path names only the element type; elementary element types
    // cannot form cycles and are skipped.
    if ( !underlyingType.isAnyElementary() ) {
      underlyingType.acceptWalker(this);
    }
    // Keeps the default traversal from walking the array's children a second time after the
    // explicit walk above.
    setState(VisitorStateEnum.NO_TRAVERSAL);
  }
  
  /* (non-Javadoc)
   * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnStructTypeBegin(com.dravera.ssp.compiler.frontend.model.ast.types.StructType)
   */
  @Override
  public void actOnStructTypeBegin(StructType element) {
    // Same cycle check as for redefined types, but structs are checked whether they are implicit
    // or not.
    if ( typeStack.contains(element) ) {
      if ( typeStack.getLast() == element ) {
        addProblem(element, EProblemType.RECURSIVE_TYPE_DECLARATION, "Recursive type definition via: " + getTypePath() + element.getTypeName());
      } else {
        addProblem(element, EProblemType.RECURSIVE_TYPE_DECLARATION, String.format("Consecutive fault, caused by definition of type %s via: %s", element.getTypeName(),getTypePath() + element.getTypeName()));
      }
      
      setState(VisitorStateEnum.NO_TRAVERSAL);
    }
    typeStack.push(element);
  }
  
  /* (non-Javadoc)
   * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnStructTypeEnd(com.dravera.ssp.compiler.frontend.model.ast.types.StructType)
   */
  @Override
  public void actOnStructTypeEnd(StructType element) {
    // Same pairing check as actOnRedefinedTypeEnd; here the internal error is attached to the
    // struct itself.
    if ( typeStack.peek() == element ) {
      if ( typeStack.size() == 1 ) {
        completedTypes.add(element);
        completedTypeNames.add(element.getTypeName());
      }
      typeStack.pop();
    } else {
      addProblem(element, EProblemType.INTERNAL_ERROR, "Recursion check - wrong type on stack");
    }
  }
  
  /* (non-Javadoc)
   * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnStructElementBegin(com.dravera.ssp.compiler.frontend.model.ast.types.StructElement)
   */
  @Override
  public void actOnStructElementBegin(StructElement element) {
    IType typeObject = element.getTypeObject();
    // When the element's type name is already complete, that type is walked explicitly through
    // this visitor, running its Begin and End hooks inside the current walk.
    if ( completedTypeNames.contains(typeObject.getTypeName()) ) {
      element.getTypeObject().acceptWalker(this);
    }
  }
  
  /* (non-Javadoc)
   * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnPouElementBegin(com.dravera.ssp.compiler.frontend.model.ast.types.PouElement)
   */
  @Override
  public void actOnPouElementBegin(PouElement element) {
    IType typeObject = element.getTypeObject();
    // A POU element whose type was already completed as a root is not descended into, so that type
    // is not checked again below this POU.
    if ( completedTypeNames.contains(typeObject.getTypeName()) ) {
      setState(VisitorStateEnum.NO_TRAVERSAL);
    }
  }
  
  /* (non-Javadoc)
   * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnPouTypeBegin(com.dravera.ssp.compiler.frontend.model.ast.types.PouType)
   */
  @Override
  public void actOnPouTypeBegin(PouType pouType) {
    // Same cycle check as for structs; a POU that reaches itself through its elements is reported
    // here.
    if ( typeStack.contains(pouType) ) {
      if ( typeStack.getLast() == pouType ) {
        addProblem(pouType, EProblemType.RECURSIVE_TYPE_DECLARATION, "Recursive type definition via: " + getTypePath() + pouType.getTypeName());
      } else {
        addProblem(pouType, EProblemType.RECURSIVE_TYPE_DECLARATION, String.format("Consecutive fault, caused by definition of type %s via: %s", pouType.getTypeName(),getTypePath() + pouType.getTypeName()));
      }
      
      setState(VisitorStateEnum.NO_TRAVERSAL);
    }
    typeStack.push(pouType);
  }
  
  /* (non-Javadoc)
   * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnPouTypeEnd(com.dravera.ssp.compiler.frontend.model.ast.types.PouType)
   */
  @Override
  public void actOnPouTypeEnd(PouType pouType) {
    if ( typeStack.peek() == pouType ) {
      if ( typeStack.size() == 1 ) {
        completedTypes.add(pouType);
        completedTypeNames.add(pouType.getTypeName());
      }
      typeStack.pop();
    } else {
      addProblem(EProblemType.INTERNAL_ERROR, "Recursion check - wrong type on stack");
    }
  }
  
  /* (non-Javadoc)
   * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#traverseTypeTable(com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable)
   */
  @Override
  public void traverseTypeTable(TypeTable table) {
    actOnTypeTableBegin(table);
    // must traverse over types
    for ( IType type : table.getAllTypes() ) {
      // Types finished as roots earlier are skipped, and implicit types are not walked as roots.
      if ( !completedTypeNames.contains(type.getTypeName()) && !type.isImplicit() ) {
        type.acceptWalker(this);
        // Each root walk must leave the stack empty; leftover entries mean unpaired Begin and End
        // hooks. The stack is not cleared here, so later roots would see those entries.
        if ( !typeStack.isEmpty() ) {
          addProblem(table, EProblemType.INTERNAL_ERROR, "Stack not empty");
        }
      }
    }
    // A NO_TRAVERSAL left behind by the last type is cleared so the table's End hook still runs.
    if ( getState() == VisitorStateEnum.NO_TRAVERSAL ) {
      setState(VisitorStateEnum.WORKING);
    }
    if ( getState() == VisitorStateEnum.WORKING ) {
      actOnTypeTableEnd(table);
    }
  }
  
  /* (non-Javadoc)
   * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#traverseStructType(com.dravera.ssp.compiler.frontend.model.ast.types.StructType)
   */
  @Override
  public void traverseStructType(StructType structureType) {
    actOnStructTypeBegin(structureType);
    // Elements are walked only when Begin found no cycle.
    if ( getState() == VisitorStateEnum.WORKING ) {
      for ( StructElement element : structureType.getElements() ) {
        element.acceptWalker(this);
      }
    }
    // Resetting here lets actOnStructTypeEnd pop the type even when Begin stopped the descent.
    if ( getState() == VisitorStateEnum.NO_TRAVERSAL ) {
      setState(VisitorStateEnum.WORKING);
    }
    if ( getState() == VisitorStateEnum.WORKING ) {
      actOnStructTypeEnd(structureType);
    }
  }
  
  /* (non-Javadoc)
   * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#traverseTypeReference(com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference)
   */
  @Override
  public void traverseTypeReference(TypeReference reference) {
    actOnTypeReferenceBegin(reference);
    
    if ( getState() == VisitorStateEnum.WORKING ) {
      // Follows the reference into the referenced type's definition, so cycles that pass through
      // named type references are detected.
      IType referencedType = reference.getReferencedType();
      referencedType.acceptWalker(this);
    }
    
    if ( getState() == VisitorStateEnum.NO_TRAVERSAL ) {
      setState(VisitorStateEnum.WORKING);
    }
    
    if ( getState() == VisitorStateEnum.WORKING ) {
      actOnTypeReferenceEnd(reference);
    }
  }
  
  /* (non-Javadoc)
   * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#traversePouType(com.dravera.ssp.compiler.frontend.model.ast.types.PouType)
   */
  @Override
  public void traversePouType(PouType pouType) {
    actOnPouTypeBegin(pouType);
    if ( getState() == VisitorStateEnum.WORKING ) {
      for ( PouElement element : pouType.getElementList() ) {
        element.acceptWalker(this);
      }
    }
    if ( getState() == VisitorStateEnum.NO_TRAVERSAL ) {
      setState(VisitorStateEnum.WORKING);
    }
    if ( getState() == VisitorStateEnum.WORKING ) {
      actOnPouTypeEnd(pouType);
    }
  }
  
  /**
   * Traverses a redefined type
   * @param redefinedType the redefined type
   */
  @Override
  public void traverseRedefinedType(RedefinedType redefinedType) {
    actOnRedefinedTypeBegin(redefinedType);
    
    if ( getState() == VisitorStateEnum.WORKING ) {
      // The redefined type's own reference is followed to the type it renames.
      IType referencedType = redefinedType.getRedefinedType().getReferencedType();
      // traverse type name type (eg STRING => string)
      // but not elementary types
      if ( referencedType instanceof RedefinedType || !referencedType.isAnyElementary() ) {
        referencedType.acceptWalker(this);
      }
    }
    
    if ( getState() == VisitorStateEnum.NO_TRAVERSAL ) {
      setState(VisitorStateEnum.WORKING);
    }
    
    if ( getState() == VisitorStateEnum.WORKING ) {
      actOnRedefinedTypeEnd(redefinedType);
    }
  }
  
  private String getTypePath() {
    StringBuffer buffer = new StringBuffer();
    
    // Walks from the bottom (root) to the top, each name followed by a dot, so a stack with root A
    // and top C gives A.B.C. and the caller appends the repeated type's name.
    Iterator<IType> iterator = typeStack.descendingIterator();
    while ( iterator.hasNext() ) {
      IType type = iterator.next();
      buffer.append(type.getTypeName() + ".");
    }
    
    return buffer.toString();
  }
}
