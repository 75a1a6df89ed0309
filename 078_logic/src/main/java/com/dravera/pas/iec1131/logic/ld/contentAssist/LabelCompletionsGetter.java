/*
 * Offers label-name completions for a ladder element: it resolves the POU's parser AST node, asks
 * that node's controller for the labels collected under it, and keeps the names that begin with
 * the typed text, ignoring case.
 */
package com.dravera.pas.iec1131.logic.ld.contentAssist;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PJumpTarget;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.model.POU;

import java.util.ArrayList;
import java.util.HashMap;

public class LabelCompletionsGetter
{
   public LabelCompletionsGetter()
   {
   }

   public ArrayList<String> getLabelCompletions(POU pou, PLadderObject modelNode, String text)
   {
      PElem halNode = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
      // Returns null rather than an empty list, so callers must check for null.
      if (modelNode == null || halNode == null)
         return null;

      @SuppressWarnings("unchecked")
      HashMap<String, ArrayList<PJumpTarget>> labels =
         ((AstController) halNode.getAstControllerFor()).getILLabelCollectorProxy().getLabelsFor(halNode);


      return getLabelslesBasedOnContents(labels, text);
   }

   /**
    * Returns the labels of the program that start with the given input, ignoring case.
    */
   private ArrayList<String> getLabelslesBasedOnContents(HashMap<String, ArrayList<PJumpTarget>> labels, String input)
   {
      if (labels == null || labels.isEmpty())
         return null;

      ArrayList<String> labelsBasedOnContents = new ArrayList<String>(labels.size());

      int length = input.length();
      for (String entry : labels.keySet())
      {
         // Case-insensitive prefix test: for the input "lo", the label "Loop1" matches. An empty
         // input matches every label, and a label shorter than the input never matches.
         if (entry.regionMatches(true, 0, input, 0, length))
            labelsBasedOnContents.add(entry);
      }
      return labelsBasedOnContents;
   }

}
