/*
 * Provides reflection helpers built around java.lang.reflect.Proxy. DelegatingHandler forwards
 * each proxied call to a target object by finding the same-named method in the target's own class
 * loader, and wrap, newProxy and unwrap build and take apart that arrangement. A separate check
 * matches feature names, accepting ":dev" variants on eng and userdebug builds.
 */
package reflect;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collection;

/**
 * 反射工具类
 */
public class ProxyUtils {
    /**
     * 创建代理对象
     */
    @Nullable
    public static <T> T newProxy(@NonNull Class<T> iface, @Nullable InvocationHandler handler) {
        // With a null handler no proxy is built and null is returned.
        if (handler == null) {
            return null;
        }
        // The proxy class is defined in the class loader of ProxyUtils and implements only iface.
        return iface.cast(Proxy.newProxyInstance(ProxyUtils.class.getClassLoader(), new Class[]{iface}, handler));
    }

    /**
     * 判断集合是否包含该项，调试版本下也检查带 ":dev" 后缀的项
     */
    public static boolean containsFeature(Collection<String> collection, String str) {
        // For example, with {"x:dev"} and "x", this is true only on eng or userdebug builds.
        return collection.contains(str) || (isDebuggable() && collection.contains(str + ":dev"));
    }

    @Nullable
    @RequiresApi(19)
    public static InvocationHandler wrap(@Nullable Object target) {
        if (target == null) {
            return null;
        }
        return new DelegatingHandler(target);
    }

    public static Method resolveMethod(Method method, ClassLoader classLoader) throws ClassNotFoundException, NoSuchMethodException {
        // The declaring class is reloaded by name through classLoader and initialized.
        // getDeclaredMethod then matches only methods declared directly on that class, not
        // inherited ones.
        Class<?> cls = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
        Class<?>[] parameterTypes = method.getParameterTypes();
        return cls.getDeclaredMethod(method.getName(), parameterTypes);
    }

    /**
     * 从代理对象中获取原始对象
     */
    @Nullable
    @RequiresApi(19)
    public static Object unwrap(@Nullable InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        // Only handlers created by wrap can be passed here; any other implementation throws
        // ClassCastException on this cast.
        return ((DelegatingHandler) handler).getTarget();
    }

    /**
     * 判断当前是否为 userdebug 或 eng 版本
     */
    public static boolean isDebuggable() {
        String buildType = Build.TYPE;
        return "eng".equals(buildType) || "userdebug".equals(buildType);
    }

    /**
     * 委托处理器
     */
    @RequiresApi(19)
    public static class DelegatingHandler implements InvocationHandler {
        // 通过构造函数设置目标对象
        public final Object target;

        public DelegatingHandler(@NonNull Object target) {
            this.target = target;
        }

        @NonNull
        public Object getTarget() {
            return target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Resolving against the target's class loader lets a proxy built from one loader call
            // a same-named class loaded by another.
            ClassLoader targetClassLoader = target.getClass().getClassLoader();
            try {
                // 调用代理方法
                Method resolvedMethod = resolveMethod(method, targetClassLoader);
                return resolvedMethod.invoke(target, args);
            } catch (InvocationTargetException e) {
                // The target's own exception is rethrown so that callers see it and not the
                // reflection wrapper.
                throw e.getTargetException();
            } catch (ReflectiveOperationException e) {
                // 解析失败，无法调用
                throw new RuntimeException("Reflection failed for method " + method, e);
            }
        }
    }
}
