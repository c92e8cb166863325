/*
 * Carries a status message together with an array of transformers; it has no setters, and the
 * no-argument constructor leaves both fields null, so callers must check before using either
 * getter.
 */
package evsara.uoi.engine.export;

import evsara.common.xdr.StatMsg;
import evsara.export.Transformer;

public class GetTransformerListingReply {

	private StatMsg statMsg;
	private Transformer[] transformers;
	
	public GetTransformerListingReply() {
		this.statMsg = null;
		this.transformers = null;
	}
	
	public GetTransformerListingReply(StatMsg smsg_, Transformer[] transformers_) {
		this.statMsg = smsg_;
		this.transformers = transformers_;
	}
	
	public StatMsg getStatMsg() {
		return this.statMsg;
	}
	
	public Transformer[] getTransformers() {
		return this.transformers;
	}
}
