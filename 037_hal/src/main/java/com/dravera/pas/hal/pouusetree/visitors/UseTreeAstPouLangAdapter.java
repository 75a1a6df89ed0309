/*
 * Walks a POU usage tree and gathers the language of each visited POU's AST node into
 * languagesUsed. Given a target language, the whole walk stops as soon as a POU in that language
 * is seen. With includeLibraryElements false, library elements are neither recorded nor descended
 * into, because super.casePOUUsageNode is only reached for accepted nodes.
 */
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.astvisitors.PouLangGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.HashSet;
import java.util.Set;

public class UseTreeAstPouLangAdapter extends POUUsageTreeVisitor {

   private PouLangGetter languageGetter = new PouLangGetter();

   private PouLangGetter.Language language;

   private Set<PouLangGetter.Language> languagesUsed;

   private boolean includeLibraryElements = true;
   
   public UseTreeAstPouLangAdapter() {

      // No target language, so the walk only collects languages and never stops early.
      this(null);
   }

   public UseTreeAstPouLangAdapter(PouLangGetter.Language language) {

      this.language = language;

      languagesUsed = new HashSet<PouLangGetter.Language>();
   }
   
   public UseTreeAstPouLangAdapter(boolean includeLibraryElements) {
      
      this.includeLibraryElements = includeLibraryElements;
      
      languagesUsed = new HashSet<PouLangGetter.Language>();
   }
   

   @Override
   public void casePOUUsageNode(IPOUUsageNode usagenode) {

      languageGetter.reset();
      
      if(includeLibraryElements || (!includeLibraryElements && 
            !Utilities.isLibraryElement(usagenode.getASTNode(), usagenode.getASTNode().getAstControllerFor()))) {
         
         usagenode.getASTNode().apply(languageGetter);

         languagesUsed.add(languageGetter.getLanguage());

         if (language != null && (language == languageGetter.getLanguage())) {

            _stopVisiting = true;

         } else {

            super.casePOUUsageNode(usagenode);
         }
      }
   }

   public Set<PouLangGetter.Language> getLanguagesUsed() {

      return languagesUsed;
   }
}
