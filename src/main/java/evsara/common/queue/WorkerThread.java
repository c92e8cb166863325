package evsara.common.queue;

import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.common.common.TeamsException;

/**
 * WorkerThread.
 *
 */
public class WorkerThread extends Thread
{
  private final static Log log = LogFactory.getLog(WorkerThread.class);
  private Object _monitor = new Object();
  private Vector _jobHolder = new Vector();
  private RequestQueue _job = null;
  private boolean _isUsed = false;
  private boolean _hasRun = false;

  /**
   * The thread starts at once and waits until a job arrives.
   */
  public WorkerThread(){
    start();
  }

  public void run(){

    while(true){

      // Runs queued jobs one after another; waits only after its holder is empty.
      if ( (_job = getJob()) != null){
        try{
          _job.getQueue().executeQueue(_job.getParameter());
        }
        catch (TeamsException exp){
          log.error("Caught exception: " + exp.getMessage());
        }
        catch (RuntimeException exp){
          log.error("Caught exception: " + exp.getMessage(), exp);
        }
        _hasRun = true;
      }
      else{
        setWait();
      }
    }
  }

  //
  // methods for thread managment.
  //

  public boolean acquire(){
    if (_isUsed == false){
      _isUsed = true;
      return true;
    }
    return false;
  }

  public void executeQueue(RequestQueue job){
    setJob(job);

    synchronized(_monitor){
      _monitor.notify();
    }
  }


  //
  //  Methods for Worker Thread.
  //

  private void setWait(){
    try{
      synchronized(_monitor){
        // Marks the worker free before waiting once its jobs are done, so the factory can hand it out again.
        if (_hasRun){
          _isUsed = false;
          _hasRun = false;
        }
        // a job handed over after getJob() looked would otherwise wait for the next one
        if (_jobHolder.isEmpty())
          _monitor.wait();
      }
    }
    catch (InterruptedException exp){
      // okay
    }
  }

  private void setJob(RequestQueue job){
    _jobHolder.addElement(job);
  }

  private RequestQueue getJob(){
    RequestQueue retVal = null;

    if (_jobHolder.size() > 0){
      retVal = (RequestQueue)_jobHolder.elementAt(0);
      _jobHolder.removeElement(retVal);
    }

    return retVal;
  }

}
