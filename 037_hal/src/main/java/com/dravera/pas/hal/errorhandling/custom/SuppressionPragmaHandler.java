package com.dravera.pas.hal.errorhandling.custom;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.SuppressedTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PLDRung;
import com.dravera.pas.hal.iec1131parsers.node.PPragma;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SuppressionPragmaHandler extends DepthFirstAdapter
{
   private Collection<ErrorCodes> _errorCodesOfInterest;
   private Map<PSection, Map<Integer, Collection<PPragma>>> _pragmasBySectionMap = null;

   /**
    * Constructor providing list of ErrorCodes this suppression pragma handler
    * is interested in. Other errors will be simply ignored.
    *
    * @param errorCodesOfInterest Collection of ErrorCodes this Suppression pragma handler
    *                             is interested in
    */
   public SuppressionPragmaHandler(Collection<ErrorCodes> errorCodesOfInterest)
   {
      _errorCodesOfInterest = errorCodesOfInterest;
      _pragmasBySectionMap = new HashMap<>();
   }

   public void caseAPouElem(APouElem node)
   {
      collectSuppressionPragmasAndRaiseWarnings(node.getPou().getVarSection());
      collectSuppressionPragmasAndRaiseWarnings(node.getPou().getCodeSection());
      super.caseAPouElem(node);
   }

   @Override
   public void caseAFunctionElem(AFunctionElem node)
   {
      collectSuppressionPragmasAndRaiseWarnings(node.getVarSection());
      collectSuppressionPragmasAndRaiseWarnings(node.getCodeSection());
      super.caseAFunctionElem(node);
   }

   @Override
   public void caseATypesElem(ATypesElem node)
   {
      collectSuppressionPragmasAndRaiseWarnings(node.getTypeSection());
      super.caseATypesElem(node);
   }

   @Override
   public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
   {
      collectSuppressionPragmasAndRaiseWarnings(node.getVarSection());
      super.caseAGlobalDeclarationsElem(node);
   }

   @Override
   /*
    * Unrecognised elements are not visited, so they are ignored in this class.
    */
   public void caseAUnrecognisedElem(AUnrecognisedElem node){}

   @Override
   public void defaultOut(Node node)
   {
      super.defaultOut(node);

      if (node instanceof TextNode && ((TextNode) node).getErrors() != null)
      {
         PSection section = deriveSection((TextNode) node);
         if (_pragmasBySectionMap.containsKey(section))
         {
            List<SuppressedTextError> tempList = new ArrayList<>();
            for (Iterator<?> i = ((TextNode) node).getErrors().iterator(); i.hasNext(); )
            {
               TextError pe = (TextError) i.next();

               // Errors that are already wrapped are skipped, so walking the same tree again does
               // not wrap them a second time.
               if (!(pe instanceof SuppressedTextError))
               {
                  ErrorCodes ec = ErrorCodes.valueOf(pe.getErrorCode());
                  if (_errorCodesOfInterest.contains(ec))
                  {
                     Map<Integer, Collection<PPragma>> pragmas = _pragmasBySectionMap.get(section);

                     if (pe instanceof IdableTextError)
                     {
                        PLDRung rung = Utilities.getPLDRungForId(section, ((IdableTextError) pe).getPositionID());
                        if (rung != null)
                        {
                           /*
                            * The suppressing pragma has to end on the line above the rung.
                            */
                           Collection<PPragma> collocatedPragmas = pragmas.get(rung.getLine() - 1);
                           if (collocatedPragmas != null && !collocatedPragmas.isEmpty())
                           {
                              tempList.add(new SuppressedTextError(pe));
                              i.remove();
                           }
                        }
                     }
                     else
                     {
                        /*
                         * The suppressing pragma has to end on the line above the error position.
                         */
                        Collection<PPragma> collocatedPragmas = pragmas.get(pe.getPosition().getStartYPos() - 1);
                        if (collocatedPragmas != null && !collocatedPragmas.isEmpty())
                        {
                           tempList.add(new SuppressedTextError(pe));
                           i.remove();
                        }
                     }
                  }
               }
            }
            // Wrappers are added only after the loop, because adding to the collection while its
            // iterator is in use would break the iteration.
            tempList.forEach(error -> ((TextNode) node).addError(error));
         }
      }
   }

   private void collectSuppressionPragmasAndRaiseWarnings(PSection section)
   {
      // An element may lack this section; in that case nothing is recorded.
      if (section == null)
      {
         return;
      }
      for (PPragma currentPragma : (LinkedList<PPragma>) (LinkedList) section.getPragma())
      {
         String text = (currentPragma.getText() != null ? currentPragma.getText().toString() : "");
         String strippedContent = text.replaceAll("\\s", "");
         if ("{codingRuleSuppressAll}".equals(strippedContent))
         {
            Map<Integer, Collection<PPragma>> pragmasByLine = _pragmasBySectionMap.get(section);
            if (pragmasByLine == null)
            {
               pragmasByLine = new HashMap<>();
               _pragmasBySectionMap.put(section, pragmasByLine);
            }
            short lineEnd = currentPragma.getLineEnd();
            // lineEnd is widened to int so the key boxes to Integer and matches the keys read in
            // defaultOut; a boxed short would never equal them.
            Collection<PPragma> pragmasOnLine = pragmasByLine.get((int) lineEnd);
            if (pragmasOnLine == null)
            {
               pragmasOnLine = new ArrayList<>();
               pragmasByLine.put((int) lineEnd, pragmasOnLine);
            }
            pragmasOnLine.add(currentPragma);
         }
      }
   }

   private PSection deriveSection(TextNode node)
   {
      // A new collector is created for each call because it keeps its result in a field.
      SectionCollector sv = new SectionCollector(this);
      return sv.deriveSection(node);
   }
}
