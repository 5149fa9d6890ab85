// Stand-in for the Umeng push SDK's click handler, which no registry here serves.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Told by the push SDK when a user taps a notification; subclasses override the custom action.
 */
public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage uMessage) {
    }
}
