// Stand-in for the 233 ad SDK's init callback (see MetaAdApi).
package com.meta.android.mpg.cm.api;

public interface InitCallback {
    void onInitialized(String s);

    void onInitSuccess();

    void onInitFailed(int code, String message);
}
