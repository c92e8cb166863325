package evsara.workflow;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A wrapper class to hold project result set information.
 * 
 */

@Deprecated
public class ProjectResultSet implements Serializable
{
  /**
   * The three arrays are parallel: one index picks the name, ID and description of the same
   * project.
   */
  private String[] m_projectNames; 
  private String[] m_projectIDs;
  private String[] m_projectDesc;
  
  /**
   * Creates a ProjectResultSet instance using the provided arrays 
   * 
   * @param projectNames
   *           a list of project names
   * @param projectIDs
   *           a list of project IDs
   * @param projectDesc
   *           a list of project descriptions
   */
  public ProjectResultSet( String[] projectNames, String[] projectIDs, String[] projectDesc ) 
  { 
     // The arrays are stored by reference and their lengths are not compared, so the caller must
     // pass arrays of equal length.
     this.m_projectNames = projectNames;
     this.m_projectIDs = projectIDs;  
     this.m_projectDesc = projectDesc; 
  }
  
  
  /**
   * Returns the set of project IDs
   * 
   * @return a set of unique project IDs
   */
  public String[] getProjectIDs()
  {
     // The internal array is returned directly, so a change made by the caller alters this result
     // set.
     return m_projectIDs;
  }
  
  
  /** 
   * Returns the project ID at the given index.
   * 
   * @param index
   *           an index in the array of project IDs
   * 
   * @return a project ID
   */
  public String getProjectID( int index )
  {
     // An index outside the array throws ArrayIndexOutOfBoundsException, and a null array throws
     // NullPointerException.
     return m_projectIDs[index];
  }
   
  
  /**
   * Returns the set of project names
   * 
   * @return a set of project names
   */
  public String[] getProjectNames() 
  { 
     return m_projectNames; 
  }
   
  
  /**
   * Returns the project name at the specified location in the array
   * @param index
   *            an index in the array of project names
   * @return a project name
   */
  public String getProjectName(int index)
  {
     return m_projectNames[index]; 
  }
  
  
  /** 
   * Returns the set of project descriptions
   * 
   * @return a set of project descriptions
   */
  public String[] getProjectDescriptions()
  {
     return m_projectDesc;
  }
  
  
  /**
   * Returns the project description at the given index
   * 
   * @param index
   *           an index in the array of project descriptions
   *           
   * @return a project description
   */
  public String getProjectDescription( int index )
  {
     return m_projectDesc[index];
  }
  

  /**
   * Returns the size of the result set, i.e the number of resulting projects
   * 
   * @return the size of the result set, i.e the number of resulting projects
   */
  public int size()
  {
     // The size is taken from the ID array alone; if the name or description array is shorter,
     // indexed access at valid sizes can fail.
     return m_projectIDs.length;
  }
  
  
  /**
   * Returns String representation of the project set
   * 
   * @return String representation of the project set
   */
  public String toString()
  {
     return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle() );
  }

}
