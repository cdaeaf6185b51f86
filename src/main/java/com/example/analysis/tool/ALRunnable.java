package com.example.analysis.tool;

/**
 * A task of the analysis executor: alRun's failures are logged instead of ending the worker.
 */
public abstract class ALRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            alRun();
        } catch (RuntimeException e) {
            ALogger.w(e.getLocalizedMessage());
        }
    }

    public abstract void alRun();
}
