package evsara.common.common;

import java.util.Vector;

public class TSystem
{
   private static Vector cleanupList_ = null;


   /**
    *  Add a cleanup object to the Java system exit. Add the cleanup to the
    *  list to be processed when the exit(code) is called.
    *  If the list is null then create an instance of a Vector object, then
    *  add the cleanup object to the cleanup list.
    */
   public static synchronized void cleanupOnExit( Cleanup c )
   {
      // The list is created lazily and reset to null after exit() runs, so cleanupOnExit can be
      // called again after that.
      if ( cleanupList_ == null )
        cleanupList_ = new Vector();

      cleanupList_.addElement( c );
   }


   /**
    *  Remove a cleanup object from the system exit. Check whether
    *  or not the cleanup list still contains a reference to that Cleanup
    *  object.  If it does, then remove the reference to that element.
    */
   public static synchronized void removeCleanup( Cleanup c )
   {
      if ( cleanupList_ != null )
         cleanupList_.removeElement( c );
   }


   /**
    *  Use this instead of System.exit( int i )
    */
   public static synchronized void exit( int error_code )
   {
      /* This will be used to hold all the components that are in memory so
         they can be cleaned up before the system exits */
      if ( cleanupList_ != null )
      {
         // go through cleaning up each component
         for (int i = 0; i < cleanupList_.size(); i++ )
         {
            // only this class adds to the list, so every element is a Cleanup
            Cleanup c = (Cleanup)cleanupList_.elementAt( i );
            // Cleanups run in the order they were registered. An exception thrown from one stops
            // the rest and prevents System.exit.
            c.cleanup();
         }
         cleanupList_.removeAllElements();
         cleanupList_ = null;
      }

      System.exit( error_code );
   }


   /**
    *  Use this instead of System.exit()
    */
   public static synchronized void exit()
   {
      // This overload runs the cleanup list the same way as exit(0).
      exit(0);
   }

}
