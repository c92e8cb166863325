/*
 * Wraps a comment thread id string, built only through fromString, and hands it back unchanged
 * from both getID and toString.
 */
package com.privoza.workflow;

/**
 * <p>The AssetCommentThreadIdentifier identifies a particular 
 * AssetCommentThread.</p>
 */
public class AssetCommentThreadIdentifier {
    private String m_id;

    private AssetCommentThreadIdentifier( String id ) {
        m_id = id;
    }

    public static AssetCommentThreadIdentifier fromString( String id ) {
        return new AssetCommentThreadIdentifier( id );
    }

    public String getID() {
        return m_id;
    }

    public String toString() {
        return m_id;
    }
}
