/*
 * Describes one locked item by id and name plus either a single lock (owner, date, type) or
 * separate content and metadata locks. The constructor used decides which form is filled: the
 * five-argument one sets lockType, and the six-argument one sets the metadata fields and leaves
 * lockType null. toString picks which fields to print by whether lockType is null.
 */
package evsara.uoi.engine;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class LockedUoi implements Serializable {

	String id;
	String name;
	String lockOwner;
	String lockDate;
	String lockType;
	String metadataLockOwner;
	String metadataLockDate;
	private String thumbnailContentURL;
	
	/**
	 * Leaves the metadata lock owner and date null.
	 */
	public LockedUoi (String id_, String name_, String lockOwner_, String lockDate_, String lockType_) {
		this.id = id_;
		this.name = name_;
		this.lockOwner = lockOwner_;
		this.lockDate = lockDate_;
		this.lockType = lockType_;
	}
	/**
	 * The content lock reuses lockOwner and lockDate, and lockType stays null, which sends
	 * toString to its second form.
	 */
	public LockedUoi (String id_, String name_, String contentLockOwner_, String contentLockDate_, String metadataLockOwner_, String metadataLockDate_) {
		this.id = id_;
		this.name = name_;
		this.lockOwner = contentLockOwner_;
		this.lockDate = contentLockDate_;
		this.metadataLockOwner = metadataLockOwner_;
		this.metadataLockDate = metadataLockDate_;
	}
	
	public LockedUoi () {		
	}
	
	public String getId() {
		return this.id;
	}
	public void setId (String id_) {
		this.id = id_;
	}
	public String getName() {
		return this.name;
	}
	public void setName (String name_) {
		this.name = name_;
	}
	public String getLockOwner() {
		return this.lockOwner;
	}
	public void setLockOwner (String lockOwner_) {
		this.lockOwner = lockOwner_;
	}
	public String getLockDate() {
		return this.lockDate;
	}
	public void setLockDate (String lockDate_) {
		this.lockDate = lockDate_;
	}
	public String getLockType() {
		return this.lockType;
	}
	public void setLockType (String lockType_) {
		this.lockType = lockType_;
	}
	public String getMetadataLockOwner() {
		return this.metadataLockOwner;
	}
	public void setMetadataLockOwner (String metadataLockOwner_) {
		this.metadataLockOwner = metadataLockOwner_;
	}
	public String getMetadataLockDate() {
		return this.metadataLockDate;
	}
	public void setMetadataLockDate (String metadataLockDate_) {
		this.metadataLockDate = metadataLockDate_;
	}
	
    public String toString()
    {
        // Example: an object built by the six-argument constructor has a null lockType, so the
        // else branch prints the content and metadata owners and dates. A later setLockType call
        // switches it to the first form. thumbnailContentURL is printed in neither form.
        if (lockType != null)
        {
            return new ToStringBuilder(this)   
	            .append("id",id)
                .append("name", name)
                .append("lockOwner", lockOwner)
                .append("lockDate", lockDate)
                .append("lockType", lockType)  
		        .toString();
        }
        else
        {
            return new ToStringBuilder(this)   
            .append("id",id)
            .append("name", name)
			.append("contentLockOwner", lockOwner)
			.append("contentLockDate", lockDate)
			.append(",metadataLockOwner", metadataLockOwner)
			.append("metadataLockDate", metadataLockDate)  
            .toString();
        }
    }

	public String getThumbnailContentURL() {
		return thumbnailContentURL;
	}

	public void setThumbnailContentURL(String thumbnailContentURL) {
		this.thumbnailContentURL = thumbnailContentURL;
	}
	
}
