package evsara.uoi.engine;

import java.io.Serializable;

/**
  Defines a class used to store UOI information that is returned in the 
  removeUOI transaction in the UOIManager group
*/

public class DeleteUoi implements Serializable {

   /**
    * Both constructors and the setters store values unchecked; null is a legal uoi id.
    */
   private String m_uoi_id;
   private int    m_error_code;

/**
  Default constructor initializes class members with null values
*/

public DeleteUoi()
{
   m_uoi_id    = null;
   // Zero is the default error code; this class gives it no other meaning.
   m_error_code = 0;
}

/**
  Constructor which initializes class members with UOI id and error code
  values defined by the input parameters. 
 *
  @param  uoi_id    The id of the uoi that was processed by the removeUOI 
                    transaction. 
  @param  error_code  Indicates error, if any, that occurred while processing 
                    the UOI. Can be unrecognized, ok, internal error, etc  
*/

public DeleteUoi (String uoi_id, int error_code )
{
   m_uoi_id    = uoi_id;
   m_error_code = error_code;
}


/** 
  Initializes the m_uoi_id member value with the input parameter value.
 *
  @param  uoi_id    The id of the uoi processed by the removeUoi transaction
 
*/

public void set_uoi_id(String uoi_id)
{
   m_uoi_id = uoi_id;
}

/**
  Get method that returns the value of m_uoi_id member. 
 *
  @return  The uoi_id value 
 
*/

public String get_uoi_id()
{
    return m_uoi_id;

}

/** 
  Initializes the m_error_code member value with the input parameter value.
 *
  @param  error_code    Info that indicates if the uoi was successfully removed.
 
*/

public void set_error_code(int error_code)
{
   m_error_code = error_code;
}

/**
  Get method that returns the value of m_error_code member. 
 *
  @return  The error_code value 
 
*/

public int get_error_code()
{
    return m_error_code;

}

}
