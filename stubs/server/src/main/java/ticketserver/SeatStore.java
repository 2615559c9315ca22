/*
 * Part of the stand-in for the ticket backend the app talks to: the seats locked on showings. A lock holds
 * an account's seats of one showing until it is released or its time runs out.
 */
package ticketserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public class SeatStore {
    /** How long a lock holds its seats. */
    public static final long LOCK_TIME_MILLIS = 15 * 60 * 1000;

    private final Map<String, Lock> locks = new HashMap<>();
    private final AtomicLong nextId = new AtomicLong(System.currentTimeMillis() % 1000000 * 100);

    /** An account's seats of one showing. */
    public static class Lock {
        public final String lockOrderId;
        public final String mobile;
        public final String scheduleId;
        public final List<String> seatIds;
        public final long expireTime;
        private boolean released;

        Lock(String lockOrderId, String mobile, String scheduleId, List<String> seatIds, long millis) {
            this.lockOrderId = lockOrderId;
            this.mobile = mobile;
            this.scheduleId = scheduleId;
            this.seatIds = new ArrayList<>(seatIds);
            this.expireTime = System.currentTimeMillis() + millis;
        }

        /** Not released and its time not run out. */
        public synchronized boolean isActive() {
            return !released && System.currentTimeMillis() <= expireTime;
        }
    }

    /** Locks the seats of the showing for the account for that long; its earlier lock of the showing is released. */
    public synchronized Lock lock(String mobile, String scheduleId, List<String> seatIds, long millis) {
        for (Lock lock : locks.values()) {
            if (lock.mobile.equals(mobile) && lock.scheduleId.equals(scheduleId)) {
                release(lock.lockOrderId);
            }
        }
        Lock lock = new Lock("L" + nextId.incrementAndGet(), mobile, scheduleId, seatIds, millis);
        locks.put(lock.lockOrderId, lock);
        return lock;
    }

    /** The lock, or null. */
    public synchronized Lock find(String lockOrderId) {
        return lockOrderId == null ? null : locks.get(lockOrderId);
    }

    /** Frees the lock's seats. */
    public synchronized void release(String lockOrderId) {
        Lock lock = find(lockOrderId);
        if (lock != null) {
            synchronized (lock) {
                lock.released = true;
            }
        }
    }

    /** The seats of the showing that active locks of other accounts hold. */
    public synchronized Set<String> lockedByOthers(String scheduleId, String mobile) {
        Set<String> seats = new HashSet<>();
        for (Lock lock : locks.values()) {
            if (lock.scheduleId.equals(scheduleId) && !lock.mobile.equals(mobile) && lock.isActive()) {
                seats.addAll(lock.seatIds);
            }
        }
        return seats;
    }
}
