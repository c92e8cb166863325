/*
 * Pairs an id string with an integer position, both set once by the constructor.
 */
package evsara.uoi.engine;

public class UoiPos 
{
  String uoiID;
  int position;

  public UoiPos(String uoiID_, int position_)
  {
    uoiID = uoiID_;
    position = position_;
  }

  public String getUoiID()
  {
    return uoiID;
  }

  public int getPosition()
  {
    return position;
  }
}//end UoiPos
