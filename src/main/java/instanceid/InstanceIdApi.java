/*
 * Declares access to an instance token: it can be fetched asynchronously as a Task or
 * synchronously with a possibly null result, deleted for an entity and scope, and watched through
 * registered callbacks.
 */
package instanceid;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

/**
 * TokenCallback declares no methods, so this interface only shows addCallback receiving a marker
 * object.
 */
@KeepForSdk
public interface InstanceIdApi {
    /**
     * 异步获取
     *
     * @return 返回Task对象
     */
    @NonNull
    @KeepForSdk
    Task<String> getIdAsync();

    /**
     * 同步方法获取token
     */
    @KeepForSdk
    @Nullable
    String getToken();

    /**
     * 删除token
     */
    @KeepForSdk
    void deleteToken(@NonNull String authorizedEntity, @NonNull String scope) throws IOException;

    /**
     * 回调接口
     */
    @KeepForSdk
    interface TokenCallback {
    }

    /**
     * 添加回调的方法
     */
    @KeepForSdk
    void addCallback(TokenCallback callback);
}
