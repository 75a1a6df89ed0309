/*
 * Applies updates to the component blocks of one component block type, and looks up interface
 * instances for ladder blocks and block interfaces. An instance holds the type and caches the page
 * of its wrapped definition at construction. The two updateComponentBlock overloads dispatch on
 * ComponentUpdateType: one recomputes rows or marks blocks dirty, and the block-taking one removes
 * parameter points. The static lookups need no instance and match interface names ignoring case.
 */
package com.dravera.pas.pmulti.diagram.custom.utils;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.List;

public class ComponentUpdater
{
  private final ComponentBlockType _cbt;
  private Page cbPage;


  public enum ComponentUpdateType
  {
    UPDATE_POSITION, SAVE_CHANGES,REMOVE_PAP_VALUES
  }

  public ComponentUpdater(ComponentBlockType cbt)
  {
    this._cbt = cbt;
    // cbPage is set only when both the type and its wrapped object exist; otherwise it stays null
    // and SAVE_CHANGES does nothing.
    if(cbt != null && cbt.getWrappedObject() != null)
    {
      this.cbPage = cbt.getWrappedObject().getPage();
    }
  }

  /**
   * Handles only REMOVE_PAP_VALUES; any other update type passed with a block does nothing.
   */
  public void updateComponentBlock(ComponentUpdateType componentUpdateType,
                                   AbstractBlock block)
  {
    switch (componentUpdateType)
    {

      case REMOVE_PAP_VALUES:
        removePapValues(block);
        break;
    }
  }
  /**
   * Handles UPDATE_POSITION and SAVE_CHANGES; REMOVE_PAP_VALUES needs a block and does nothing
   * here.
   */
  public void updateComponentBlock(ComponentUpdateType componentUpdateType)
  {
    switch (componentUpdateType)
    {
      case UPDATE_POSITION:
        for (CompoundBlock cb : this._cbt.getComponentBlocks())
        {
          PageUpdater.updateRowsForBlock(cb);
        }
        break;
      case SAVE_CHANGES:

        Page page = this.cbPage;
        if (page != null && this._cbt != null)
        {
          TypesController.getInstance(page).dirtyBlocks(this._cbt);
        }

    }
  }

  /**
   * Only InputMulti blocks are handled: for each component block of the type, the input parameter
   * point named like the block's output, ignoring case, is removed.
   */
  private void removePapValues(AbstractBlock block)
  {
    if(block instanceof InputMulti)
    {
      for (CompoundBlock cb : this._cbt.getComponentBlocks())
      {
        ParameterPoint ppToDelete = null;
        for (ParameterPoint pp : cb.getInputParameterPoints())
        {
          // There is no break, so when several points match, the last one is the one removed.
          if(pp.getName().equalsIgnoreCase(((InputMulti) block).getOutput().getName()))
          {
            ppToDelete = pp;
          }
        }
        cb.getInputParameterPoints().remove(ppToDelete);
      }
    }
  }

  /**
   * The domain object (interface variable) of the ladder block's interface instance in the page's
   * referred instance; null where getInterfaceInstance gives none.
   */
  public static IMInterface getIMInterface(AbstractLadderBlock ladderBlock, PageEditPart pep)
  {
    TInterfaceInstance instance = getInterfaceInstance(ladderBlock, pep);
    return instance == null ? null : instance.getDomainObject();
  }

  /**
   * Returns null when the ladder block has no page or sits on a top page, when the edit part is a
   * type editor, when no referred block instance exists, or when no interface instance name
   * matches. Without a passed edit part, the one for the page is looked up.
   */
  public static TInterfaceInstance getInterfaceInstance(AbstractLadderBlock ladderBlock, PageEditPart pep)
  {
    TInterfaceInstance imInterface = null;

    Page page = MultiModelUtils.getPageFromChild(ladderBlock);

    if (null != page && !page.isTopPage())
    {
      if (null == pep)
      {
        pep = PmultiGUIUtil.getPepForPage(page);
      }

      if(null != pep && pep.isTypeEditor())
        return null;

      TBlockInstance bi = null;

      if (null != pep && null != pep.getTypeOrInstanceReferredTBlock())
      {
        bi = pep.getTypeOrInstanceReferredTBlock();
      }

      if (null != bi)
      {
        List<TInterfaceInstance> ii = bi.getInterfaceInstances();

        for (TInterfaceInstance inst : ii)
        {
          // The first instance whose name equals the ladder block name, ignoring case, is
          // returned.
          if (ladderBlock.getName().equalsIgnoreCase(inst.getName()))
          {
            imInterface = inst;
            break;
          }
        }
      }
    }

    return imInterface;
  }

  /**
   * When the interface's block is a ladder block, blockInstance's own interface instances are
   * searched. Otherwise the child block instance named like the interface's parent block is found
   * first, and its instances are searched. Returns null for a null blockInstance or no match.
   */
  public static TInterfaceInstance getInterfaceInstance(BlockInterface blockInterface,
                                                        TBlockInstance blockInstance)
  {
    TInterfaceInstance iface = null;

    if (null != blockInstance)
    {
      if (blockInterface.getBlock() instanceof AbstractLadderBlock)
      {
        for (TInterfaceInstance infInst : blockInstance.getInterfaceInstances())
        {
          if (infInst.getName().equalsIgnoreCase(blockInterface.getName()))
          {
            iface = infInst;
            break;
          }
        }
      }
      else
      {
        for (TBlockInstance blkInst : blockInstance.getBlockInstances())
        {
          // Block names are compared exactly and null-safely. The outer loop stops at the first
          // block instance with that name, even when none of its interfaces match.
          if (java.util.Objects.equals(((AbstractBlock) blockInterface.getParent()).getName(), blkInst.getAbstractBlock().getName()))
          {
            for (TInterfaceInstance infInst : blkInst.getInterfaceInstances())
            {
              if (infInst.getName().equalsIgnoreCase(blockInterface.getName()))
              {
                iface = infInst;
                break;
              }
            }
            break;
          }
        }
      }
    }

    return iface;
  }
}
