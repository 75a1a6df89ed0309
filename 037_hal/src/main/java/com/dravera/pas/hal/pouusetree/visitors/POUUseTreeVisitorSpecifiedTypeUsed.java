/*
 * Walks a POU usage tree, runs an ITypeFinder over the AST node of each visited usage node, and
 * records the type nodes it finds per containing PElem. While a certified POU is entered, finds in
 * it and beneath it are recorded against that POU instead of the individual types. A node whose
 * containing PElem already has an entry is skipped together with its subtree. With stop-at-first
 * set, the first record ends the walk.
 */
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.astvisitors.ITypeFinder;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class POUUseTreeVisitorSpecifiedTypeUsed extends POUUsageTreeVisitor {

   // test if POU uses specified type

   private ITypeFinder typeFinder;

   /**
    * Taken from the type finder at construction and replaced by reset(boolean, HashSet).
    */
   private boolean stopAtFirstOccurrence = false;

   private HashSet<PElem> certifiedPOUs;

   private PElem currentCertifiedPOU;

   /**
    * Stays null until the first record, so getPOUsToDataTypesMap returns null when nothing was
    * found.
    */
   private HashMap<PElem, ArrayList<TextNode>> pousToDataTypesMap = null;

   public POUUseTreeVisitorSpecifiedTypeUsed(HashSet<PElem> certifiedPOUs,
         ITypeFinder typeFinder) {

      setCertifiedPOUs(certifiedPOUs);

      this.typeFinder = typeFinder;

      this.stopAtFirstOccurrence = this.typeFinder.getStopAtFirstOccurence();
   }

   public POUUseTreeVisitorSpecifiedTypeUsed(ITypeFinder typeFinder) {

      this.typeFinder = typeFinder;

      this.stopAtFirstOccurrence = this.typeFinder.getStopAtFirstOccurence();
   }

   public void setCertifiedPOUs(HashSet<PElem> certifiedPOUs) {

      this.certifiedPOUs = certifiedPOUs;
   }

   @Override
   public void casePOUUsageNode(IPOUUsageNode node) {

      PElem pouElem = Utilities.getContainingElem((TextNode) node.getASTNode());

      // When the node's POU already has an entry, super.casePOUUsageNode is never reached, so the
      // node and its subtree are skipped.
      if ((pousToDataTypesMap != null && !pousToDataTypesMap.containsKey(pouElem))
            || pousToDataTypesMap == null) {

         // Only the outermost certified POU on the current path is tracked; nested certified POUs
         // do not replace it.
         if (currentCertifiedPOU == null && certifiedPOUs != null
               && certifiedPOUs.contains(pouElem)) {

            currentCertifiedPOU = pouElem;
         }

         if (node.getASTNode() != null) {

            typeFinder.reset();

            // The finder only runs if it is also a DepthFirstAdapter; otherwise nothing is
            // searched for this node.
            if (typeFinder instanceof DepthFirstAdapter) {

               node.getASTNode().apply((DepthFirstAdapter) typeFinder);

               // record Used Typelist if uses the specified Type

               if (typeFinder.getFoundList() != null) {

                  if (currentCertifiedPOU != null) {

                     recordUse(currentCertifiedPOU);
                  } else {

                     recordUses(typeFinder.getFoundList());
                  }
               }
            }
         }

         super.casePOUUsageNode(node);

         // Cleared only when leaving the node that set it, after its subtree has been walked.
         if (currentCertifiedPOU == pouElem) {

            currentCertifiedPOU = null;
         }
      }
   }

   private void recordUses(ArrayList<TextNode> usedTypes) {

      for (TextNode used : usedTypes) {

         recordUse(used);
      }
   }

   /**
    * Entries are keyed by the PElem containing the recorded node, and a node already in that list
    * is not added twice.
    */
   private void recordUse(TextNode usedType) {

      if (pousToDataTypesMap == null) {

         pousToDataTypesMap = new HashMap<PElem, ArrayList<TextNode>>();
      }

      ArrayList<TextNode> vals;

      vals = pousToDataTypesMap.get(Utilities.getContainingElem(usedType));

      if (vals == null) {

         vals = new ArrayList<TextNode>();

         vals.add(usedType);

         pousToDataTypesMap.put(Utilities.getContainingElem(usedType), vals);

      } else if (!vals.contains(usedType)) {

         vals.add(usedType);
      }

      if (stopAtFirstOccurrence) {

         _stopVisiting = true;
      }
   }

   /**
    * With several keys, the name comes from whichever key the HashMap iterates first, which has no
    * defined order.
    */
   public String getNameOfPOUContainingSpecifiedType() {

      String name = null;

      if (pousToDataTypesMap != null && pousToDataTypesMap.size() > 0) {

         PouNameGetter pouNameGetter = new PouNameGetter();

         pousToDataTypesMap.keySet().iterator().next().apply(pouNameGetter);

         name = pouNameGetter.getName();
      }

      return name;
   }

   public HashMap<PElem, ArrayList<TextNode>> getPOUsToDataTypesMap() {

      return pousToDataTypesMap;
   }

   /**
    * currentCertifiedPOU and the type finder are left as they are.
    */
   public void reset(boolean stopAtFirst, HashSet<PElem> certifiedPOUs) {

      super.reset();

      pousToDataTypesMap = null;

      stopAtFirstOccurrence = stopAtFirst;

      this.certifiedPOUs = certifiedPOUs;
   }

}
