package evsara.common.common;

import java.util.EventObject;

/**
 * Carries a source component and event ID, plus optional destination IDs, which all default to 0
 * when a shorter constructor is used.
 */
public class TeamsEvent
  extends EventObject
{
  /*--------------GLOBAL VARIABLES DECLARATION-------------*/

  /**
   * The component ID of the object which initiated the event.
   *
   */
  protected int componentId;

  /**
   * The event ID which has triggered this TEAMS event.
   * For example: -1 - (DELETE) is executed on this object
   *               1 - (CREATE) will trigger the components containing
   *                            this object to re-load their lists.
   *               etc.
   */
  protected int eventId = 0;

  /**
   * (OPTIONAL) this is the COMPONENT ID (destination component id) that
   * the applications that really concerned in getting updated because
   * of this event.  It is set by the calling application.
   */
  protected int destComponentId = 0;

  /**
   * (OPTIONAL) this is the actual ID (destination event id) that
   * the destination applications will then use to take an action
   * for reacting to the event that was triggered.  It is set by the
   * calling application.
   */
  protected int destEventId = 0;



  /*-----------------------CONSTRUCTOR----------------------*/

  /**
   * Creates an event with the given source and component ID.
   */
  public TeamsEvent( Object src, int comp_id )
  {
    super( src );
    componentId = comp_id;
  }


  /**
   * Creates an event with the given source, component ID and event ID.
   */
  public TeamsEvent( Object src, int comp_id, int evt_id )
  {
    super( src );
    componentId = comp_id;
    eventId = evt_id;
  }


  /**
   * Creates an event with the given source, component ID, event ID and
   * destination component ID.
   */
  public TeamsEvent( Object src, int comp_id, int evt_id, int dest_id )
  {
    super( src );
    componentId = comp_id;
    eventId = evt_id;
    destComponentId = dest_id;
  }


  /**
   * Creates an event with the given source, component ID, event ID,
   * destination component ID and destination event ID.
   */
  public TeamsEvent( Object src, int comp_id, int evt_id,
    int dest_id, int dest_evt_id )
  {
    super( src );
    componentId = comp_id;
    eventId = evt_id;
    destComponentId = dest_id;
    destEventId = dest_evt_id;
  }


  /*-------------------------METHODS------------------------*/


  /**
   * Get the component ID.
   *
   */
  public int getComponentId()
  {
    return componentId;
  }


  /**
   * Set the component ID.
   *
   */
  public void setComponentId( int comp_id )
  {
    componentId = comp_id;
  }


  /**
   * Get the event ID.
   *
   */
  public int getEventId()
  {
    return eventId;
  }


  /**
   * Set the event ID.
   *
   */
  public void setEventId( int evt_id )
  {
    eventId = evt_id;
  }


  /**
   * Get the source component ID.
   *
   */
  public int getSrcComponentId()
  {
    // The "source" accessors are aliases. getSrcComponentId and setSrcComponentId read and write
    // componentId, so the plain and Src accessors always agree.
    return componentId;
  }


  /**
   * Set the source component ID.
   *
   */
  public void setSrcComponentId( int comp_id )
  {
    componentId = comp_id;
  }


  /**
   * Get the source event ID.
   *
   */
  public int getSrcEventId()
  {
    // getSrcEventId and setSrcEventId likewise share the eventId field with getEventId and
    // setEventId.
    return eventId;
  }


  /**
   * Set the source event ID.
   *
   */
  public void setSrcEventId( int evt_id )
  {
    eventId = evt_id;
  }


  /**
   * Get the destination component ID.
   *
   */
  public int getDestComponentId()
  {
    return destComponentId;
  }


  /**
   * Set the destination component ID.
   *
   */
  public void setDestComponentId( int comp_id )
  {
    destComponentId = comp_id;
  }


  /**
   * Get the destination event ID.
   *
   */
  public int getDestEventId()
  {
    return destEventId;
  }


  /**
   * Set the destination event ID.
   *
   */
  public void setDestEventId( int evt_id )
  {
    destEventId = evt_id;
  }
}
