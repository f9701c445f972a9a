// Stand-in for the Intercom SDK's status callback.
package io.intercom.android.sdk;

public interface IntercomStatusCallback {

    void onSuccess();

    void onFailure(IntercomError intercomError);
}
