/*
 * A ThreadPoolExecutor that can hold back tasks: after pause(), each worker waits in beforeExecute
 * before starting its next task until resume() signals. Tasks already running are not stopped, and
 * queued tasks stay queued.
 */
package com.app.boogoo.util;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class PausableThreadPool extends ThreadPoolExecutor {

    /**
     * Read and written only while holding lock.
     */
    private boolean paused;
    private ReentrantLock lock = new ReentrantLock();
    private Condition unpaused = lock.newCondition();

    public PausableThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime,
                              TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        lock.lock();
        try {
            while (paused) unpaused.await();
        } catch (InterruptedException ie) {
            // Restores the worker's interrupt flag, and the task then runs even though the pool
            // may still be paused.
            t.interrupt();
        } finally {
            lock.unlock();
        }
    }

    public void pause() {
        lock.lock();
        try {
            paused = true;
        } finally {
            lock.unlock();
        }
    }

    public void resume() {
        lock.lock();
        try {
            paused = false;
            unpaused.signalAll();
        } finally {
            lock.unlock();
        }
    }
}
