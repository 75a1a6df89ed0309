/*
 * Gathers a project's block names into a set: the static factory asks the AST controller's library
 * manager for them, and callers then query, add, remove or iterate that set.
 */
package com.dravera.pas.iec1131.logic.library;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.platform.model.Project;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Holds the names of the library function blocks of a project, excluding the standard
 * and internal blocks.
 **/

class BlockNameCache implements Iterable<String>
{
   private Set<String> _blockNames;

   /**
    * Private, so each call of get builds a fresh cache instead of reusing one.
    */
   private BlockNameCache()
   {
      _blockNames = new HashSet<String>();
   }

   public Collection<String> getAll()
   {
      // A read-only view, so later add or remove calls show through it.
      return Collections.unmodifiableCollection(_blockNames);
   }

   public boolean add(String name)
   {
      return _blockNames.add(name);
   }

   public boolean remove(String name)
   {
      return _blockNames.remove(name);
   }

   public boolean contains(String name)
   {
      return _blockNames.contains(name);
   }

   public Iterator<String> iterator()
   {
      // The set's own iterator, so removing through it edits the cache.
      return _blockNames.iterator();
   }

   public void addAll(Collection<String> names)
   {
      _blockNames.addAll(names);
   }

   public static BlockNameCache get(Project project)
   {
      BlockNameCache blockNameCache = new BlockNameCache();
      AstController controller = AccessHalUtility.getInstance().getASTController(project);
      blockNameCache.addAll(controller.getLibManager().getLibFBExceptSTDAndInternPilzBls());

      return blockNameCache;
   }
}
