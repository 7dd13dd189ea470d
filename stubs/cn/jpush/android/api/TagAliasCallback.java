package cn.jpush.android.api;

import java.util.Set;

/**
 * Plain stand-in for the JPush SDK's TagAliasCallback (push2/JPushAliasHelper): the result of
 * setting an alias and tags; responseCode 0 is success.
 */
public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
