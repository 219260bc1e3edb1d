/*
 * Wraps a Runnable together with its owning Launcher; run() only delegates to the wrapped task.
 */
package com.android.launcher3;

final class OwnerRunnable implements Runnable {
    final Launcher owner;
    Runnable task;
    
    OwnerRunnable(final Launcher owner, final Runnable runnable) {
        this.owner = owner;
        this.task = runnable;
    }
    
    @Override
    public final void run() {
        this.task.run();
    }
}
