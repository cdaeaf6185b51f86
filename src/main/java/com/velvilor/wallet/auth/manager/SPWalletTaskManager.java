/*
 * Keeps track of wallet activities and tasks through application lifecycle callbacks. It stores a
 * weak reference to the latest created SPBaseActivity per task id, and it keeps a list of all
 * created SPBaseActivity instances for finishAllWalletActivities. It also records the task id of
 * the last resumed wallet activity. Entry activity classes are supplied from outside through
 * putTaskEntryCls, and only tasks with an entry class appear in getWalletTaskArrayRecentAsLast.
 * initialize must run before any tracking happens. cleanup unregisters the callbacks and clears
 * the task data.
 */
package com.velvilor.wallet.auth.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.SparseArray;

import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.other.SPContextProvider;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;

public final class SPWalletTaskManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static SPWalletTaskManager sINSTANCE = new SPWalletTaskManager();

    /**
     * Starts at the int default 0 and is reset to -1 by clearData; it is only updated when a
     * wallet activity resumes.
     */
    private int mLatestResumedWalletTaskId;
    /**
     * Kept in ascending key order by SparseArray, which sets the base order of the task array
     * built below.
     */
    private SparseArray<Class> mTaskIdEntryClsMap = new SparseArray<>();
    /**
     * Holds weak references in creation order; entries are removed as activities are destroyed or
     * after finishAllWalletActivities.
     */
    private LinkedList<WeakReference<Activity>> mAllWalletActivityWeakRef = new LinkedList<>();
    /**
     * A later creation in the same task overwrites the earlier entry. Entries are not removed when
     * an activity is destroyed, only by clearData, so get() may return null.
     */
    private SparseArray<WeakReference<Activity>> mTaskIdActivityMap = new SparseArray<>();

    private SPWalletTaskManager() {
    }

    public static SPWalletTaskManager getInstance() {
        return sINSTANCE;
    }

    public void initialize() {
        // Unregistering first means that calling initialize twice does not register the callbacks
        // twice.
        SPContextProvider.getInstance().getApplication().unregisterActivityLifecycleCallbacks(mLifecycleCallbacks);
        SPContextProvider.getInstance().getApplication().registerActivityLifecycleCallbacks(mLifecycleCallbacks);
    }

    public void cleanup() {
        SPContextProvider.getInstance().getApplication().unregisterActivityLifecycleCallbacks(mLifecycleCallbacks);

        // clearData empties both task maps and resets the resumed id; the list of all activities
        // is not touched.
        clearData();
    }

    public Activity getRelevantActivityByTaskId(int taskId) {
        WeakReference<Activity> weakRefActivity = mTaskIdActivityMap.get(taskId);
        // Returns null both when no activity was recorded for the task and when the recorded
        // activity has been collected.
        return weakRefActivity != null ? weakRefActivity.get() : null;
    }

    /**
     * Returns every task id with a recorded entry class, in key order, with the latest resumed
     * task moved to the end. Example: keys 3, 5 and 8 with latest resumed 5 give [3, 8, 5]. If the
     * latest resumed id has no entry class, the keys come back unchanged in key order.
     */
    public int[] getWalletTaskArrayRecentAsLast() {
        // 取出当前所有task
        int[] taskArrayCurrentAsLast = new int[mTaskIdEntryClsMap.size()];

        int count = 0;
        int topResumedWalletTaskIdIndex = -1;
        // count normally advances with i; at the matching key the decrement cancels the loop's
        // increment, so the next key fills the skipped slot.
        for (int i = 0; i < mTaskIdEntryClsMap.size(); ++i, ++count) {
            if (mTaskIdEntryClsMap.keyAt(i) != mLatestResumedWalletTaskId) {
                taskArrayCurrentAsLast[count] = mTaskIdEntryClsMap.keyAt(i);
            } else {
                // 将此task放置到最后
                --count;
                topResumedWalletTaskIdIndex = i;
            }
        }
        // The one remaining last slot receives the moved task, so the array is filled exactly and
        // keeps the map's size.
        if (topResumedWalletTaskIdIndex >= 0) {
            taskArrayCurrentAsLast[count] = mTaskIdEntryClsMap.keyAt(topResumedWalletTaskIdIndex);
        }

        return taskArrayCurrentAsLast;
    }

    public void putTaskEntryCls(int taskId, Class entryActivityCls) {
        // A null class is ignored, and putting the same task id again replaces its entry class.
        if (entryActivityCls != null) {
            mTaskIdEntryClsMap.put(taskId, entryActivityCls);
            SPLog.d("LIFECYCLE", String.format(Locale.CHINA, "Put: taskId:%d, EntryCls:%s", taskId, entryActivityCls.getSimpleName()));
        }
    }

    public Class getEntryClsByTask(int taskId) {
        return mTaskIdEntryClsMap.get(taskId);
    }

    public void removeEntryClsByTask(int taskId) {
        mTaskIdEntryClsMap.remove(taskId);
    }

    private void clearData() {
        mLatestResumedWalletTaskId = -1;
        mTaskIdEntryClsMap.clear();
        mTaskIdActivityMap.clear();
    }

    public void finishAllWalletActivities() {
        SPLog.v("LIFECYCLE", "(All activity list) Finish all activities!");

        // Walks from newest to oldest. Collected references and activities already finishing are
        // left alone, and the list is emptied afterwards.
        for (Iterator<WeakReference<Activity>> iterator = mAllWalletActivityWeakRef.descendingIterator(); iterator.hasNext(); ) {
            WeakReference<Activity> weakRefActivity = iterator.next();
            if (weakRefActivity.get() != null && !weakRefActivity.get().isFinishing()) {
                weakRefActivity.get().finish();
            }
        }
        mAllWalletActivityWeakRef.clear();
    }

    private Application.ActivityLifecycleCallbacks mLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            // Only SPBaseActivity instances are tracked; other activities in the app do not change
            // any state here.
            if (activity instanceof SPBaseActivity) {
                WeakReference<Activity> currentWeakRef = new WeakReference(activity);
                mTaskIdActivityMap.put(activity.getTaskId(), currentWeakRef);
                SPLog.d("LIFECYCLE", String.format(Locale.CHINA, "Monitor, Put: taskId:%d, activity:%s", activity.getTaskId(), activity.getClass().getSimpleName()));

                SPLog.v("LIFECYCLE", String.format(Locale.CHINA, "(All activity list) Add ref:%s (@%d)", activity.getClass().getSimpleName(), activity.hashCode()));
                mAllWalletActivityWeakRef.add(currentWeakRef);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (activity instanceof SPBaseActivity) {
                // Only wallet activities update this, so resuming a non-wallet screen leaves the
                // last wallet task in place.
                mLatestResumedWalletTaskId = activity.getTaskId();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Runs for every destroyed activity and compares by identity. It also drops any
            // references whose activities have already been collected.
            for (Iterator<WeakReference<Activity>> iterator = mAllWalletActivityWeakRef.iterator(); iterator.hasNext(); ) {
                WeakReference<Activity> weakRefActivity = iterator.next();
                if (weakRefActivity.get() == null || weakRefActivity.get() == activity) {
                    iterator.remove();

                    if (weakRefActivity.get() == null) {
                        SPLog.v("LIFECYCLE", "(All activity list) Remove empty ref");
                    } else if (weakRefActivity.get() == activity) {
                        SPLog.v("LIFECYCLE", String.format(Locale.CHINA, "(All activity list) Remove current ref: %s (@%d)", weakRefActivity.get().getClass().getSimpleName(), weakRefActivity.get().hashCode()));
                    }
                }
            }
        }
    };
}
