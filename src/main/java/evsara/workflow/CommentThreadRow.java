package evsara.workflow;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A wrapper class holding asset comment thread information.
 * 
 */
@Deprecated
public class CommentThreadRow implements Serializable
{
   private String m_threadID;
   /**
    * No constructor parameter or setter assigns this field, so getAssetID always returns null for
    * rows built by this class.
    */
   private String m_assetID;
   private String m_subject;
   private String m_partyID;
   private String m_author;
   private Date   m_created;
   private Date   m_modified;
   private int   m_msg_count;

   
   /**
    * Creates a comment thread row
    * 
    * @param threadID
    *           comment thread ID
    * @param subject
    *           thread subject
    * @param partyID
    *           ID of the party that started the comment thread
    * @param author
    *           comment thread author
    * @param created
    *           comment thread created date
    * @param lastModified
    *           last modification date of the comment thread
    * @param msgCount
    *           number of messages in the comment thread
    */
   public CommentThreadRow(String threadID, String subject, String partyID, String author,
                           Date created, Date lastModified, int msgCount )
   {
      // Fields are assigned as given with no null checks; Date arguments are stored by reference,
      // so later changes to the caller's Date objects show through the getters.
      m_threadID = threadID;
      m_subject = subject;
      m_partyID = partyID;
      m_author = author;
      m_created = created;
      m_modified = lastModified;
      // The message count is not checked, so zero or negative values are kept as passed.
      m_msg_count = msgCount;
   }


   /**
    * Returns the comment thread ID
    * 
    * @return comment thread ID
    */
   public String getThreadID()
   {
      return m_threadID;
   }
   
   /**
    * Returns the asset ID
    * 
    * @return asset ID
    */
   public String getAssetID()
   {
      return m_assetID;
   }

   
   /**
    * Returns the comment thread subject
    * 
    * @return comment thread subject
    */
   public String getSubject()
   {
      return m_subject;
   }
   
   
   /**
    * Returns the ID of the party that started the comment thread
    * 
    * @return ID of the party that started the comment thread
    */
   public String getPartyID()
   {
      return m_partyID;
   }
   
   
   /**
    * Returns the the comment thread author
    * 
    * @return the comment thread author
    */
   public String getAuthor()
   {
      return m_author;
   }
   
   
   /**
    * Returns the comment thread creation date
    * 
    * @return the comment thread creation date
    */
   public Date getCreated()
   {
      return m_created;
   }

   
   /**
    * Returns the comment thread last modified date.
    * 
    * @return the comment thread last modified date
    */
   public Date getModified()
   {
      return m_modified;
   }
   

   /**
    * Returns the number of messages in the comment thread
    * 
    * @return the number of messages in the comment thread
    */
   public int getMsgCount()
   {
      return m_msg_count;
   }

   
   /*
    * (non-Javadoc)
    * 
    * @see java.lang.Object#toString()
    */

   public String toString()
   {
      // Reflection-based output lists every field, including the asset ID, which is always null
      // here.
      return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
   }

}
