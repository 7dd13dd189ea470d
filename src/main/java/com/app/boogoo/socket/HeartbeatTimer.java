/*
 * Sends a fixed payload over a connection on a timer. start schedules the first send 100 ms after
 * the call and then one every getPeriod() ms. stop, or a failed send, cancels the timer and clears
 * the running flag, so start can schedule again.
 */
package com.app.boogoo.socket;

import java.util.Timer;
import java.util.TimerTask;

import com.app.libcommon.log.Logger;
import com.socket.client.connection.Connection;
import com.socket.client.heartbeat.Heartbeat;

public class HeartbeatTimer implements Heartbeat{
	
	private Timer timer;
	  
	private TimerTask  task;
	
	private volatile boolean running = false; 
	
	private int initialDelay = 100;

	private byte[] payload;
	
	private Connection connection;
	
	public HeartbeatTimer(Connection connection,byte[] payload) {
		this.connection = connection;
		this.payload = payload;
	}
    
	//相应间隔为20秒一次心跳  
	public void start() {
		// Nothing is scheduled without both a connection and a payload.
		if(connection == null||payload==null){
			return ;
		}
		
		if(running)
			return ;
			
		running = true;
		// Drops any timer left from an earlier run before creating a new one.
		cancelTimers();
		
		timer = new Timer();
		task = new TimerTask() {
			
			@Override
			public void run() {
				try{//防止某一次心跳失败，定时器一直不会停掉，因而用异常捕捉
					Logger.debug("dev心跳");
					connection.send(payload);
				}catch(Exception e){
					Logger.debug("dev心跳异常");
					e.printStackTrace();
					// A failed send cancels this timer from inside its own task, ending the
					// heartbeat until start runs again.
					stop();
				}
			}
		};
		
		timer.schedule(task, initialDelay, getPeriod());
	
	}

	private void cancelTimers() {  
        if (timer!=null ) {
        	timer.cancel();  
        	timer = null;
        }
        if (task!=null) {  
        	task.cancel();   
        	task = null;
        }  
    }  
	
	/*** 
     * for stopping heart-beat. 
     */  
    @Override
    public void stop() {  
        cancelTimers();  
        running = false;  
    }  
    
	public int getPeriod() {
		return 20*1000;
	}

}
