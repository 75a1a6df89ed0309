package com.dravera.pas.has.builder.runtimemodel.logic.crc;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.AbstractTreeIterator;
import org.eclipse.emf.ecore.EObject;

/**
 * Walks a ladder object tree in the direction of power flow: rung, power rail, output sockets,
 * connected inputs, their owning node, then that node's outputs. One node can be reached along
 * several paths, so use visitOnce to see each object only once.
 */
public class CrcCalculationIterator extends AbstractTreeIterator<PLadderObject>
{

   /**
    * Iterator over no elements, used for objects without children.
    */
   class EmptyIterator implements Iterator<INode>
   {

      @Override
      public boolean hasNext()
      {
         return false;
      }


      @Override
      public INode next()
      {
         return null;
      }


      @Override
      public void remove()
      {
         // Does nothing

      }
   }

   private static final long serialVersionUID = -1453347816433200151L;

   public CrcCalculationIterator(PLadderObject object)
   {
      super(object);
   }


   /*
    * (non-Javadoc)
    * 
    * @see
    * org.eclipse.emf.common.util.AbstractTreeIterator#getChildren(java.lang.Object)
    */
   @Override
   protected Iterator<? extends PLadderObject> getChildren(Object object)
   {

      if (object instanceof INode)
      {
         if (object instanceof GroundRail)
         {
            // A ground rail yields itself as its only child; visitOnce prunes the repeat, which
            // ends the walk on this branch.
            ArrayList<GroundRail> groundRails = new ArrayList<GroundRail>(1);
            groundRails.add((GroundRail) object);
            return groundRails.iterator();
         }
         if (object instanceof CallSymbol)
            return getCallSymbolNodes((CallSymbol) object);
         return((INode) object).getOutputSockets().iterator();
      }
      else
      {
         if (object instanceof Rung)
         {
            ArrayList<PowerRail> powerRails = new ArrayList<PowerRail>(1);
            powerRails.add(((Rung) object).getPowerRail());
            return powerRails.iterator();
         }

         if (object instanceof LadderDiagram)
            return((LadderDiagram) object).getRungs().iterator();
         if (object instanceof OutputSocket)
            return((OutputSocket) object).getInputs().iterator();
         if (object instanceof InputSocket)
         {
            // An input socket leads on to the node that owns it, so the walk continues through
            // that node's outputs.
            ArrayList<INode> parents = new ArrayList<INode>(1);
            parents.add(((InputSocket) object).getParent());
            return parents.iterator();
         }
      }
      // Any other object is a leaf.
      return new EmptyIterator();
   }


   /**
    * Visits each distinct object once, in pre-order, and consumes the iterator, so a second call
    * visits nothing.
    */
   public void visitOnce(LldSwitch<EObject> visitor)
   {
      Set<PLadderObject> visited = new HashSet<PLadderObject>();
      while (hasNext())
      {
         PLadderObject ladderObject = next();
         if (visited.contains(ladderObject))
         {
            // prune applies to the element just returned, so the subtree of an object already
            // visited is not walked again.
            prune();
            continue;
         }
         else
         {
            visitor.doSwitch(ladderObject);
            visited.add(ladderObject);
         }
      }
   }

   /**
    * This method is used to handle the generation of the CRC string for any call symbol that is part of a rung.
    * Anything on the left hand side of a call symbol is ignored for the purpose of CRC generation.
    * Not even the input nodes on the right hand side of the call symbol are used for the CRC generaton. Only the output
    * sockets are used for CRC generation.
    * @param callSymbol - the {@link CallSymbol} EMF object from which the list of {@link OutputSocket} will be returned.
    * @return an iterator of output node children - specifically a list containing the first OutputSocket on the
    *         CallSymbol, of the {@link OutputSocket} interface type.
    */
   private Iterator<? extends PLadderObject> getCallSymbolNodes(CallSymbol callSymbol)
   {
      // get(0) throws when the call symbol has no output sockets.
      List<OutputSocket> nodes = Collections.singletonList(callSymbol.getOutputSockets().get(0));
      return nodes.iterator();

   }
}
