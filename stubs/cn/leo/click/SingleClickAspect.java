// Stand-in for the cn.leo.click library's aspect: the hand-woven click handlers pass their join point
// here; it proceeds unless the same view (or, for handlers without a view, the same handler) was
// clicked within the @SingleClick interval. Times come from SystemClock.elapsedRealtime().
package cn.leo.click;

import android.os.SystemClock;
import android.view.View;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.WeakHashMap;

public class SingleClickAspect {
    private static final SingleClickAspect INSTANCE = new SingleClickAspect();
    private static final long DEFAULT_INTERVAL = 500;

    private final Map<Object, Long> mLastClicks = new WeakHashMap<>();

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        Object key = joinPoint.getThis();
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                key = arg;
                break;
            }
        }
        long now = SystemClock.elapsedRealtime();
        synchronized (mLastClicks) {
            Long last = key == null ? null : mLastClicks.get(key);
            if (last != null && now - last < interval(joinPoint)) return null;
            if (key != null) mLastClicks.put(key, now);
        }
        return joinPoint.proceed();
    }

    private static long interval(ProceedingJoinPoint joinPoint) {
        try {
            Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
            SingleClick single = method == null ? null : method.getAnnotation(SingleClick.class);
            return single != null ? single.value() : DEFAULT_INTERVAL;
        } catch (RuntimeException e) {
            return DEFAULT_INTERVAL;
        }
    }
}
