package com.dravera.pas.iec1131.logic.ld.crc;

import com.dravera.pas.has.builder.runtimemodel.logic.crc.CrcCalculationIterator;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.model.ProgramType;

public class CrcLDSourceGenerator
{

   public CrcLDSourceGenerator()
   {
      super();
   }


   /**
    * One visitor collects all rungs in order, so the result is their concatenation followed by the
    * closing token. Comment rungs are left out. For a ProgramType without a closing token,
    * StringBuilder appends the text "null".
    */
   public String generateLadderDiagramCRCSource(LadderDiagram model, ProgramType pt)
   {

      StringBuilder codeSources = new StringBuilder();
      CrcLDSourceVisitor<PLadderObject> visitor = new CrcLDSourceVisitor<PLadderObject>();
      for (Rung rung : model.getRungsExcludingComments())
      {
         generateRungCRCSource(visitor, rung);
      }
      codeSources.append(visitor.getSource());
      codeSources.append(generateEndPOUSource(pt));

      return codeSources.toString();
   }


   /**
    * Generate the CRC source for the given rung using the visitor.
    * 
    * @param visitor
    * @param rung
    */
   private void generateRungCRCSource(CrcLDSourceVisitor<PLadderObject> visitor, Rung rung)
   {
      // Each rung gets its own iterator and its own visited set, so a node shared between two
      // rungs is visited once in each.
      CrcCalculationIterator iter = new CrcCalculationIterator((PLadderObject) rung);
      iter.visitOnce(visitor);
      // Called only after the walk, so the rung end marker follows that rung's content.
      visitor.endRung();
   }


   /**
    * Generate a CRC source string for the rung.
    * 
    * @param rung
    * @return the generated source
    */
   public String generateRungCRCSource(Rung rung)
   {
      // A fresh visitor makes the result contain this rung only, without a closing POU token.
      CrcLDSourceVisitor<PLadderObject> visitor = new CrcLDSourceVisitor<PLadderObject>();
      generateRungCRCSource(visitor, rung);
      return visitor.getSource();
   }


   /**
    * Returns the closing token for the given POU type, or null for other types.
    */
   private String generateEndPOUSource(ProgramType pt)
   {
      switch (pt)
      {
         case PROGRAM_LITERAL:
            return NodesTokens.ENDPROGRAM.get();

         case FUNCTION_BLOCK_LITERAL:
            return NodesTokens.ENDFB.get();

         case FUNCTION_LITERAL:
            return NodesTokens.ENDFUNCTION.get();

         default:
            return null;

      }
   }

}
