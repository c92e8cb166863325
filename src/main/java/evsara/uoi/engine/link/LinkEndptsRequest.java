package evsara.uoi.engine.link;

/**
 * Request object to inquire about link endpoints from the Link Engine
 */
public class LinkEndptsRequest {
	/**
	 * The endpoint array is held by reference, not copied.
	 */
	protected LinkEndpt[] linkEndpts;
	
	public LinkEndptsRequest(LinkEndpt[] linkEndpts_) {
		this.linkEndpts = linkEndpts_;
	}
	
	public void setLinkEndpts(LinkEndpt[] linkEndpts_) {
		this.linkEndpts = linkEndpts_;
	}
	
	public LinkEndpt[] getLinkEndpts() {
		return this.linkEndpts;
	}
}
