/*
 * Carries the reply to a source-links request: a status message, a SrcRelation, an integer
 * operating mode and an IntInt. The eight-argument constructor also records a request id, a
 * sequence number, a last-sequence flag and a last sequence number. These four have getters but no
 * setters, so they are fixed at construction.
 */
package evsara.uoi.engine.link;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

import evsara.common.xdr.StatMsg;

/**
 * This object is returned in response to a Source Links Request to the
 * Link engine, and contains all the pertinent status information
 */
public class SrcLinksReply implements Serializable {

	/**
	 * Left at Java defaults by the three-argument constructor: 0 for the ints and false for
	 * lastSeq.
	 */
	private int requestId;
	private int seqNum;
	private boolean lastSeq;
	private int lastSeqNum;
	private StatMsg statMsg;
	private SrcRelation src;
	private int operMode;
	/**
	 * Null after the three-argument constructor; callers must check before reading its values.
	 */
	private IntInt db;

	public SrcLinksReply(StatMsg statMsg_, SrcRelation src_, int operMode_) {
		this.statMsg = statMsg_;
		this.src = src_;
		this.operMode = operMode_;
		this.db = null;
	}
	
	/**
	 * Assigns every argument as given, with no check that sequenceNum stays at or below
	 * lastSequenceNum.
	 */
	public SrcLinksReply(int reqId, int sequenceNum, boolean lastSequence, int lastSequenceNum,
						StatMsg statMsg_, SrcRelation src_, int operMode_, IntInt db_) {
		this.requestId = reqId;
		this.seqNum = sequenceNum;
		this.lastSeq = lastSequence;
		this.lastSeqNum = lastSequenceNum;
		this.statMsg = statMsg_;
		this.src = src_;
		this.operMode = operMode_;
		this.db = db_;
	}
	
	public int getRequestId() {
	    return this.requestId;
	}
	
	public int getSequenceNumber() {
	    return this.seqNum;
	}
	
	public boolean getLastSequence() {
	    return this.lastSeq;
	}
	
	public int getLastSequenceNumber() {
	    return this.lastSeqNum;
	}

	public void setStatMsg(StatMsg statMsg_) {
		this.statMsg = statMsg_;
	}
	
	public StatMsg getStatMsg() {
		return this.statMsg;
	}

	public void setSrc(SrcRelation src_) {
		this.src = src_;
	}
	 
	public SrcRelation getSrc() {
		return this.src;
	}
	
	public void setOperMode(int operMode_) {
		this.operMode = operMode_;
	}
	
	public int getOperMode() {
		return this.operMode;
	}
	
	public IntInt getDb() {
		return this.db;
	}
	
	public void setDb(IntInt db_) {
		this.db = db_;
	}
	
	/**
	 * Return a nice formatted string for debugging
	 */
	public String toString() {
		return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
	}

}
