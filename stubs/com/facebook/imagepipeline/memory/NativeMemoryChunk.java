/*
 * Replacement for Fresco 1.5's NativeMemoryChunk, whose memory lives in Fresco's native library
 * (libimagepipeline.so, built for Android devices only, so it can't load on the JVM that hosts the
 * app under Robolectric). Same members, same bounds rules; the bytes live in a Java array instead.
 * Compiled after the library's classes, this class takes the place of the library's own.
 */
package com.facebook.imagepipeline.memory;

import java.io.Closeable;

public class NativeMemoryChunk implements Closeable {
    private final byte[] mBytes;
    private final int mSize;
    private boolean mClosed;

    public NativeMemoryChunk(int size) {
        if (size <= 0) {
            throw new IllegalArgumentException("size must be positive");
        }
        mSize = size;
        mBytes = new byte[size];
        mClosed = false;
    }

    public NativeMemoryChunk() {
        mSize = 0;
        mBytes = new byte[0];
        mClosed = true;
    }

    @Override
    public synchronized void close() {
        mClosed = true;
    }

    public synchronized boolean isClosed() {
        return mClosed;
    }

    public int getSize() {
        return mSize;
    }

    /** Copies up to count bytes of byteArray (from offset) to this chunk at chunkOffset; returns how many. */
    public synchronized int write(int chunkOffset, byte[] byteArray, int byteArrayOffset, int count) {
        checkOpen();
        int actual = adjustByteCount(chunkOffset, count);
        checkBounds(chunkOffset, byteArray.length, byteArrayOffset, actual);
        System.arraycopy(byteArray, byteArrayOffset, mBytes, chunkOffset, actual);
        return actual;
    }

    /** Copies up to count bytes from this chunk at chunkOffset into byteArray; returns how many. */
    public synchronized int read(int chunkOffset, byte[] byteArray, int byteArrayOffset, int count) {
        checkOpen();
        int actual = adjustByteCount(chunkOffset, count);
        checkBounds(chunkOffset, byteArray.length, byteArrayOffset, actual);
        System.arraycopy(mBytes, chunkOffset, byteArray, byteArrayOffset, actual);
        return actual;
    }

    public synchronized byte read(int offset) {
        checkOpen();
        if (offset < 0 || offset >= mSize) {
            throw new ArrayIndexOutOfBoundsException(offset);
        }
        return mBytes[offset];
    }

    /** Copies count bytes from this chunk at offset to the other chunk at otherOffset. */
    public void copy(int offset, NativeMemoryChunk other, int otherOffset, int count) {
        if (other == this) {
            throw new IllegalArgumentException("copying to the same chunk");
        }
        // Lock both chunks in one order, so two copies in opposite directions can't deadlock.
        NativeMemoryChunk first = System.identityHashCode(this) < System.identityHashCode(other) ? this : other;
        NativeMemoryChunk second = first == this ? other : this;
        synchronized (first) {
            synchronized (second) {
                checkOpen();
                other.checkOpen();
                int actual = adjustByteCount(offset, count);
                checkBounds(offset, other.mSize, otherOffset, actual);
                System.arraycopy(mBytes, offset, other.mBytes, otherOffset, actual);
            }
        }
    }

    /** There is no native address here; an id that tells chunks apart. */
    public long getNativePtr() {
        return System.identityHashCode(this);
    }

    private void checkOpen() {
        if (mClosed) {
            throw new IllegalStateException("chunk is closed");
        }
    }

    private int adjustByteCount(int offset, int count) {
        return Math.max(0, Math.min(count, mSize - offset));
    }

    private void checkBounds(int myOffset, int otherLength, int otherOffset, int count) {
        if (count < 0 || myOffset < 0 || otherOffset < 0 || myOffset + count > mSize
                || otherOffset + count > otherLength) {
            throw new ArrayIndexOutOfBoundsException("bad copy bounds");
        }
    }
}
