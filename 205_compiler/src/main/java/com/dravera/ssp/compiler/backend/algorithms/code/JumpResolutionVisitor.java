package com.dravera.ssp.compiler.backend.algorithms.code;

import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.common.JmpCICode;
import com.dravera.ssp.compiler.common.model.icode.common.JmpCNICode;
import com.dravera.ssp.compiler.common.model.icode.common.JmpICode;

/**
 * Visitor that generates the machine code of the jump instructions.
 * 
 * Each jump is handed to its own machine code object for code generation.
 *
 */
public class JumpResolutionVisitor extends MBaseVisitor {

   
   /**
    * Generates the code of the jmp instruction
    */
   @Override
   public void visitJmpICode(JmpICode i) throws InternalCompilerBackendException {
      // Only the three jump methods are overridden here; every other ICode keeps the handling
      // inherited from MBaseVisitor. Each jump hands itself to its own machine code object for
      // generation.
      i.getMCode().generateCode(i);
   }
   
   /**
    * Generates the code of the jmpc instruction
    */
   @Override
   public void visitJmpCICode(JmpCICode i) throws InternalCompilerBackendException {      
      i.getMCode().generateCode(i);
   }
   
   /**
    * Generates the code of the jmpcn instruction
    */
   @Override
   public void visitJmpCNICode(JmpCNICode i) throws InternalCompilerBackendException {
      i.getMCode().generateCode(i);
   }
}
