package com.privoza.workflow;

/**
 * <p>The AssetComment represents a single comment entry
 * in an {@link AssetCommentThread}. </p>
 */
public interface AssetComment {
    /**
     * <p>Get the ID of this comment.</p>
     */
    public String getID();

    /**
     * <p>Get the body of the comment.</p>
     */
    public String getCommentBody();

    /**
     * <p>Get the ID of the author of this comment.</p>
     */
    public String getAuthorID();

    /**
     * <p>Get the full name of the author of this comment.</p>
     */
    public String getAuthorFullName();

    /**
     * <p>Get the date that the comment was created.</p>
     *
     * @return A String representation of the date the comment was created.
     */
    public String getCreatedDate();
}
