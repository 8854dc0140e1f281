/*
 * Remembers send times per key in milliseconds. isAllowed drops times at least interval old and
 * allows while no more than burst remain. With interval 1000 and burst 1, a third send is allowed
 * only once the first is a second old. A key never marked is always allowed, and callers must call
 * markSent themselves.
 */
package com.netease.nimlib.qchat;

import java.util.*;

/**
 * 按 key 限频：每个 interval 毫秒内允许 1 + burst 次
 */
public class RateLimiter {

    private final long interval;

    private final int burst;

    private final Map<Long, Deque<Long>> sent = new HashMap<>();

    public RateLimiter(long interval, int burst) {
        this.interval = interval;
        this.burst = burst;
    }

    public synchronized boolean isAllowed(long key) {
        Deque<Long> times = sent.get(key);
        if (times == null) {
            return true;
        }
        long now = System.nanoTime() / 1000000;
        while (!times.isEmpty() && now - times.peekFirst() >= interval) {
            times.pollFirst();
        }
        return times.size() <= burst;
    }

    public synchronized void markSent(long key) {
        sent.computeIfAbsent(key, k -> new ArrayDeque<>()).addLast(System.nanoTime() / 1000000);
    }
}
