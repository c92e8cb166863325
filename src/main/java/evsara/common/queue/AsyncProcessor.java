/*
 * Accepts RequestQueue jobs from any thread into one shared Queue, and a single background Runner
 * thread hands them to pooled WorkerThreads from ThreadFactory. The Runner waits while the queue
 * is empty and enqueue wakes it. The singleton is created on the first instance() call, which also
 * starts the Runner.
 */
package evsara.common.queue;

/**
 * AsyncProcessor.
 *
 */
public class AsyncProcessor
{
  private static AsyncProcessor _instance = null;

  private Runner _jobRunner = null;
  private Queue _jobs = null;


  private AsyncProcessor(){

    _jobs = new Queue();
    _jobRunner = new Runner();
    _jobRunner.start();
  }

  public synchronized static AsyncProcessor instance(){
    if (_instance == null){
      _instance = new AsyncProcessor();
    }
    return _instance;
  }


  public void enqueue(RequestQueue que){
    _jobs.enqueue(que);
    _jobRunner.wakeup();
  }

  //
  // Nested class used for running the jobs
  //
  class Runner extends Thread{
    private boolean _waiting = false;
    private ThreadFactory _threadFactory = ThreadFactory.instance();

    /**
     * Notifies only when the runner has flagged itself waiting, under the same monitor as setWait,
     * so a wakeup can't slip between setting the flag and calling wait.
     */
    public synchronized void wakeup(){
      if (_waiting){
        _waiting = false;
        notify();
      }
    }

    public void run(){
      while(true){
        if (_jobs.isEmpty()) setWait();
        run_jobs();
      }
    }

    private void run_jobs(){

      while (_jobs.isEmpty() == false){

        WorkerThread worker = _threadFactory.getThread();
        if (worker != null){
          worker.executeQueue((RequestQueue)_jobs.dequeue());
        }
        else{  // pause for 1/4 second
          // When no worker is free, the job is left at the head of the queue and the runner polls
          // again every 250 ms.
          pause(250);
        }
      }
    }

    private synchronized void setWait(){
      try{
        _waiting = true;
        // a job queued after run() looked would otherwise wait for the next one
        if (_jobs.isEmpty())
          wait();
      }
      catch (InterruptedException exp){
        // okay
      }
    }

    private void pause(int mil_sec){
      try{
        sleep(mil_sec);
      }
      catch (InterruptedException exp){
        // okay
      }
    }
  }
}
