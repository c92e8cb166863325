package evsara.uoi.engine.link;

/**
 * Request object to inquire about link types from the Link Engine
 */
public class LinkTypeRequest {
    /**
     * Source to ask about; the request holds it as given.
     */
    protected String src;

    public LinkTypeRequest(String src_) {
        this.src= src_;
    }

    public void setSrc(String src_) {
        this.src = src_;
    }

    public String getSrc() {
        return this.src;
    }
}
