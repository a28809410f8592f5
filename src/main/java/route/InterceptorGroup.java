/*
 * Contract for loading interceptor classes, keyed by integer, into a map the caller supplies.
 */
package route;

import com.alibaba.android.arouter.facade.template.IInterceptor;

import java.util.Map;

public interface InterceptorGroup {
    void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors);
}
