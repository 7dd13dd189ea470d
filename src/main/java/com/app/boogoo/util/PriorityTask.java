/*
 * A Runnable with a fixed non-negative priority whose natural order puts higher priorities first,
 * so an ordered queue such as PriorityBlockingQueue hands them out before lower ones; subclasses
 * supply execute().
 */
package com.app.boogoo.util;

public abstract class PriorityTask
        implements Comparable, Runnable {
    private int priority;

    @Override
    public int compareTo(Object another) {
        return comparePriority((PriorityTask) another);
    }

    public PriorityTask(int piPriority) {
        if (piPriority < 0) {
            throw new IllegalArgumentException();
        } else {
            priority = piPriority;
        }
    }

    public int comparePriority(PriorityTask another) {
        int meP = getPriority();
        int anotherP = another.getPriority();
        int ret = 0;
        // Inverted compare: priority 5 against 2 returns -1, so 5 sorts ahead; equal priorities
        // return 0.
        if (meP < anotherP) {
            ret = 1;
        } else if (meP > anotherP) {
            ret = -1;
        }
        return ret;
    }

    @Override
    public void run() {
        execute();
    }

    public abstract void execute();

    public int getPriority() {
        return priority;
    }

}
