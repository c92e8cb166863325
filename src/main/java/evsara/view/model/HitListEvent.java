/*
 * Carries one delivery of hit list records from a source object. The constructor passes the source
 * to EventObject and stores the other nine arguments in protected fields, and the getters return
 * them unchanged.
 */
package evsara.view.model;

import java.util.EventObject;

public class HitListEvent extends EventObject {

	protected int requestId;
    protected int totalNumber;
    protected int chunkType;
    protected int numInRequest;
    protected int seqNo;
    protected HitListUoi[] uois;
    protected int curPos;
    protected int pageType;
    protected boolean displayMode;

    	
	public HitListEvent(Object source, int reqId, int total, int cType, int nReq,
							int sNo, HitListUoi[] hlUois, int cPos, int pType, boolean mode) {
		super(source);
		requestId = reqId;
		totalNumber = total;
		chunkType = cType;
		numInRequest = nReq;
		seqNo = sNo;
		// The array reference is kept as passed, so later changes to the caller's array show
		// through getUois.
		uois = hlUois;
		curPos = cPos;
		pageType = pType;
		displayMode = mode;
	}
	
	public int getRequestid() {
		return requestId;	
	}
	
	public int getTotalNumber() {
		return totalNumber;
	}

	public int getChunkType() {
		return chunkType;
	}
	
	public int getNumInRequest() {
		return numInRequest;
	}
	
	public int getSeqNo() {
		return seqNo;
	}
	
	public int getCurPos() {
		return curPos;
	}
	
	public HitListUoi[] getUois() {
		return uois;	
	}
	
	public int getPageType() {
		return pageType;
	}
	
	public boolean getDisplayMode() {
		return displayMode;
	}

	/**
	 * Counts the records actually carried. A null array yields 0 instead of an exception, and the
	 * result does not depend on numInRequest or totalNumber.
	 */
	public int getNumInPacket() {
		if (uois != null)
			return uois.length;
		return 0;
	}

}
