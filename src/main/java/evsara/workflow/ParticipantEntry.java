package evsara.workflow;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A wrapper class for the comment thread participant entries.
 * 
 */
public class ParticipantEntry implements Serializable
{
   /**
    * The party ID, full name and post count are fixed at construction, since the class has no
    * setters.
    */
   private String m_partyId;
   private String   m_fullName;
   private int   m_numPosts;
   

   /**
    * Creates a participant entry. Participant entry is typically used to identify a 
    * thread participant entity.  The entry contains the participant ID, name, and the
    * number of posts the individual has entered into the thread.  
    * 
    * @param partyId
    *           party unique ID
    * @param fullName
    *           full name of the thread participant
    * @param numPosts
    *           number of posts the party has sent to the thread
    */
   public ParticipantEntry( String partyId, String fullName, int numPosts )
   {
      m_partyId = partyId;
      m_fullName = fullName;
      // The post count is kept as passed, with no check against zero or negative values.
      m_numPosts = numPosts; 
   }
   
   
   /**
    * Returns the thread participant unique ID
    * 
    * @return thread participant unique ID
    */
   public String getPartyId()
   {
      return m_partyId;
   }
   
   /**
    * Gets the thread participant full name.
    * 
    * @return thread participant full name
    */
   public String getFullName()
   {
      return m_fullName;
   }
   
  
   /**
    * Returns number of posts the party has sent to the thread
    * 
    * @return number of posts the party has sent to the thread
    */
   public int getNumPosts()
   {
      return m_numPosts;
   }
   
   
   /*
    * (non-Javadoc)
    * 
    * @see java.lang.Object#toString()
    */

   public String toString()
   {
      // Reflection-based output includes all three fields.
      return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
   }


}
