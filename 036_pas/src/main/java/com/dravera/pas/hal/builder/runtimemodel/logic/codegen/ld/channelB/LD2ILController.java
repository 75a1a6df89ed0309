package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelB;

import agg.extensions.AggGraGraInstanceHolder;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.util.TempArrayAccessGenerator;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.util.TempVarnameGenerator;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.EscapedErrorException;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;

import java.util.Iterator;

/**
 * This class acts as controller between the model to MTST code mapping
 * and the code generator for ladder diagram elements.
 * 1. Uses model to AGG graph convertor to convert the ladder logic into
 *        AGG graph
 * 2. Acts as delegator between various AGG controllers for performing 
 *        specific operations on the graph
 * 3. Generates MTST code for each of the major operations specified for 
 *        each of the substeps
 *
 */
public class LD2ILController
{
	private LadderDiagram ladderDiagram;
	/** AST controller */
	private AstController astController;
	private AggTransfomationController transformationController;
	private AggBTreeToCodeMapper codeMapper;

	
	/** 
	 * Keeps track of generated temporary array access
	 */	
	private TempArrayAccessGenerator tempArrayAccessGenerator;

	private PElem pouElem;
	
	public LD2ILController(AstController astController, LadderDiagram ladderDiagram, String pouName)
	{
		this.astController = astController;
		this.ladderDiagram = ladderDiagram;
		
		// The POU is looked up by name in the AST. Its element decides how temps and the end of
		// the POU are generated.
		NamedPouGetter namedPouGetter = new NamedPouGetter(pouName);
		this.astController.getAstRoot().apply(namedPouGetter);
		this.pouElem = namedPouGetter.getNamedPouAsElem();
		
		TempVarnameGenerator tempVarnameGenerator = new TempVarnameGenerator(this.astController, this.pouElem);
		// The code mapper and the transformation controller both get this same generator, so all
		// temps of the POU come from one source.
		tempArrayAccessGenerator = new TempArrayAccessGenerator(tempVarnameGenerator);
		
		codeMapper = new AggBTreeToCodeMapper(tempArrayAccessGenerator, pouElem);		
		
		transformationController= new AggTransfomationController(tempArrayAccessGenerator);
	}

	/** 
	 * @return MTST code for graph
	 * @throws EscapedErrorException 
	 */
	public StringBuilder generateILFromModel() throws EscapedErrorException
	{
		StringBuilder codeBuffer = new StringBuilder();
		StringBuilder codeForRungs = new StringBuilder();

		YCoordinateGetter yCoordinateGetter = new YCoordinateGetter(); 
		
		// Comment rungs are skipped and produce no graph and no code.
		for (Iterator<Rung> rungIterator = this.ladderDiagram.getRungsExcludingComments().iterator(); rungIterator.hasNext();)
		{
			Rung aRung = rungIterator.next();

			/* Create a Graph for the rung*/
			if(aRung.getLabel()!=null && aRung.getLabel().getName()!=null && aRung.getLabel().getName().length()>0)
			{
				// A non-empty label names the graph. Otherwise the rung number is used; for
				// example, rung 3 gives "Rung3".
				transformationController.createGraGraGraph(aRung.getLabel().getName());
			}
			else
			{
				transformationController.createGraGraGraph("Rung" + aRung.getNumber());
			}
			
			// The coordinate visitors are reused across rungs, so they are reset before each rung.
			yCoordinateGetter.reset();
			
			/* Convert the model to Graph*/
			transformationController.modelToGraGra(aRung, yCoordinateGetter.getYCoordinatesMap(aRung));
			
			/* Create VNodes in the graph*/
			transformationController.toVirtualNodeTransformation();
			
			// An exception here stops the whole POU, and no code is returned for any rung.
			transformationController.createTempsIDForVNodes();
			
			transformationController.transformToBinaryDecompositionTree();
			
			transformationController.propogateExecPositionUpTree(transformationController.getGraGra().getGraph());
			
			codeForRungs.append(codeMapper.genCodeForRung(transformationController.getGraGra().getGraph(), aRung));
		}
		
		// The shared grammar is released only after the last rung has been processed.
		AggGraGraInstanceHolder.INSTANCE.dispose();
		
		codeBuffer.append(codeForRungs);
		codeBuffer.append(codeMapper.genEndPOU(pouElem));
		
		return codeBuffer;
	}
	
	public int getTempArrayUpperBound()
	{
		// This counts every temp drawn so far, so it is meaningful only after generateILFromModel
		// has run.
		return tempArrayAccessGenerator.getUpperIndex();
	}
	
	public StringBuilder getTempVars(int startIndex)
	{
		// The flag is true when the POU is a function, and the var section for temps depends on
		// it.
		return codeMapper.getVarSectionForTemps(startIndex, pouElem instanceof AFunctionElem);
	}
}
