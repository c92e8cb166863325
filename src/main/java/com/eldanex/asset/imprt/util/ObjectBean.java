/*
 * Base bean that pairs an ObjectFile with a preview flag and an object UUID.
 */
package com.eldanex.asset.imprt.util;

import java.util.UUID;

public class ObjectBean {
	protected ObjectFile file;
	protected boolean preview;
	private UUID objectID;

	/**
	 * Defaults to no preview and a placeholder file with an empty path and MIME type unknown, so
	 * getFile starts non-null.
	 */
	public ObjectBean(){
		this.setPreview(false);
		this.setFile(new ObjectFile("", "unknown", "", ""));
	}

	public void setFile(ObjectFile file) {
		this.file = file;
	}

	public ObjectFile getFile() {
		return file;
	}

	public void setPreview(boolean preview) {
		this.preview = preview;
	}

	public boolean getPreview() {
		return preview;
	}

    public UUID getObjectID() {
        return objectID;
    }

    void setObjectID(UUID objectID) {
        this.objectID = objectID;
    }
	
}
