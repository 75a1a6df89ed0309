/*
 * Holds the per-instruction state of an IL control-flow analysis: links to preceding and following
 * operations, the set of types the accumulator may hold, and an optional temporary storage. Links
 * and accumulator info are small state objects, and each add or remove returns the object to keep.
 * That returned object may be a new class, so the fields are always reassigned from the call.
 * setNextInstruction and setPrevInstruction each update both ends of an edge, keeping the two
 * operations' links consistent.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.Set;

public class IlExecutionFlowInfo {

	public IlExecutionFlowInfo() {
		super();
		accumulatorType = new EmptyAccumulatorType();
		operationsLink = new EmptyLink();
		tempStorage = null;
	}

	/**
	 * For an edge A to B, this info gains B as a next and B's info gains A as a prev. pCurrent is
	 * expected to be the operation owning this info.
	 */
	public void setNextInstruction(PIlOperation pCurrent,PIlOperation pNext) {
		// Reassignment matters because, for example, a JoinLink given a second different next
		// returns a new MultiLink. Keeping the old reference would lose that edge.
		operationsLink = operationsLink.addNext(pNext);
		pNext.getExecutionFlowInfo().operationsLink = pNext.getExecutionFlowInfo().operationsLink.addPrev(pCurrent);
	}

	public void setPrevInstruction(PIlOperation pPrev,PIlOperation pCurrent) {
		operationsLink = operationsLink.addPrev(pPrev);
		pPrev.getExecutionFlowInfo().operationsLink = pPrev.getExecutionFlowInfo().operationsLink.addNext(pCurrent);
	}
	
	public int getPrevCount() {
		return operationsLink.getPrevCount();
	}
	
	public int getNextCount() {
		return operationsLink.getNextCount();
	}

	/**
	 * Whether this throws depends on the current link state; JoinEndLink, JoinLink and MultiLink
	 * all throw here.
	 */
	public PIlOperation getPrevOperation() throws InvalidElementCountException {
		return operationsLink.getSinglePrev();
	}

	public PIlOperation getNextOperation() throws InvalidElementCountException {
		return operationsLink.getSingleNext();
	}
	
	public Set<PIlOperation> getPrevOperationSet() throws InvalidElementCountException {
		return operationsLink.getPrevSet();
	}

	public Set<PIlOperation> getNextOperationSet() throws InvalidElementCountException {
		return operationsLink.getNext();
	}
	
	public TempStorage getTempStorage() {
		return tempStorage;
	}

	public void setTempStorage(TempStorage tempStorage) {
		this.tempStorage = tempStorage;
	}


	public Set<IType> getAccumTypeList() {
		return accumulatorType.getTypeList();
	}

	public void addAccumType(IType pType) {
		accumulatorType = accumulatorType.addType(pType);
	}

	public void removeAccumType(IType pType) {
		accumulatorType = accumulatorType.removeType(pType);
	}

	public void clearAccumTypeInfo() {
		accumulatorType = new EmptyAccumulatorType();
	}

	/**
	 * With two or more types recorded, MultiAccumulatorType.getType throws a RuntimeException, so
	 * check getAccumTypeCount first.
	 */
	public IType getAccumType() {
		return accumulatorType.getType();
	}
	
	public int getAccumTypeCount() {
		return accumulatorType.getTypeCount();
	}

	public interface TempStorage {
		public void clear();
	}

	private AccumulatorTypeInfo accumulatorType;

	private OperationsLink operationsLink;
	private TempStorage tempStorage;
	
	public interface ICallback {
		/**
		 * @param pOperation the operation being visited
		 * @return true if should keep iterating, false to stop it
		 */
		public boolean iterate(PIlOperation pOperation);
				
	}
	
	/**
	 * With zero nexts the callback is not called at all. With one it is called once and its return
	 * value is ignored. With more it runs over the set until a call returns false. The count check
	 * picks the getter that the current link state supports, and any InvalidElementCountException
	 * is logged and rethrown unchecked.
	 */
	public void iterateNext(ICallback pCallback) {
		try {
			switch (operationsLink.getNextCount()) {
			case 0:
				break;
			case 1:
				pCallback.iterate(operationsLink.getSingleNext());
				break;
			default:
				for (PIlOperation pOperation: operationsLink.getNext()) {
					if (!pCallback.iterate(pOperation)) {
						break;
					}
				}
				break;
			}
		} catch (InvalidElementCountException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Mirrors iterateNext over predecessors, with the same zero, one and many cases and the same
	 * logging and rethrow.
	 */
	public void iteratePrev(ICallback pCallback) {
		try {
			switch (operationsLink.getPrevCount()) {
			case 0:
				break;
			case 1:
				pCallback.iterate(operationsLink.getSinglePrev());
				break;
			default:
				for (PIlOperation pOperation: operationsLink.getPrevSet()) {
					if (!pCallback.iterate(pOperation)) {
						break;
					}
				}
				break;
			}
		} catch (InvalidElementCountException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
		
	}

}
