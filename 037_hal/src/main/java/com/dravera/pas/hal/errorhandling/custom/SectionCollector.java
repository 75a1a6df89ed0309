/*
 * Finds the section a text node belongs to. It tries the node itself if it is a section, then the
 * nearest enclosing section, and otherwise a section taken from the containing element through the
 * case methods below. The result is kept in a field that each call overwrites.
 */
package com.dravera.pas.hal.errorhandling.custom;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

   /*
    * Local visitor for determining the parent PSection and
    * to subsequently deliver access to this information
    */
   class SectionCollector
      extends AnalysisAdapter
   {
      private PSection section = null;
      SectionCollector(SuppressionPragmaHandler suppressionPragmaHandler)
      {
         super();
      }
      protected PSection deriveSection(TextNode node)
      {
         if (node instanceof PSection)
         {
            section = (PSection) node;
         }
         else
         {
            section = Utilities.reverseUpToPSection(node);
            if (section == null)
            {
               //We may be inside an element whose code we need to interrogate
               PElem elem = Utilities.getContainingElem(node);
               if (elem != null)
               {
                  // apply dispatches only to the case method that matches the element's type;
                  // element kinds without an override leave section null, so null is returned.
                  elem.apply (this);
               }
            }
         }
         return section;
      }
      @Override
      public void caseAPouElem(APouElem node)
      {
         // A node that lies outside any section of a POU is assigned to its variable section, not
         // its code section.
         section = node.getPou().getVarSection();
      }
      @Override
      public void caseAFunctionElem(AFunctionElem node)
      {
         section = node.getVarSection();
      }
      @Override
      public void caseATypesElem(ATypesElem node)
      {
         section = node.getTypeSection();
      }
      @Override
      public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
      {
         section = node.getVarSection();
      }
   }
